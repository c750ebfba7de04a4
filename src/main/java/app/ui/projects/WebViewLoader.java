/*
 * Runnable that configures the activity's preview WebView and then loads either the given url or a
 * short not-found page. It reads the view, the card and the helper from the activity each time it
 * runs, so the settings are applied again on every run.
 */
package app.ui.projects;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;

import app.web.WebViewHelper;
import web.PreviewWebViewClient;

import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;

public final class WebViewLoader implements Runnable {

    public final ViewCodeProjectActivity activity;

    public final String url;

    public final boolean fileFound;

    public WebViewLoader(final ViewCodeProjectActivity activity, final boolean fileFound, final String url) {
        this.activity = activity;
        this.fileFound = fileFound;
        this.url = url;
    }

    @Override
    public final void run() {
        final WebViewHelper dialogManager = activity.dialogManager;
        final WebView previewWebView = activity.previewWebView;
        final CardView previewCard = activity.previewCard;
        WebViewHelper.prepare(previewWebView);
        final WebSettings webSettings = previewWebView.getSettings();
        // Starting at 50 percent scale, with overview mode and a wide viewport, shows the page
        // zoomed out across the preview.
        previewWebView.setInitialScale(50);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A desktop Linux user agent asks sites for their desktop layout.
        webSettings.setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36");
        previewWebView.getSettings().setDomStorageEnabled(true);
        previewWebView.getSettings().setAllowFileAccess(true);
        previewWebView.getSettings().setAllowContentAccess(true);
        // Files and content URIs may load, but scripts in pages loaded from files are refused
        // access to other origins.
        previewWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        previewWebView.getSettings().setJavaScriptEnabled(true);
        previewWebView.setWebViewClient(new PreviewWebViewClient(dialogManager, previewWebView, previewCard));
        previewWebView.setWebChromeClient(new WebChromeClient());
        // When fileFound is false the url is ignored and an inline HTML message is shown instead.
        if (!fileFound) {
            activity.previewWebView.loadData("<h1>File not found</h1>", "text/html", "UTF-8");
        } else {
            activity.previewWebView.loadUrl(url);
        }
    }
}
