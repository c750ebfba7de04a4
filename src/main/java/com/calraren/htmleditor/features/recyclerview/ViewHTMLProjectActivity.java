package com.calraren.htmleditor.features.recyclerview;

import app.core.AdRequestBuilder;

import theme.ThemeApplier;

import storage.AssetStorage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.selrevio.template.ActivityTagResolver;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;


import state.AppStateHelper;

import app.recyclerview.ProjectClickListener;

import app.project.ProjectDatabase;

/**
 * Shows one HTML project passed in by intent extras, with open and settings actions whose handler
 * depends on the premium flag.
 */
public class ViewHTMLProjectActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;

    // Strings
    public final String headerText = "";
    public String projectType;
    public String projectDescription;
    public String projectCode;
    public String projectTitle;

    // UI components
    public CustomButton openButton, settingsButton;
    public TextView descriptionView, titleView, typeView;
    public ProgressBar progressBar;

    // Buttons
    public ImageButton backButton;

    //Storage Helpers
    public AssetStorage storageHelper;
    public ProjectDatabase projectDatabase;

    //Advertisement helper
    public AdRequestBuilder adManager;

    //Create a user session object to handle user settings information
    public AppStateHelper userSession;

    public ViewHTMLProjectActivity() {

    }

    ////////////////////////////////////////////////////////////
    /////////////////////RUN ON CREATE//////////////////////////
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

        //Load the stored user information
        userSession.beforeLayout();

        //Set the layout for this activity
        setContentView(R.layout.my_new_project_activity);

        // The returned context and window are discarded; these calls have no effect on state here.
        getApplicationContext();

        //Update Stored Theme Values
        g.n_2.l();

        //Apply the stored user preferred theme colors to the activity status and action bars
        ActionBar supportBar = getSupportActionBar();
        getWindow();
        new ThemeApplier(this).apply(supportBar, false);

        //Set the text for the header text
        TextView headerTitle = findViewById(R.id.textviewHeadingTitle);
        // headerText is empty, so the heading is blank on this screen.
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
        // Premium is read a second time; both branches use the same session state loaded above.
        if (userSession.isPremium()) {
            //Hide the advertisement if user has bought the upgrade
            adView.setVisibility(View.GONE);
        } else {
            //Load the advertisement
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(12));
            a_2.r(new AdRequestBuilder(), adView);
        }
        // Missing extras give null, and setText then shows an empty label rather than failing.
        projectTitle = getIntent().getStringExtra("project_title");
        projectDescription = getIntent().getStringExtra("project_description");
        // The type is fixed to "HTML" and never read from the intent.
        projectType = "HTML";
        projectCode = getIntent().getStringExtra("project_code");
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        typeView = findViewById(R.id.type);
        progressBar = findViewById(R.id.project_progress);

        //Apply data to the UI
        titleView.setText(projectTitle);
        descriptionView.setText(projectDescription);
        typeView.setText(projectType);

        //Action method declarations
        openButton = findViewById(R.id.probuttonstart);
        settingsButton = findViewById(R.id.probuttonsettings);
        openButton.setOnClickListener(new ProjectClickListener(this, 0));
        // Premium users get listener mode 1 on settings, others mode 2; the open button always
        // uses mode 0.
        if (userSession.isPremium()) {
            settingsButton.setOnClickListener(new ProjectClickListener(this, 1));
        } else {
            settingsButton.setOnClickListener(new ProjectClickListener(this, 2));
        }
        // Called last, after every view and listener is in place.
        userSession.afterLayout();
    }
}
