/*
 * Bundles fixed settings for running tasks: two thread pools built with opposite flags, a default
 * execution context, a spec and state holders, a tagged delegate, and numeric limits. Every value
 * is set at field initialisation.
 */
package app.work2;

import app.context.ExecutionContext;
import app.core.TaggedDelegate;
import app.dispatch.DispatcherProvider;
import app.executors.ExecutorFactory;

import java.util.concurrent.ExecutorService;

public final class TaskConfig {
   /**
    * The two pools differ only in the flag passed to the factory, false here and true for
    * taskExecutor.
    */
   public final ExecutorService executor = ExecutorFactory.newThreadPool(false);
   public final ExecutionContext context = DispatcherProvider.DEFAULT;
   public final ExecutorService taskExecutor = ExecutorFactory.newThreadPool(true);
   public final StateHolder localHolder = new StateHolder();
   public final DefaultSpec spec = DefaultSpec.INSTANCE;
   public final StateHolder sharedHolder = StateHolder.INSTANCE;
   public final TaggedDelegate delegate = new TaggedDelegate(10);
   public final int logLevel = 4;
   /**
    * The id ceiling is the largest int, while 20 and 8 are the other two limits exposed to users
    * of this config.
    */
   public final int maxId = Integer.MAX_VALUE;
   public final int maxLimit = 20;
   public final int contentLimit = 8;
   public final boolean enabled = true;
   public final StateHolder extraHolder = new StateHolder();

   // The holder passed in is not read; the fixed values above are used.
   public TaskConfig(StateHolder builder) {
   }
}
