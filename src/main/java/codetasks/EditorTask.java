package codetasks;

/**
 * A library task that R8 merged into DispatchRunnable's kinds; it hands its follow-up work to its
 * own executor.
 */
public class EditorTask {
    public Object executor;
}
