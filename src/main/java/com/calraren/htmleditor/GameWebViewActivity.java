/*
 * Hosts one web page, passed in the "page_link" extra, in a WebView with a themed action bar. A
 * banner ad is shown unless the stored subscription flag is "1". onCreate applies the stored
 * theme, sets up the bar and the ad, then loads the URL. webClient decides for each link whether
 * to share it, hand it to another app, open the subscription screen or load it in place, and swaps
 * a failed main-frame load for a bundled error page. Back moves through the WebView's history
 * before leaving the activity.
 */
package com.calraren.htmleditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class GameWebViewActivity extends AppCompatActivity {

    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";
    public static final String ITEM_SKU_SUBSCRIBE = "html_editor_subscription";

    private WebView webView;
    GifImageView imageLoading;

    private BillingClient billingClient;

    String currentUrl = "";

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView first and finishes the activity only
        // once no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        String app_theme = sharedPreferences.getString("app_theme","0");

        // Theme codes "1" to "4" select light, dark, orange and green, and unset or unknown values
        // fall back to light. setTheme runs before setContentView so the inflated views pick up
        // the theme.
        switch (app_theme) {
            case "1":
                setTheme(R.style.LightTheme);
                break;
            case "2":
                setTheme(R.style.DarkTheme);
                break;
            case "3":
                setTheme(R.style.OrangeTheme);
                break;
            case "4":
                setTheme(R.style.GreenTheme);
                break;
            default:
                setTheme(R.style.LightTheme);
                break;
        }

        setContentView(R.layout.activity_web_view);

        // Forces day mode whatever the system setting, so any dark look comes only from the
        // DarkTheme style.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // requireNonNull throws if the theme has no action bar. The bar's default content is
        // replaced by the custom_action_bar layout.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0.0f);

        SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("MyUserPrefs", 0);
        String cookie_id = sharedPreferences2.getString("cookie_id", "1");
        // The default "100" is not "1", so users with no stored flag see ads.
        String subscribed_or_not = sharedPreferences2.getString("subscribed_or_not", "100");

        AdView adView2 = findViewById(R.id.adView);
        if (subscribed_or_not.equals("1")) {
            adView2.setVisibility(View.GONE);
        } else {

            adView2.setVisibility(View.VISIBLE);

            // init google ads
            MobileAds.initialize(this, initializationStatus -> {
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView2.loadAd(adRequest);

        }

        // This is null if the activity was started without the extra.
        currentUrl = getIntent().getStringExtra("page_link");

        imageLoading = findViewById(R.id.image_loading);

        webView = findViewById(R.id.webview);

        // The webClient set after loadUrl replaces this default client.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(currentUrl);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new webClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The loader is shown on every progress update and hidden at 100 percent, so it
                // covers each page load, including navigation inside the WebView.
                imageLoading.setVisibility(View.VISIBLE);
                if (progress == 100) {
                    imageLoading.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });

    }

    public class webClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Errors for images, scripts and other subresources are ignored; only a failed main
            // page brings up the toast and the error page.
            if (!request.isForMainFrame()) {
                return;
            }
            Toast success_toast = Toast.makeText(getApplicationContext(),
                    "No internet connection", Toast.LENGTH_LONG);

            success_toast.show();

            // Loads the bundled error page from the app's assets.
            webView.loadUrl("file:///android_asset/html_editor_error.html");

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any SSL error cancels the page load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // The branches are tested in order and the first match wins. Returning true means the
            // WebView never follows a link by itself, so in-place loads happen only through the
            // explicit loadUrl at the end.
            String webview_url = request.getUrl().toString();

            if(webview_url.contains("alloask://share_address")) {

                // For example, a URL ending in "share_address=X" gives parts[1] as "X", which is
                // shared as both subject and text.
                String[] parts = webview_url.split("share_address=");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, parts[1]);
                shareIntent.putExtra(Intent.EXTRA_TEXT, parts[1]);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));

            } else if(webview_url.contains("website.qa-site.example")) {

                // URLs containing the longer host string open in an external app. This test comes
                // before the broader host check, which these URLs would also pass.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(webview_url));
                startActivity(intent);

            } else if(webview_url.equals("alloask://subscription_activity")) {

                // Only the exact subscription-scheme URL opens the in-app subscription screen.
                Intent intent = new Intent(GameWebViewActivity.this, SubscriptionActivity.class);
                startActivity(intent);

            } else if(!webview_url.contains("qa-site.example")) {

                // Any URL outside the site's host goes to an external app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(webview_url));
                startActivity(intent);

            } else {

                // Remaining URLs on the site itself stay in this WebView.
                view.loadUrl(webview_url);

            }

            return true;
        }
    }
}
