/*
 * Shows one piece of web content in a WebView, picked by the "loading_type" intent extra: a file
 * under the app's external documents folder, HTML code read from the private file "file.html", or
 * a web address. onCreate first fixes loadingType and the title from the intent. It then styles
 * the action bar, shows or hides the AdView, warns when offline content is needed, builds a
 * non-cancelable dialog, wires buttons to shared listener classes by index, and finally loads the
 * content. For HTML code it also starts a WebServer on a port from preferences that serves the
 * same string, kept in serverHolder so onDestroy can stop it. onResume hides progressLayout once
 * after a print job when isProgressHidden is set.
 */
package com.calraren.htmleditor.code_editor.run_html_code;

import app.core.AdRequestBuilder;

import prefs.PreferenceHelper;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import actions.FabClickListener;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintJob;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;

import state.AppStateHelper;

import state.LayoutDialog;

import hosting.ServerHolder;

import app.selrevio.template.ActivityTagResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import app.editor3.HostWebChromeClient;

import androidx.appcompat.widget.RtlSpacingHelper;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import fi.iki.elonen.NanoHTTPD;

import storage.FileStorageHelper;

import webserver.WebServer;

import listeners.ButtonClickListener;
import listeners.LayoutChangeListener;
import listeners.PageViewClient;

