package com.calraren.htmleditor.features.view_source_code;

import app.core.AdRequestBuilder;
import app.core.TaggedDelegate;

import app.tasks2.DispatchRunnable;

import app.selrevio.template.ActivityTagResolver;

import theme.ThemeApplier;

import storage.AssetStorage;

import com.android.volley.RequestQueue;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.editor.EmojiInitListener;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;
import com.susmit.aceeditor.AceEditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;


import state.AppStateHelper;

import com.android.volley.toolbox.StringRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.susmit.aceeditor.AceEditor.Theme;

import storage.FileStorageHelper;

import app.project.ProjectDatabase;

import com.android.volley.toolbox.Volley;

import sourceactions.ButtonListener;

/**
 * Fetches a website's source, shows it in an editor, and can save it as a local project.
 */
public class ViewSourceActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    // Strings
    public final String headerText = "Source Code";
    public String sourceTitle = "";
    public String editorTheme, editorFontSize;

    // Objects
    public HashMap themeMap;

    // UI components
    public LinearLayout actionLayout, editorLayout;
    public ProgressBar progressBar;
    public AceEditor aceEditor;
    public TextView urlView;
    public CustomButton viewButton, saveButton, downloadButton;

    // Buttons
    public ImageButton backButton;

    public FileStorageHelper settingsHelper;

    //Storage helper methods
    public AssetStorage storageHelper;
    public ProjectDatabase projectDatabase;
    public String websiteUrl;
    public AppStateHelper userSession;

    //Advertisement helper
    public AdRequestBuilder adManager;

    //Request queue used to fetch the website
    public RequestQueue requestQueue;

    ////////////////////////////////////////////////////////////
    //////////////////RUN ON CREATING ACTIVITY////////////////
    ////////////////////////////////////////////////////////////
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window setup applies ahead of any view creation;
        // skipped from SDK 35 on.
        if (Build.VERSION.SDK_INT < 35) {
            int defaultScrim = androidx.activity.EdgeToEdge.a;
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        // Initialize the advertisement handler object
        adManager = new AdRequestBuilder(this);

        //Initialise the database litehelper object
        projectDatabase = new ProjectDatabase(this);

        //Initialised the Fie Storage Helper
        storageHelper = new AssetStorage(this, 0);

        //Initialise the user session object
        userSession = new AppStateHelper(this);
        settingsHelper = new FileStorageHelper(this);

        //Load the stored user information
        userSession.beforeLayout();

        //Set the layout for this activity
        setContentView(R.layout.view_source_activity);

        //Update Stored Theme Values
        g.n_2.l();

        //Apply the stored user preferred theme colors to the activity status and action bars
        ActionBar supportBar = getSupportActionBar();
        getWindow();
        new ThemeApplier(this).apply(supportBar, false);

        //Set the text for the header text
        TextView headerTitle = findViewById(R.id.textviewHeadingTitle);
        headerTitle.setText(headerText);

        //Inititalize the buttons view
        backButton = findViewById(R.id.imageButttonBack);

        //Check if user has purchase the upgrade and then update some of the user interface
        if (userSession.isPremium()) {
            //Hide the back button if the user has bought the upgrade
            backButton.setVisibility(View.GONE);
        }
        //Check if user has purchase the upgrade and then load advertisement
        AdView adView = findViewById(R.id.adView);
        if (userSession.isPremium()) {
            //Hide the advertisement if user has bought the upgrade
            adView.setVisibility(View.GONE);
        } else {
            //Load the advertisement
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(14));
            a_2.r(new AdRequestBuilder(), adView);
        }

        // Get the url to be viewed from the intent
        websiteUrl = getIntent().getStringExtra("website_address");

        // Normalize the url scheme
        if (websiteUrl.startsWith("http://") || websiteUrl.startsWith("https://")) {
            // Convert the url to the https:// scheme
            if (websiteUrl.startsWith("http://")) {
                websiteUrl = websiteUrl.replaceFirst("http://", "https://");
            }
        } else {
            // Add the http scheme to links without one
            websiteUrl = "http://" + websiteUrl;
        }

        // Initialize the xml views
        aceEditor = findViewById(R.id.codeView);
        progressBar = findViewById(R.id.loading_indicator);
        actionLayout = findViewById(R.id.functionsVISIBLE);
        editorLayout = findViewById(R.id.isloading);
        urlView = findViewById(R.id.website_url);
        viewButton = findViewById(R.id.view_site_btn);
        saveButton = findViewById(R.id.save_site_btn);
        downloadButton = findViewById(R.id.download_site_btn);

        //Set progress visibility before the page is fetched
        aceEditor.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        editorLayout.setVisibility(View.GONE);

        List<Theme> themeList = Arrays.asList(Theme.values());
        String[] themeArray = getResources().getStringArray(R.array.editor_theme_options);
        themeMap = new HashMap<String, Theme>();
        // Pairs names with enum constants by index, so the resource array must list themes in enum
        // order and be no longer than the enum, or get(i) throws.
        for (int i = 0; i < themeArray.length; i++) {
            themeMap.put(themeArray[i], themeList.get(i));
        }
        editorTheme = settingsHelper.getString("settings_editor_theme");
        editorFontSize = settingsHelper.getString("settings_editor_fontsize");

        // Empty or missing settings fall back to "IDLE_FINGERS" and size "14".
        editorTheme = editorTheme != null && !editorTheme.isEmpty() ? editorTheme : "IDLE_FINGERS";
        editorFontSize = editorFontSize != null && !editorFontSize.isEmpty() ? editorFontSize : "14";

        // Non-premium users are forced back to the default theme, and the stored setting is
        // overwritten so it persists.
        if (!userSession.isPremium()) {
            editorTheme = "IDLE_FINGERS";
            settingsHelper.putString("settings_editor_theme", "IDLE_FINGERS");
        }

        //Run the delayed editor setup
        Handler handler = new Handler();
        // Editor setup runs 500 ms later on the main thread, after layout is in place.
        handler.postDelayed(new DispatchRunnable(this, 8), 500);

        //Button events
        viewButton.setOnClickListener(new ButtonListener(this, 0));
        saveButton.setOnClickListener(new ButtonListener(this, 1));
        downloadButton.setOnClickListener(new ButtonListener(this, 2));

        //Instantiate the request queue
        requestQueue = Volley.newRequestQueue(this);
        String url = websiteUrl;

        //Set the url view text
        urlView.setText(url);

        //Fetch the website content
        TaggedDelegate listener = new TaggedDelegate(this, 4);
        // Method 0 is a GET; the second listener receives the URL to handle failures.
        StringRequest request = new StringRequest(0, url, listener, new EmojiInitListener(this, url, 6, false));
        requestQueue.add(request);

        userSession.afterLayout();
    }

    ////////////////////////////////////////////////////////////
    //////////////////RUN ON DESTROY ACTIVITY/////////////////
    ////////////////////////////////////////////////////////////
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancel the requests of this activity
        if (requestQueue != null) {
            // The queue is null only if onCreate ended before it was created.
            requestQueue.cancelAll(this);
        }
    }

    ////////////////////////////////////////////////////////////////
    ////////////////////SAVE THE CURRENT SITE////////////////////////
    ////////////////////////////////////////////////////////////////
    public final void saveSiteFiles() {
        //Disable the download button
        downloadButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        aceEditor.setVisibility(View.GONE);


        //Get the website folder name from the url
        String websiteFolder = app.listeners.AppStateHelper.sanitizeFolderName(websiteUrl);

        //Get the project path for the folder
        String thisPath = projectDatabase.uniqueTitle(websiteFolder);

        //Store project data to the Database
        int siteId = projectDatabase.insertProject(thisPath, websiteUrl, sourceTitle, 0);

        // If the folder already exists, clear it
        if (storageHelper.exists(thisPath)) {
            storageHelper.clear(thisPath);

        }

        //Save the fetched html file to the storage
        storageHelper.writeFile("index.html", sourceTitle, thisPath);
        storageHelper.writeFile("style.css", "", thisPath);
        storageHelper.writeFile("script.js", "", thisPath);

        //Open the saved project
        adManager.openProject(siteId, true);
    }
}
