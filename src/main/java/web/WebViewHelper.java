package web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Prepares a WebView for a page preview.
 */
public final class WebViewHelper {
    public WebViewHelper() {
    }

    /**
     * Drops the back and forward list so Back cannot leave the preview for an earlier page.
     */
    public static void prepare(WebView webView) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.clearHistory();
    }
}
