package executors;

/** The battery-not-low constraint tracker of background work. */
public class SerialExecutorProvider {
}
