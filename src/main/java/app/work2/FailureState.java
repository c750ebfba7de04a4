/*
 * A failure status that wraps a throwable and prints as "FAILURE (message)".
 */
package app.work2;

import app.status.StatusBase;

public final class FailureState extends StatusBase {
   public final Throwable cause;

   public FailureState(Throwable cause) {
      this.cause = cause;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("FAILURE (");
      // A throwable without a message gives "FAILURE (null)".
      builder.append(this.cause.getMessage());
      builder.append(")");
      return builder.toString();
   }
}
