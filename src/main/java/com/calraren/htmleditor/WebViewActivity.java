/*
 * Hosts a single WebView whose start page is chosen by the page_link extra: codes 1 to 12 each map
 * to a server page or a bundled asset, and any other code loads an empty URL. Query parameters for
 * these pages are built from the stored cookie id, the subscription flag and other extras. The
 * stored subscription flag also decides whether a banner ad is loaded. JavaScript in loaded pages
 * can call Android.sendData to open the received code in LocalFileEditorActivity. The webClient
 * class routes link clicks: share and subscription links start activities, pages under
 * sitehost.example load in place except those under website.sitehost.example, and other links go
 * to ACTION_VIEW.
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class WebViewActivity extends AppCompatActivity {


    /**
     * Used by onCreate, by onBackPressed, and by the error handler in webClient, which loads the
     * offline page into it.
     */
    private WebView webView;
    /**
     * Holds the page code from the intent and then the built start URL; it is set only in
     * onCreate, so navigation inside the WebView never changes it.
     */
    String currentUrl = "";
    GifImageView imageLoading;
    //To access native Android functions using JavaScript, we need to
    // first add a JavascriptInterface to the WebView.
    // This allows JavaScript to invoke Java methods contained within our
    // Android application.
    public class WebAppInterface {
        Context mContext;
        String data, webAddress;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Open the code received from the web page in the local editor */
        @JavascriptInterface
        public void sendData(String dataReceived, String webAddressReceived) {
            // Called from page JavaScript as Android.sendData(code, address) through the name
            // registered in onCreate; the two strings become the html_code and website_link extras
            // of the editor activity.
            data = dataReceived;
            webAddress = webAddressReceived;
            //open activity and send the data
            Intent intent = new Intent(WebViewActivity.this,LocalFileEditorActivity.class);
            intent.putExtra("html_code", data);
            intent.putExtra("website_link",webAddress);
            // Reuses an editor instance already on top of the task instead of stacking a new one,
            // and clears any activities above an existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            Toast.makeText(WebViewActivity.this,"Code opened successfully.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // On the create-project page, back leaves the activity instead of stepping back through
        // web history; on any other start page it walks the history first.
        if (currentUrl.contains("create_new_project.php")) {
            super.onBackPressed();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // setDefaultNightMode applies to the whole app, so opening this activity forces the light
        // theme everywhere.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);

        String cookie_id = sharedPreferences.getString("cookie_id","1");
        // Only the exact value 1 hides the ad; the default of 100, used when nothing is stored,
        // counts as not subscribed, so ads show.
        String subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "100");

        AdView adView = findViewById(R.id.adView);

        if (subscribed_or_not.equals("1")) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);

            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(WebViewActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            // Create an ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }


        //get intent data
        currentUrl = getIntent().getStringExtra("page_link");

        // Each code maps to one start page; e.g. code 9 with project_id 42 and cookie 7 builds
        // website_address + view_project.php?cookie_id=7&project_id=42&subscribed_or_not=100 for a
        // user with no stored flag.
        if (currentUrl.equals("1")) {
            currentUrl = getResources().getString(R.string.website_address) + "create_new_project.php";

            String project_name = getIntent().getStringExtra("project_name");
            String project_description = getIntent().getStringExtra("project_description");
            String project_visibility = getIntent().getStringExtra("project_visibility");

            // Only the name and the description go through Uri.encode, so a name like My Site is
            // sent as My%20Site; cookie_id, visibility and the subscription flag are appended as
            // they are.
            currentUrl = currentUrl + "?cookie_id=" + cookie_id + "&project_name=" +
                    Uri.encode(project_name) + "&project_description=" + Uri.encode(project_description) +
                    "&project_visibility=" + project_visibility + "&subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("2")) {

            currentUrl = getResources().getString(R.string.website_address) + "wysiwyg_editor/index.html";

        } else if (currentUrl.equals("3")) {

            currentUrl = getResources().getString(R.string.website_address) + "editor_themes/index.php";
            currentUrl = currentUrl + "?subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("4")) {

            currentUrl = getResources().getString(R.string.website_address) + "quick_edit/index.html";

        } else if (currentUrl.equals("5")) {

            // Code 5 is the only page served from the app's bundled assets instead of the server.
            currentUrl = "file:///android_asset/color_picker/index.html";

        } else if (currentUrl.equals("6")) {

            currentUrl = getResources().getString(R.string.website_address) + "explore_tab/html_tags/index.php";

        } else if (currentUrl.equals("7")) {

            String tutorial_id = getIntent().getStringExtra("tutorial_id");

            currentUrl = getResources().getString(R.string.website_address) + "explore_menu/html_tutorials/view.php";

            currentUrl = currentUrl + "?tutorial_id=" + tutorial_id + "&subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("8")) {

            currentUrl = getResources().getString(R.string.website_address) + "explore_tab/questions/index.php";
            currentUrl = currentUrl + "?subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("9")) {

            String project_id = getIntent().getStringExtra("project_id");

            currentUrl = getResources().getString(R.string.website_address) + "view_project.php";

            currentUrl = currentUrl + "?cookie_id=" + cookie_id + "&project_id=" + project_id + "&subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("10")) {

            currentUrl = getResources().getString(R.string.website_address) + "view_source_code/view.php";
            // Codes 10 and 12 differ only in the server path; both take the address typed in
            // ViewSourceFragment from the website_address_string extra and encode it.
            currentUrl = currentUrl + "?cookie_id=" + cookie_id + "&website_address=" + Uri.encode(getIntent().getStringExtra("website_address_string")) + "&subscribed_or_not=" + subscribed_or_not;

        } else if (currentUrl.equals("11")) {
            String project_id = getIntent().getStringExtra("project_id");

            currentUrl = getResources().getString(R.string.website_address) + "html_projects/view_project.php";
            currentUrl = currentUrl + "?cookie_id=" + cookie_id + "&project_id=" + project_id + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("12")) {
            currentUrl = getResources().getString(R.string.website_address) + "view_source_code_local/view.php";
            currentUrl = currentUrl + "?cookie_id=" + cookie_id + "&website_address=" + Uri.encode(getIntent().getStringExtra("website_address_string")) + "&subscribed_or_not=" + subscribed_or_not;
        } else {
            // Any unrecognized code leaves an empty URL, which is still passed to loadUrl below.
            currentUrl = "";
        }

        //initialize variables
        imageLoading = findViewById(R.id.image_loading);
        webView = (WebView) findViewById(R.id.webview);

        //webview will open link
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);

// Now load the page
        webView.loadUrl(currentUrl);
        //expose the Android interface to JavaScript
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new webClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The loading image is shown on every progress update and hidden once the page
                // reports 100.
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of images, scripts and other sub-resources are ignored; only a failed main
            // page shows the message and the bundled error page.
            if (!request.isForMainFrame()) {
                return;
            }
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
            //load offline page
            webView.loadUrl("file:///android_asset/html_editor_error.html");
        }

        @Override
        public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error) {
            //this will cancel ssl errors.
            super.onReceivedSslError(view, handler, error);
            // Cancelling the handler stops loading any page that has a certificate error instead
            // of proceeding.
            handler.cancel();
        }

        //this will open the url in new browser
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("sampleapp://share_address")) {
                String[] arrOfStr = url.split("share_address=");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = arrOfStr[1];
                String shareSub = arrOfStr[1];
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share Using"));

            } else if (isWebHost(request.getUrl(), "website.sitehost.example")) {
                Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(j);
            } else if (url.equals("sampleapp://subscription_activity")) {
                Intent j = new Intent(WebViewActivity.this, SubscriptionActivity.class);
                startActivity(j);
            } else if (isWebHost(request.getUrl(), "sitehost.example")) {
                // Only http or https URLs on sitehost.example or its other subdomains stay in this
                // WebView.
                view.loadUrl(url);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);

            }

            // Returning true tells the WebView not to load the URL itself in any branch; the
            // in-place case loads it explicitly above.
            return true;
        }

        private boolean isWebHost(Uri uri, String domain) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.ROOT);
            if (!scheme.equals("https") && !scheme.equals("http")) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals(domain) || host.endsWith("." + domain);
        }


    }
}
