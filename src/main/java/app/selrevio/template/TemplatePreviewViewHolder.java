/*
 * Looks up a template row's views once, when the holder is created, and prepares its WebView for
 * previews. JavaScript is on, the page starts at 80 percent scale, and a plain WebViewClient makes
 * links load inside the view instead of being handed to another app.
 */
package app.selrevio.template;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calraren.htmleditor.R;

public final class TemplatePreviewViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final WebView webView;
    public final ImageView thumbnailView;

    public TemplatePreviewViewHolder(View view) {
        super(view);

        // Every id must exist in the inflated layout; a missing one leaves its field null, and for
        // the WebView the call to getSettings below then fails.
        container = (LinearLayout) view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
        webView = (WebView) view.findViewById(R.id.web_view);
        thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setInitialScale(80);
        webView.setWebViewClient(new WebViewClient());
    }
}
