/*
 * Sets up a screen where the user types a website address, with its title chosen from an intent
 * extra. onCreate runs in a fixed order: edge-to-edge first, then ad state prepared before the
 * layout is inflated, then theme, title, banner, feature type and listeners, with the ad setup
 * finished last. The extra's enum name is turned into a private int code, and that code picks the
 * title text. The fetch button listener and the text watcher both receive this activity.
 */
package com.calraren.htmleditor.features.inapp_browser;

import app.selrevio.template.ActivityTagResolver;

import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import watchers.SearchWatcher;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.core.AdRequestBuilder;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.calraren.htmleditor.utilities.constants.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppStateHelper;

public class InputWebsiteAddressActivity extends AppCompatActivity {
    public TextView titleView;
    public TextInputLayout addressLayout;
    public EditText addressInput;
    public ImageButton backButton;
    public final String title = "View Source Code";
    /**
     * Private codes that the enum from the extra is mapped to; when neither case matches,
     * featureType keeps its field default of 0, the same value as DEFAULT_FEATURE.
     */
    private static final int INTERNET_FEATURE = 1, IN_APP_FEATURE = 2;
    public static final int DEFAULT_FEATURE = 0;

    public AppStateHelper adController;
    public AdRequestBuilder adRequestBuilder;
    public int featureType;

    public TypedValue typedValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled only on releases below API 35, and ahead of super.onCreate and
        // the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        adRequestBuilder = new AdRequestBuilder(this);
        adController = new AppStateHelper(this);
        adController.prepare();
        setContentView(R.layout.activity_input_website_address);
        g.n_2.l();

        ActionBar actionBar = getSupportActionBar();
        getWindow();
        ThemeApplier themeManager = new ThemeApplier(this);
        themeManager.apply(actionBar, false);

        titleView = findViewById(R.id.title);
        titleView.setText(title);
        
        backButton = findViewById(R.id.backButton);
        
        // In ad-free state the back button and the banner are both hidden; otherwise the banner is
        // shown and loaded.
        if (adController.isAdFree()) {
            backButton.setVisibility(View.GONE);
        }

        AdView adView = findViewById(R.id.adView);
        if (adController.isAdFree()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(5));
            a_2.r(new AdRequestBuilder(), adView);
        }

        typedValue = new TypedValue();
        // Resolves the theme's opposite_text_color into the typedValue field; passing true follows
        // attribute references to the final value.
        getTheme().resolveAttribute(R.attr.opposite_text_color, typedValue, true);
        String featureName = getIntent().getStringExtra("website_address_feature_type");
        // The extra must hold the exact name of a WebsiteAddressFeatureType constant, because
        // Enum.valueOf throws on an unknown name and on null.
        switch (Constants.WebsiteAddressFeatureType.valueOf(featureName)) {
            case VIEW_SOURCE_CODE:
                featureType = INTERNET_FEATURE;
                break;

            case IN_APP_BROWSER:
                featureType = IN_APP_FEATURE;
        }

        // Example: IN_APP_BROWSER sets featureType to 2, so the title set earlier is replaced with
        // "InApp Browser"; VIEW_SOURCE_CODE sets the same title again, and code 0 leaves it as it
        // is.
        switch (featureType) {
            case INTERNET_FEATURE:
                titleView.setText(title);
                break;

            case IN_APP_FEATURE:
                titleView.setText("InApp Browser");
                break;
        }

        addressLayout = findViewById(R.id.inputURLLayout);
        addressInput = findViewById(R.id.inputURLText);

        CustomButton fetchButton = findViewById(R.id.fetchButton);
        fetchButton.setOnClickListener(new ClickListener(this, 7));

        addressInput.addTextChangedListener(new SearchWatcher(this, 0));
        // Paired with prepare() at the top of onCreate, and it runs only after every view and
        // listener is in place.
        adController.finishSetup();
    }

}
