/*
 * A progress status whose toString gives "IN_PROGRESS" for state 0 and "SUCCESS" for any other
 * value.
 */
package app.work2;

import app.status.StatusBase;

public final class ProgressState extends StatusBase {
   public final int state;

   public ProgressState(int state) {
      super();
      this.state = state;
   }

   public final String toString() {
      switch (this.state) {
         case 0:
            return "IN_PROGRESS";
         default:
            return "SUCCESS";
      }
   }
}
