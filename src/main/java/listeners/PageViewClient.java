/*
 * Tracks the Run screen's page loads through the WebView callbacks. A start shows the progress
 * bar. A finish hides it and records the loaded URL. A failed main-frame request swaps the WebView
 * for the status panel and shows the error's description there.
 */
package listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;

/**
 * Keeps navigation inside the Run screen's WebView, shows its progress bar while a page loads and
 * its status panel when the main page fails to load.
 */
public final class PageViewClient extends WebViewClient {
    public final RunHTMLCodeActivity activity;

    public PageViewClient(RunHTMLCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every link itself, so links never go to another
        // app.
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadedText = url;
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors on subresources such as images or scripts leave the page visible; only a failed
        // main document hides it.
        if (request.isForMainFrame()) {
            activity.webView.setVisibility(View.GONE);
            activity.containerLayout.setVisibility(View.VISIBLE);
            activity.statusText.setText(error.getDescription());
        }
        super.onReceivedError(view, request, error);
    }
}
