/*
 * Runs a stored JavaScript file inside a hidden WebView and passes its console output to a bridge
 * object. onCreate reads the script from app storage, enables JavaScript, exposes a JsBridge to
 * scripts as "Android" and loads a blank page. When the script is not empty, a WebViewClient is
 * installed that waits for the page to finish loading. It then redefines console.log to call
 * Android.logMessage and evaluates the script. An empty script only puts a prompt in the status
 * text.
 */
package com.calraren.htmleditor.features.quick_code_editor.javascript_runner;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.CompositeCallbackHandler;
import app.core.AdRequestBuilder;

import bridge.JsBridge;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import storage.AssetStorage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import state.AppStateHelper;

public class JavaScriptRunnerActivity extends AppCompatActivity {
    public static int defaultValue;

    public ImageButton backButton;
    public WebView scriptWebView;
    public TextView statusTextView;
    public AppStateHelper premiumStatusHelper;

    public final String toolbarTitleText = "JavaScript Runner";

    public AssetStorage assetStorage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);

        assetStorage = new AssetStorage(this, 0);

        premiumStatusHelper = new AppStateHelper(this);
        premiumStatusHelper.init();

        setContentView(R.layout.activity_javascript_runner);
        g.n_2.init();

        ActionBar appBar = getAppBar();
        getWindow();

        new ThemeApplier(this).apply(appBar, false);

        TextView toolbarTitle = findViewById(R.id.toolbarTitle);

        toolbarTitle.setText(toolbarTitleText);

        backButton = findViewById(R.id.backButton);
        if (premiumStatusHelper.isPremiumSync()) {
            backButton.setVisibility(View.GONE);
        }

        AdView bannerAdView = findViewById(R.id.bannerAdView);

        if (premiumStatusHelper.isPremiumSync()) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);

            MobileAds.a(this, new ActivityTagResolver(8));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), bannerAdView);
        }

        View rootLayout = findViewById(R.id.main);
        CompositeCallbackHandler windowInsetsManager = new CompositeCallbackHandler(3);
        ViewCompat.attach(rootLayout, windowInsetsManager);

        statusTextView = findViewById(R.id.statusTextView);

        scriptWebView = findViewById(R.id.webView);
        // The WebView stays hidden in this method; it serves only to execute the script, and
        // output leaves it through the bridge.
        scriptWebView.setVisibility(View.GONE);

        scriptWebView.getSettings().setJavaScriptEnabled(true);
        // Scripts reach the JsBridge through the global name "Android", and the console hook below
        // depends on that exact name.
        scriptWebView.addJavascriptInterface(new JsBridge(this), "Android");
        scriptWebView.setWebChromeClient(new WebChromeClient());
        scriptWebView.setWebViewClient(new WebViewClient());
        // Loading is asynchronous and onPageFinished is delivered on the UI thread, so the client
        // installed below within this same onCreate call is the one that receives the finish
        // event, not the plain client set above.
        scriptWebView.loadUrl("about:blank");

        String scriptContent;
        scriptContent = assetStorage.readFile("AloaskUtilities/JavaScriptEditor/script.js");

        // For an empty file no client is replaced, so the blank page loads and nothing is
        // evaluated.
        if (scriptContent.isEmpty()) {
            statusTextView.setText("Please enter JavaScript code.");
        } else {
            // Route console.log output to the Android bridge before running the script
            String consoleHook = "console.log = function(message) { Android.logMessage(message); }; ";
            scriptWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The hook is prepended so it is in place before any line of the script runs.
                    // The null callback discards the evaluation result.
                    view.evaluateJavascript(consoleHook + scriptContent, null);
                }
            });
        }

        premiumStatusHelper.release();
    }
}
