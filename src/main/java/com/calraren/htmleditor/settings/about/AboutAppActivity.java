/*
 * Builds the About screen: the page helper sets up the about layout and title, and an ad banner is
 * hidden for pro users or loaded for everyone else. The version and description texts are then
 * filled in, and three text views get click handlers from one listener class, told apart by an
 * index. pageHelper.finishSetup() ends the setup once every view is wired.
 */
package com.calraren.htmleditor.settings.about;

import app.core.AdRequestBuilder;

import callbacks.AdsCallback;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import ui.about.AboutAppClickListener;

public class AboutAppActivity
        extends AppCompatActivity {

    // Header
    public AppStateHelper pageHelper;

    // Activity Views
    public TextView versionText, descriptionView;
    public TextView contactView, sourceView, websiteView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.a runs only on SDKs below VANILLA_ICE_CREAM, and it runs ahead of
        // super.onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) EdgeToEdge.a(this);
        super.onCreate(savedInstanceState);

        // Header Initializations
        pageHelper = new AppStateHelper(this);
        pageHelper.setupPage(R.layout.about_active, "About App");

        // Setup Ad Banner
        Activity activity = pageHelper.activity;
        AdView adView = (AdView) activity.findViewById(R.id.ad_view);
        // Pro users get no banner and no ad request; for everyone else the banner is shown and
        // then MobileAds.a and a_2.r run with it.
        if (pageHelper.isProUser()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(activity, new AdsCallback(21));
            a_2.r(new AdRequestBuilder(), adView);
        }

        // Activity Initializations
        versionText = (TextView) findViewById(R.id.app_version);
        websiteView = (TextView) findViewById(R.id.website_link);
        descriptionView = (TextView) findViewById(R.id.description);
        contactView = (TextView) findViewById(R.id.support);
        sourceView = (TextView) findViewById(R.id.source_code);

        // Setup App Info
        versionText.setText("3.1.4 [Queenstown]");

        // Setup Buttons Logic
        websiteView.setOnClickListener(new AboutAppClickListener(this, 0));
        descriptionView.setText(getResources().getString(R.string.about_app_info));
        // The indexes 0, 1 and 2 passed to AboutAppClickListener are all that tell the website,
        // support and source-code handlers apart.
        contactView.setOnClickListener(new AboutAppClickListener(this, 1));
        sourceView.setOnClickListener(new AboutAppClickListener(this, 2));

        // Runs last, once the banner, texts and listeners are all in place.
        pageHelper.finishSetup();
    }
}
