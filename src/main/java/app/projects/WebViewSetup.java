/*
 * Sets up a row's WebView on the main thread and loads the project's index.html preview, or a
 * short not-found page when BackgroundTask found no file. It scales a wide page down to fit the
 * small card and enables JavaScript, DOM storage and file access for local pages. It also installs
 * a PreviewWebViewClient built from the adapter's helper, the WebView and the card.
 */
package app.projects;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.tasks2.CardTouchListener;
import web.PreviewWebViewClient;
import app.web.WebViewHelper;

public final class WebViewSetup implements Runnable {
   public final ProjectAdapter adapter;
   public final ProjectViewHolder holder;
   public final boolean fileExists;
   public final String url;

   public WebViewSetup(ProjectAdapter adapter, ProjectViewHolder holder, boolean fileExists, String url) {
      this.adapter = adapter;
      this.holder = holder;
      this.fileExists = fileExists;
      this.url = url;
   }

   @Override
   public final void run() {
      ProjectAdapter adapter = this.adapter;
      ProjectViewHolder holder = this.holder;
      WebViewHelper helper = adapter.webViewHelper;
      WebView webView = holder.webView;
      WebViewHelper.prepare(webView);
      WebSettings settings = webView.getSettings();
      // An initial scale of 50 percent, with overview mode and wide viewport, shows a
      // desktop-width page zoomed out inside the card.
      webView.setInitialScale(50);
      settings.setLoadWithOverviewMode(true);
      settings.setUseWideViewPort(true);
      // A desktop user agent, so pages that check it serve the wide layout that matches the wide
      // viewport.
      settings.setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36");
      settings = webView.getSettings();
      settings.setDomStorageEnabled(true);
      settings.setAllowFileAccess(true);
      settings.setAllowContentAccess(true);
      settings.setAllowUniversalAccessFromFileURLs(false);
      webView.getSettings().setJavaScriptEnabled(true);
      // The helper belongs to the adapter, so every row's setup sets this same flag.
      helper.initialized = true;
      PreviewWebViewClient client = new PreviewWebViewClient(helper, webView, holder.card);
      webView.setWebViewClient(client);
      webView.setWebChromeClient(new WebChromeClient());
      webView.setOnTouchListener(new CardTouchListener(holder.container, 3));
      // fileExists, not url, picks the branch; url is null when the file was missing.
      if(this.fileExists) {
         webView.loadUrl(this.url);
      } else {
         String html = "<h1>File not found</h1>";
         String mimeType = "text/html";
         String encoding = "UTF-8";
         // Shows a plain heading instead of an empty view when no index.html was found.
         webView.loadData(html, mimeType, encoding);
      }
   }
}
