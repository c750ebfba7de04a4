/*
 * Sets up the about screen. It enables edge-to-edge below API 35 before the superclass runs,
 * attaches a lifecycle helper, inflates the layout and titles the toolbar. A stored subscription
 * flag decides whether the subscription button and banner are hidden or ads are initialized and
 * loaded. It then fills in the version and description text and wires three link views to one
 * listener type, told apart by an index, before releasing the helper.
 */
package com.calraren.htmleditor.extras_section.about;

import helpers.ToolbarHelper;

import listeners.AdInitListener;

import callbacks.ViewCallback;

import lifecycle.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import appsupport.ActionBarHandle;
import appsupport.BaseCompatActivity;
import appsupport.CompatSetup;

import about.LinkClickListener;

public class AboutAppActivity extends BaseCompatActivity {

    /**
     * Shown in the toolbar title view once the toolbar is set up.
     */
    public final String title = "About app";
    public LifecycleHelper pageHelper;
    public TextView versionText;
    public TextView descriptionText;
    public TextView firstLink;
    public TextView secondLink;
    public TextView thirdLink;
    public ImageButton subscriptionButton;
    public static final int initialFlag = 0;

    /**
     * Handles the lifecycle of the AboutAppActivity.
     * Initializes the activity, sets up the toolbar, loads the subscription status,
     * and configures the ads.
     * @param savedInstanceState The saved instance state bundle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setup edge to edge
        if (Build.VERSION.SDK_INT < 35){
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        pageHelper = new LifecycleHelper(this);
        // Attached here and released only at the end of onCreate, so all view setup happens
        // between the two calls.
        pageHelper.attach();
        setContentView( 2131558428);

        // setup toolbar
        CompatSetup.prepare();
        ActionBarHandle actionBar = getActionBarHandle();
        Window window = getWindow();
        new ToolbarHelper((Activity) this).setupToolbar(actionBar);
        TextView titleBar = findViewById( 2131362557);
        titleBar.setText(title);

        // Retrieve subscription status from SharedPreferences
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // A missing key defaults to "0", and only the exact string "1" counts as subscribed, so
        // any other value keeps the button and ads visible.
        String subscribedOrNot = sharedPreferences.getString("subscribed_or_not", "0");
        subscriptionButton = findViewById( 2131361850);

        // Hide subscription button if user is subscribed
        if (subscribedOrNot.equals("1")){
            subscriptionButton.setVisibility(View.GONE);
        }
        // Load banner ads for non-subscribed users
        AdView adView = findViewById( 2131362154);
        // Repeats the same "1" test: a subscribed user gets the banner hidden and skips ad
        // initialization entirely.
        if (subscribedOrNot.equals("1")){
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // Ads are initialized and requested only on this unsubscribed path.
            MobileAds.a(this, new AdInitListener(16));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }
        // Set up UI components and handle click events
        versionText = findViewById( 2131362561);
        firstLink = findViewById( 2131362592);
        descriptionText = findViewById( 2131362558);
        secondLink = findViewById( 2131362563);
        thirdLink = findViewById( 2131362564);
        // setup content
        versionText.setText("2.8.1 [Kuala Lumpur]");
        // The index 0, 1 or 2 is the only thing telling the three listeners apart.
        firstLink.setOnClickListener(new LinkClickListener(this, 0));
        descriptionText.setText(getResources().getString( 2131951643));
        secondLink.setOnClickListener(new LinkClickListener(this, 1));
        thirdLink.setOnClickListener(new LinkClickListener(this, 2));

        // Called last, after every view and listener above has been set.
        pageHelper.release();
    }
}
