/*
 * A Runnable that sets a shared AtomicBoolean to true when run. Both modes do exactly the same, so
 * the mode value does not change its effect.
 */
package app.work2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
   public final int mode;
   public final AtomicBoolean flag;

   public FlagSetter(AtomicBoolean flag, int mode) {
      this.mode = mode;
      this.flag = flag;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            this.flag.set(true);
            return;
         default:
            this.flag.set(true);
            return;
      }
   }
}
