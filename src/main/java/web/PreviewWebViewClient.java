package web;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of a preview WebView: shows the preview's card once the page has loaded and keeps
 * links from leaving the page.
 */
public final class PreviewWebViewClient extends WebViewClient {
    public final Object helper;
    public final WebView webView;
    public final View card;

    public PreviewWebViewClient(Object helper, WebView webView, View card) {
        this.helper = helper;
        this.webView = webView;
        this.card = card;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true cancels every navigation the page starts, such as link clicks. Content
        // the app loads itself is not routed here.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Shown on every finished load; until then the card keeps its earlier state.
        card.setVisibility(View.VISIBLE);
    }
}
