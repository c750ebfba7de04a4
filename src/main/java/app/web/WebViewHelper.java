package app.web;

import android.webkit.WebView;

/**
 * State of a project preview WebView.
 */
public final class WebViewHelper {
    public boolean initialized;

    /** Drops cached pages, so the preview shows the project files as they are now. */
    public static void prepare(WebView webView) {
        // true also drops the disk-cached files, not only the in-memory cache.
        webView.clearCache(true);
    }
}
