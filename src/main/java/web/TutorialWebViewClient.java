package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calraren.htmleditor.learn_html.LearnActivity;

import tutorial.PageTextCallback;

/**
 * Tutorial page client: once a page has loaded it is shown with its read-aloud controls, and a
 * page wider than the screen gets a fitted viewport.
 */
public final class TutorialWebViewClient extends WebViewClient {
    public final LearnActivity activity;
    public final int mode;

    public TutorialWebViewClient(LearnActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LearnActivity activity = this.activity;
        // Both views are shown on every finished load, not only the first.
        activity.tutorialView.setVisibility(View.VISIBLE);
        activity.controlsLayout.setVisibility(View.VISIBLE);
        // The script answers "true" or "false" as JSON text: true when the page is wider than its
        // viewport. The callback receives it together with this client's mode.
        view.evaluateJavascript("(function() { return document.documentElement.scrollWidth > document.documentElement.clientWidth; })();", new PageTextCallback(view, this.mode));
    }
}
