package helpers;

/**
 * Builds the code editor's bar of symbol keys (ResponseRunnable's default kind) for its screen.
 */
public final class SymbolBarBuilder {
    public final Object activity;

    public SymbolBarBuilder(Object activity) {
        this.activity = activity;
    }
}
