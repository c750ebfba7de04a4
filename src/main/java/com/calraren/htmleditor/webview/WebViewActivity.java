/*
 * One-page browser: the title text and the starting URL come from the launching intent. The
 * WebView runs JavaScript with DOM storage, keeps link navigation inside itself, and passes
 * progress to HostWebChromeClient. System back first walks the page history and only closes the
 * screen once there is nothing to go back to.
 */
package com.calraren.htmleditor.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor3.HostWebChromeClient;

import com.calraren.htmleditor.R;

/** Shows one page, given by the "url" extra, under the "title" extra; used for games and online tutorials. */
public class WebViewActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        ((ImageButton) findViewById(R.id.webview_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar button closes the screen at once, skipping the page history that the
                // system back button walks.
                finish();
            }
        });
        progressBar = findViewById(R.id.webview_progress);
        webView = findViewById(R.id.webview_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, tapped links would open in an external browser instead of this
        // view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new HostWebChromeClient(this, 1));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back stays inside the page history while any remains; only then does the default
        // handling finish the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
