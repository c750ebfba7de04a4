package executors;

/** A constraint tracker of background work. */
public class TaskExecutor {
}
