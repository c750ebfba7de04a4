/*
 * Shows the screen where the user enters a website address, for one of two features picked by the
 * caller's intent extra. onCreate runs in a fixed order: a compatibility helper on older Android,
 * then the ad lifecycle helper, the layout and the toolbar. Next it hides the upgrade button and
 * banner for subscribed users, resolves the feature type to set the title, and wires the fetch
 * button and address watcher. Ads are loaded last, after every view exists.
 */
package com.calraren.htmleditor.home_section.inapp_browser;

import helpers.ToolbarHelper;

import listeners.AdInitListener;
import listeners.PostClickListener;

import callbacks.ViewCallback;

import ads.LifecycleHelper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.o_2;

import watchers.AddressTextWatcher;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputLayout;

import compat.ActionBarHandle;
import compat.CompatActivity;
import compat.CompatSetup;

import mapping.TypeMapper;

public class InputWebsiteAddressActivity extends CompatActivity {

    public final String title = "View Source Code";
    public TextView titleView;
    public TextInputLayout urlInputLayout;
    public EditText urlInput;
    public static final int DEFAULT_FEATURE = 0;
    public ImageButton upgradeButton;
    /**
     * Holds 1 for "VIEW_SOURCE_CODE" or 2 for "IN_APP_BROWSER", set from the intent extra in
     * onCreate.
     */
    public int featureType;
    public TypedValue typedValue;
    public LifecycleHelper adsManager;
    public ViewCallback viewCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // o_2.a runs only below API 35 and before super.onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            o_2.a(this);
        }
        super.onCreate(savedInstanceState);

        this.viewCallback = new ViewCallback(this);

        this.adsManager = new LifecycleHelper(this);
        this.adsManager.init();

        setContentView(2131558439);

        CompatSetup.configure();
        ActionBarHandle actionBar = this.getActionBarHandle();
        this.getWindow();
        new ToolbarHelper((Activity) this).attach(actionBar);

        titleView = findViewById(2131362557);
        titleView.setText(title);

        SharedPreferences prefs_sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        // A missing preference reads as "0", so a user with nothing stored counts as not
        // subscribed; only the exact string "1" hides the upgrade button and the banner.
        String buyOrNot = prefs_sharedPreferences.getString("subscribed_or_not", "0");

        upgradeButton = findViewById(2131361850);

        if (buyOrNot.equals("1")) {
            upgradeButton.setVisibility(View.GONE);
        }

        AdView adView = (AdView) findViewById(2131362154);

        if (buyOrNot.equals("1")) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // The ads SDK is set up only on the unsubscribed path, so subscribed users never start
            // it here.
            MobileAds.a(this, new AdInitListener(3));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        this.typedValue = new TypedValue();
        this.getTheme().resolveAttribute(2130969682, typedValue, true);

        // Feature types are stored as 1 (view source code) and 2 (in-app browser)
        String featureName = getIntent().getStringExtra("website_address_feature_type");
        // The extra is required: a caller that leaves out "website_address_feature_type" makes
        // onCreate throw.
        if (featureName == null) {
            throw new NullPointerException("Name is null");
        }
        if (featureName.equals("VIEW_SOURCE_CODE")) {
            this.featureType = 1;
        } else if (featureName.equals("IN_APP_BROWSER")) {
            this.featureType = 2;
        } else {
            // Any other value throws, with a message in the same form Enum.valueOf uses for an
            // unknown constant.
            throw new IllegalArgumentException("No enum constant com.calraren.htmleditor.utilities.Constants.websiteAddressFeatureType."
                    .concat(featureName));
        }

        // TypeMapper decides which case runs; a result other than 0 or 1 leaves the title set
        // earlier.
        switch (TypeMapper.resolveFeature(featureType)) {
            case 0 -> titleView.setText(title);
            case 1 -> titleView.setText("InApp Browser");
        }

        urlInputLayout = findViewById(2131362555);
        urlInput = findViewById(2131362115);
        CustomButton fetchWebsite = findViewById(2131361935);
        // urlInputLayout and urlInput are assigned just before this, so they are already set when
        // the click listener and text watcher receive this activity.
        fetchWebsite.setOnClickListener(new PostClickListener(this, 2));

        urlInput.addTextChangedListener(new AddressTextWatcher(this));

        this.adsManager.load();

    }

}