public class RunHTMLCodeActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG;
    public static int instanceFlag;
    /**
     * Set once in onCreate from the "loading_type" extra: 1 for FILE_PATH, 2 for HTML_CODE, 3 for
     * WEBSITE_ADDRESS; every later branch tests these numbers.
     */
    public int loadingType;
    /**
     * titleOrUrl is the raw "title_or_url" extra; onCreate copies it into filePath, websiteAddress
     * or displayTitle depending on loadingType.
     */
    public String loadedText = "", titleOrUrl;
    /**
     * Each of these stays an empty string unless its loading type fills it; only displayTitle is
     * set for all three types.
     */
    public String htmlCode = "", websiteAddress = "", displayTitle = "", filePath = "";
    public CustomButton actionButton;
    public EditText inputField;
    public ImageView iconView;
    public ImageButton reloadButton;
    public ImageButton dismissButton, viewSourceButton, serverButton;
    public NestedScrollView scrollView;
    public LayoutDialog loadingDialog;
    public LinearLayout progressLayout, contentLayout, containerLayout;
    /**
     * Parsed from a string extra with Boolean.parseBoolean, so only "true" in any letter case
     * turns it on.
     */
    public boolean isViewSourceEnabled = false;
    public ProgressBar progressBar;
    public PrintJob printJob;
    /**
     * onResume acts only when printJob is non-null and this is true, and it resets this to false
     * so the hide happens once.
     */
    public boolean isProgressHidden = false;
    public WebView webView;
    public AppStateHelper appStateHelper;
    public TextView statusText;

    /**
     * Holds the WebServer started for HTML code; onDestroy reads it back to stop the server.
     */
    public ServerHolder serverHolder;
    public AdRequestBuilder jsonHolder;
    public WebView previewWebView;
    public FileStorageHelper preferencesHolder;
    public int retryCount = 0;

    /**
     * Builds the screen in one pass; loadingType and displayTitle are resolved from the intent
     * early because the title text and the content loading further down depend on them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);

        jsonHolder = new AdRequestBuilder(this);

        serverHolder = new ServerHolder(25);

        TypedValue primaryColorValue = new TypedValue();
        TypedValue primaryVariantValue = new TypedValue();
        TypedValue primaryDarkValue = new TypedValue();
        TypedValue secondaryColorValue = new TypedValue();
        TypedValue secondaryVariantValue = new TypedValue();
        TypedValue backgroundValue = new TypedValue();
        TypedValue surfaceValue = new TypedValue();
        TypedValue errorValue = new TypedValue();
        TypedValue onPrimaryValue = new TypedValue();
        TypedValue onSecondaryValue = new TypedValue();
        TypedValue onBackgroundValue = new TypedValue();

        preferencesHolder = new FileStorageHelper(this);


        appStateHelper = new AppStateHelper(this);
        // prepare() runs before the layout is set and is paired with finishSetup(), the last call
        // of onCreate.
        appStateHelper.prepare();
        setContentView((int) 2131558457);

        g.n_2.initialize();
        WindowDecorActionBar supportActionBar = getSupportActionBar();
        // Throws NullPointerException when getSupportActionBar() returns null, before any of its
        // fields are touched.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.prepareDisplay();
        ToolbarWidgetWrapper toolbarDecor = (ToolbarWidgetWrapper) supportActionBar.decorToolbar;
        // show the custom view in the action bar
        toolbarDecor.setDisplayOptions(toolbarDecor.displayOptions & ~0x10 | 0x10);

        // Inflated without a parent, so the layout attributes of the inflated root are ignored;
        // the match-parent params below are set explicitly for that reason.
        View actionBarView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).
                inflate(2131558483, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBarView.setLayoutParams(layoutParams);

        ((ToolbarWidgetWrapper) supportActionBar.decorToolbar).setCustomView(actionBarView);

        // A transparent background and zero elevation remove the bar's own color and shadow.
        supportActionBar.actionBarContainer.setPrimaryBackground(ContextCompat
                .getDrawable(this, android.R.color.transparent));


        ViewCompat.setElevation(supportActionBar.actionBarContainer, 0F);

        // The custom view's direct parent must be a Toolbar; any other parent makes this cast
        // throw ClassCastException.
        Toolbar toolbar = (Toolbar) actionBarView.getParent();
        toolbar.d();
        // remove the toolbar's content insets
        RtlSpacingHelper contentInsets = toolbar.I;
        // With isRelative false the left and right values apply as absolute sides; both the
        // explicit and resolved values are zeroed so neither restores an inset.
        contentInsets.isRelative = false;
        contentInsets.explicitLeft = 0;
        contentInsets.left = 0;
        contentInsets.explicitRight = 0;
        contentInsets.right = 0;

        // A missing extra throws NullPointerException and an unknown value throws
        // IllegalArgumentException, so the screen cannot start without one of the three names; for
        // example "HTML_CODE" gives loadingType 2.
        String loadingStateRaw = getIntent().getStringExtra("loading_type");
        if (loadingStateRaw == null) {
            throw new NullPointerException("Name is null");
        } else {
            int loadingTypeValue;
            if (loadingStateRaw.equals("FILE_PATH")) {
                loadingTypeValue = 1;
            } else if (loadingStateRaw.equals("HTML_CODE")) {
                loadingTypeValue = 2;
            } else if (loadingStateRaw.equals("WEBSITE_ADDRESS")) {
                loadingTypeValue = 3;
            } else {
                throw new IllegalArgumentException("No enum constant com.calraren.htmleditor.utilities.constants.Constants.CodeExecutionType." + loadingStateRaw);
            }

            this.loadingType = loadingTypeValue;
        }

        this.titleOrUrl = getIntent().getStringExtra("title_or_url");


        if (this.loadingType == 1) {
            // Kept as a path relative to the external documents folder; it is joined with that
            // folder before loading.
            filePath = this.titleOrUrl;

            // drop the first folder from the path for display
            this.displayTitle = this.titleOrUrl.replaceFirst("^[^/]+/", "");
        } else if (this.loadingType == 2) {
            FileInputStream fis = null;
            try {
                // Reads from the app's private files folder; a missing file raises
                // FileNotFoundException, which like any read failure is rethrown as a
                // RuntimeException and ends onCreate.
                fis = openFileInput("file.html");

                ByteArrayOutputStream content = new ByteArrayOutputStream();

                int n;
                byte[] buffer = new byte[1024];

                // All bytes are collected first and decoded once with the default charset, so a
                // multi-byte character split across a 1024-byte boundary stays intact.
                while ((n = fis.read(buffer)) != -1) {
                    content.write(buffer, 0, n);
                }
                this.htmlCode = content.toString();

            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            this.displayTitle = this.titleOrUrl;
        } else if (this.loadingType == 3) {
            this.websiteAddress = this.titleOrUrl;
            this.displayTitle = this.titleOrUrl;
        }

        AdView adView = findViewById((int) 2131362204);
        // GONE rather than INVISIBLE, so the hidden banner takes no space.
        if (appStateHelper.isAdFree()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(24));

            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
        }

        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            // Do nothing
        } else {
            // When offline, HTML code gets a warning only if it contains an absolute http or https
            // URL, a web address always gets one, and a local file gets none.
            if (this.loadingType == 2 && (htmlCode.contains("http://") || htmlCode.contains("https://"))) {
                PreferenceHelper preferenceHelper = new PreferenceHelper(this);
                preferenceHelper.showMessage(3, "It appears that this code relies on online content. Please ensure your internet connection is active and try again.");
            } else if (loadingType == 3) {
                PreferenceHelper preferenceHelper = new PreferenceHelper(this);
                preferenceHelper.showMessage(3, "We're sorry, but it seems there is no internet connection. Please double-check your connection and attempt again.");
            }
        }

        ((TextView) findViewById(2131362692)).setText(this.displayTitle);

        // the shared listener classes pick their action by the given index
        ((ImageButton) actionBarView.findViewById(2131361951)).setOnClickListener(new ButtonClickListener(this, 2));

        // setCancelable(false) keeps the back key and outside touches from closing the dialog;
        // onDestroy dismisses it.
        loadingDialog = new LayoutDialog(this, 2131558467);
        loadingDialog.setCancelable(false);
        progressLayout = loadingDialog.findViewById(2131362301);
        contentLayout = loadingDialog.findViewById(2131362328);
        dismissButton = loadingDialog.findViewById(2131362236);
        actionButton = loadingDialog.findViewById(2131361978);
        inputField = loadingDialog.findViewById(2131362155);
        scrollView = loadingDialog.findViewById(2131362425);

        // The layout listener is attached only when both views were found; it receives the
        // activity and runs on every layout pass of the scroll view.
        if (scrollView != null && contentLayout != null) {
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
        }


        actionButton.setOnClickListener(new FabClickListener(this, 9));

        ((ImageButton) findViewById(2131362247)).setOnClickListener(new ButtonClickListener(this, 3));

        ((ImageButton) findViewById(2131362254)).setOnClickListener(new ButtonClickListener(this, 4));

        dismissButton.setOnClickListener(new ButtonClickListener(this, 5));

        viewSourceButton = findViewById(2131362257);

        if (getIntent().hasExtra("is_view_source_enabled")) {
            isViewSourceEnabled = Boolean.parseBoolean(getIntent().getStringExtra("is_view_source_enabled"));
        }
        // The button keeps the visibility from its layout unless the extra is "true"; its click
        // listener below is attached either way.
        if (isViewSourceEnabled) {
            viewSourceButton.setVisibility(View.VISIBLE);
        }

        viewSourceButton.setOnClickListener(new ButtonClickListener(this, 6));

        ((ImageButton) loadingDialog.findViewById(2131362237)).setOnClickListener(new ButtonClickListener(this, 7));

        ((ImageButton) loadingDialog.findViewById(2131362252)).setOnClickListener(new ButtonClickListener(this, 8));


        progressBar = findViewById(2131362493);

        webView = findViewById(2131362795);
        // Any WebViewClient makes link navigation load inside this WebView instead of handing it
        // to another app; this one is replaced by PageViewClient at the end of onCreate.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        // Find the views
        containerLayout = findViewById(2131362300);
        iconView = findViewById(2131362260);
        statusText = findViewById(2131362700);
        reloadButton = findViewById(2131362239);

// Set click listener for the reload button
        reloadButton.setOnClickListener(new ButtonClickListener(this, 0));

        serverButton = findViewById(2131362243);

// Set click listener for the server button
        serverButton.setOnClickListener(new ButtonClickListener(this, 1));

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);  // For zoom controls
        webView.getSettings().setDisplayZoomControls(false); // For hiding zoom +/- buttons

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // No cache, plus clearing the cache and history, makes each load read the current content
        // instead of an older copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearHistory();

        if (loadingType == 1) {
            File htmlDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File htmlFile = new File(htmlDir, filePath);

            // An absent file shows an inline "File not found" page in place of a WebView error
            // page.
            if (htmlFile.exists()) {
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("file://" + htmlFile.getAbsolutePath());
            } else {
                webView.loadData("<h1>File not found</h1>", "text/html", "UTF-8");
            }
        } else if (loadingType == 2) {
            // Renders htmlCode straight from the string; the same string is given to the server
            // below, so the preview and the served page show identical code.
            webView.loadDataWithBaseURL("", htmlCode, "text/html", null, null);

            // Initialize the server
            int portNumber = ((SharedPreferences) preferencesHolder.preferences).getInt("settings_external_browser_port_number", 0);

            WebServer webServer = new WebServer(portNumber);
            // The code is set before start() so the first request already finds it.
            webServer.html = htmlCode;
            serverHolder.server = webServer;
            try {
                // A failed start, for instance with the port already in use, is only logged, and
                // the following steps still run.
                webServer.start();
            } catch (IOException e) {
                Log.w("acme-nano-httpd-web-server-log", "The server could not start. Port: " + portNumber);
            }

            Log.w("acme-nano-httpd-web-server-log", "Web server initialized on port: " + portNumber);
            serverButton.setVisibility(View.VISIBLE);

        } else if (loadingType == 3) {
            // The address is passed as given, with no scheme added.
            webView.loadUrl(websiteAddress);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // These replace the WebViewClient set earlier, so PageViewClient handles page events from
        // here on and HostWebChromeClient, with index 2, handles chrome events.
        webView.setWebViewClient(new PageViewClient(RunHTMLCodeActivity.this));
        webView.setWebChromeClient(new HostWebChromeClient(this, 2));
        appStateHelper.finishSetup();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both conditions are needed; clearing the flag keeps later resumes from repeating the
        // hide.
        if (printJob != null && isProgressHidden) {
            progressLayout.setVisibility(View.GONE);
            isProgressHidden = false;
        }


    }

    @Override
    public final void onDestroy() {
        // Dismissing before the activity goes away avoids leaking the dialog's window; the field
        // is nulled so this check cannot pass twice.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }


        // Stop the server if it is running
        if (serverHolder != null) {
            // The null check covers loading types that start no server.
            NanoHTTPD server = (WebServer) serverHolder.server;
            if (server != null) {
                // Closes the listening socket and every open connection, then waits for the
                // server thread to end.
                server.stop();
            }
        }


        super.onDestroy();

    }
}
