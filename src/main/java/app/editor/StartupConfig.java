package app.editor;

/**
 * Holder of what the start-up migration works with: the launching context, the project database,
 * the editor file store and the preference holder. The same holder also carries the view pager
 * that the pager's accessibility actions move (as host or content).
 */
public final class StartupConfig {
    public Object context;
    public Object projectDatabase;
    public Object editorStore;
    public Object prefsHolder;
    /**
     * The fields are untyped and stay null until set; host and content belong to the pager
     * actions.
     */
    public Object host;
    public Object content;
}
