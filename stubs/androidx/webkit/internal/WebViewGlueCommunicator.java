package androidx.webkit.internal;

/**
 * Hands out the WebView support library's provider factory ({@link #factory}, set by whoever
 * provides one; none is set here, as the framework WebView has no support-library glue).
 */
public final class WebViewGlueCommunicator {
    public static WebViewProviderFactory factory;

    private WebViewGlueCommunicator() {
    }

    public static WebViewProviderFactory getFactory() {
        // Null unless set, unlike AndroidX, which never returns null here.
        return factory;
    }
}
