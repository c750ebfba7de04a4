package com.calraren.htmleditor.extras_section.settings;

import helpers.ToolbarHelper;

import listeners.AdInitListener;
import listeners.PostClickListener;

import callbacks.ViewCallback;

import lifecycle.LifecycleHelper;

import preferences.PreferenceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import appsupport.ActionBarHandle;
import appsupport.BaseCompatActivity;
import appsupport.CompatSetup;

import contentsupport.ResourceLookup;

import settings.ThemeClickListener;

/**
 * Settings screen for the light/dark theme choice and the app-update checkbox, with the same
 * subscription-driven ad setup as the other screens.
 */
public class AppSettingsActivity extends BaseCompatActivity {

    public final String title = "App Settings";
    public LifecycleHelper pageHelper;
    public String currentTheme;
    public Button lightThemeButton;
    public Button darkThemeButton;
    public CheckBox updateCheckBox;
    public PreferenceHelper preferences;
    public ImageButton subscriptionButton;
    public static final int initialFlag = 0;

    /**
     * Called when a checkbox is clicked.
     * Updates the corresponding preference value.
     * @param view The clicked checkbox view.
     */
    public void onCheckboxClicked(View view) {
        // Assumes the view is a CheckBox; the cast throws if another view type is routed here.
        boolean isChecked = ((CheckBox) view).isChecked();

        // Only the update checkbox is handled; clicks from any other id are ignored and nothing is
        // saved.
        if (view.getId() ==  2131362021) {
            preferences.putBoolean("settings_general_appupdate", isChecked);
        }
    }

    /**
     * Handles the lifecycle of the AppSettingsActivity.
     * Initializes the activity, sets up the toolbar, loads the subscription status,
     * and configures various UI components.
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
        pageHelper.attach();
        setContentView( 2131558429);
        // setup toolbar
        CompatSetup.prepare();
        ActionBarHandle actionBar = getActionBarHandle();
        Window window = getWindow();
        new ToolbarHelper((Activity) this).setupToolbar(actionBar);
        TextView titleBar = findViewById( 2131362557);
        titleBar.setText(title);

        // Retrieve subscription status from SharedPreferences
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        String subscribedOrNot = sharedPreferences.getString("subscribed_or_not", "0");
        subscriptionButton = findViewById( 2131361850);

        // Hide subscription button if user is subscribed
        if (subscribedOrNot.equals("1")){
            subscriptionButton.setVisibility(View.GONE);
        }
        // Display ads for non-subscribed users
        AdView adView = findViewById( 2131362154);
        if (subscribedOrNot.equals("1")){
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // The integer given to AdInitListener differs per screen (16 to 20 across these
            // activities), so it is left as it stands here.
            MobileAds.a(this, new AdInitListener(17));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        // Create a preference helper for fetching the app theme
        preferences = new PreferenceHelper(this);
        // The stored theme may be missing or unknown; applyTheme's default branch handles that
        // case.
        currentTheme = preferences.getString("settings_app_theme");
        lightThemeButton = findViewById( 2131362368);
        darkThemeButton = findViewById( 2131362366);
        lightThemeButton.setOnClickListener(new ThemeClickListener(this, 0));
        darkThemeButton.setOnClickListener(new ThemeClickListener(this, 1));
        // Buttons must be found before this call, since applyTheme tints them both.
        applyTheme(currentTheme);

        updateCheckBox = findViewById( 2131362021);
        // The listener is set before setChecked, so the initial state comes from the stored
        // boolean and not from a click.
        updateCheckBox.setOnClickListener(new PostClickListener(this, 17));
        updateCheckBox.setChecked(preferences.getBoolean("settings_general_appupdate"));

        pageHelper.release();
    }

    /**
     * Applies the selected theme to the app.
     * @param theme The selected theme, either "light" or "dark".
     */
    public final void applyTheme(String theme){

        // Fetch the theme primary color
        TypedValue primaryTypedValue = new TypedValue();
        int primaryColorResId;
        Resources.Theme themeDarkMode = getTheme();
        themeDarkMode.resolveAttribute( 2130969682, primaryTypedValue, true);
        primaryColorResId = primaryTypedValue.resourceId;
        int defaultColor = ResourceLookup.getColor(this, primaryColorResId);

        // Both buttons are reset to the primary tint first, so only the one tinted in the switch
        // stands out afterwards.
        lightThemeButton.setBackgroundTintList(ResourceLookup.getColorStateList(this, primaryColorResId));
        darkThemeButton.setBackgroundTintList(ResourceLookup.getColorStateList(this, primaryColorResId));
        // Switching on a null string throws, so theme must not be null when this is called.
        switch (theme){
            case "light":
                // Set app theme light
                preferences.putString("settings_app_theme", theme);
                lightThemeButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
            case "dark":
                // Set app theme dark
                preferences.putString("settings_app_theme", theme);
                darkThemeButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
            default:
                // Default setting app theme (Dark theme)
                preferences.putString("settings_app_theme", "dark");
                darkThemeButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
        }
    }
}
