/*
 * Starts a named unit of work on a serial executor, resolving a result completer. startWork queues
 * one WorkRunnable carrying the launcher's config, name, callback and live state together with the
 * completer.
 */
package app.work2;

import app.callbacks.Callback;
import app.futures.ResultCompleter;
import app.futures.ResultResolver;
import app.lang.UnitValue;
import app.work.SerialExecutor;

public final class WorkLauncher implements ResultResolver {
   public final SerialExecutor executor;
   public final StateHolder config;
   public final String name;
   public final Callback callback;
   public final androidx.lifecycle.z_2 liveState;

   public WorkLauncher(SerialExecutor executor, StateHolder config, String name, Callback callback, androidx.lifecycle.z_2 liveState) {
      this.executor = executor;
      this.config = config;
      this.name = name;
      this.callback = callback;
      this.liveState = liveState;
   }

   /**
    * Returns at once after queuing; the completer is handed to the runnable, so the outcome
    * arrives through it on the executor, not through this return value.
    */
   public final Object startWork(ResultCompleter completer) {
      this.executor.execute(new WorkRunnable(this.config, this.name, this.callback, this.liveState, completer));
      return UnitValue.INSTANCE;
   }
}
