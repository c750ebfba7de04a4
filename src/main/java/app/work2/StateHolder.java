/*
 * Holds shared singletons: one holder instance and the two progress states, success built from 1
 * and in-progress from 0.
 */
package app.work2;

public final class StateHolder {
   public static final StateHolder INSTANCE = new StateHolder();
   public static final ProgressState SUCCESS = new ProgressState(1);
   public static final ProgressState IN_PROGRESS = new ProgressState(0);
}
