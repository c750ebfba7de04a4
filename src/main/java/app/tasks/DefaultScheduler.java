/*
 * Groups the collaborators a scheduler works with: an executor, time source, event storage, schema
 * manager and work runner. All are assigned once in the constructor and exposed as final fields.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.runtime.SchedulerComponent;
import app.time.TimeSource;
import app.storage.EventStorage;
import app.schema.SchemaManager;
import app.workers.WorkRunner;

public final class DefaultScheduler implements Scheduler {

  /**
   * The logger is named after SchedulerComponent, not this class, so its records appear under that
   * name.
   */
  public static final Logger logger = Logger.getLogger(SchedulerComponent.class.getName());
  public final Executor executor;
  public final EventStorage eventStore;
  public final WorkRunner workRunner;
  public final SchemaManager schemaManager;

  public final TimeSource timeSource;

  /**
   * The parameter order differs from the field order, so the time source must be passed second.
   */
  public DefaultScheduler(
      Executor executor,
      TimeSource timeSource,
      EventStorage eventStore,
      SchemaManager schemaManager,
      WorkRunner workRunner) {
    this.executor = executor;
    this.timeSource = timeSource;
    this.eventStore = eventStore;
    this.schemaManager = schemaManager;
    this.workRunner = workRunner;
  }
}
