/*
 * Shows the app settings page: four theme options, exactly one of them marked selected, and an
 * update-check box. On create, the stored theme name is compared with the name a_2.e gives for
 * each mode from IntOps.copyPrefix(4). The matching mode goes through applyTheme, which marks its
 * option and also writes its name back to FileStorageHelper under settings_app_theme. All four
 * options and the check box share OptionClickListener, told apart by indexes 0 to 4. Views must be
 * bound before applyTheme runs, because it touches all four options.
 */
package com.calraren.htmleditor.settings.settings;

import app.core.AdRequestBuilder;

import callbacks.AdsCallback;

import app.tasks2.DispatchRunnable;

import app.solver.IntOps;

import options.OptionClickListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomOptionView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import storage.FileStorageHelper;

public class AppSettingsActivity
        extends AppCompatActivity {

    // Default States
    public static final int defaultValue = 0;

    // Header
    public AppStateHelper pageHelper;

    // Activity Views
    public CheckBox updateCheckBox;
    public CustomOptionView systemThemeOption, darkThemeOption, lightThemeOption, amoledThemeOption;
    /**
     * Written by applyTheme, so it must exist before applyTheme is first called.
     */
    public FileStorageHelper preferences;

    // Factor Selections
    public int selectedTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) EdgeToEdge.a(this);
        super.onCreate(savedInstanceState);

        // Header Initializations
        pageHelper = new AppStateHelper(this);
        pageHelper.setupPage(R.layout.application_active, "App Settings");

        // Setup Ad Banner
        AdView adView = (AdView) findViewById(R.id.ad_view);
        if (pageHelper.isProUser()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdsCallback(20));
            a_2.r(new AdRequestBuilder(), adView);
        }

        // Activity Initializations
        preferences = new FileStorageHelper(this);

        // Custom Settings
        String theme = preferences.getString("settings_app_theme");
        // If no mode's name matches the stored value, for example when none was stored, the loop
        // below leaves selectedTheme at 1.
        int[] allThemes = IntOps.copyPrefix(4);

        // Pick the first theme whose name matches the stored one, else fall back to 1, the system mode
        selectedTheme = 1;
        for (int m : allThemes) {
            int currentMode = m;
            if (a_2.e(currentMode).equalsIgnoreCase(theme)) {
                selectedTheme = currentMode;
                break;
            }
        }

        // Activity View Initializations
        systemThemeOption = (CustomOptionView) findViewById(R.id.system_default);
        darkThemeOption = (CustomOptionView) findViewById(R.id.dark_theme);
        lightThemeOption = (CustomOptionView) findViewById(R.id.light_theme);
        amoledThemeOption = (CustomOptionView) findViewById(R.id.pitch_black);

        systemThemeOption.setOnClickListener(new OptionClickListener(this, 0));
        darkThemeOption.setOnClickListener(new OptionClickListener(this, 1));
        lightThemeOption.setOnClickListener(new OptionClickListener(this, 2));
        amoledThemeOption.setOnClickListener(new OptionClickListener(this, 3));

        // Runs after all four options are bound and preferences exists; it also rewrites
        // settings_app_theme, so opening the page stores the resolved name even when the stored
        // one matched nothing.
        applyTheme(selectedTheme);

        updateCheckBox = (CheckBox) findViewById(R.id.update_check);
        updateCheckBox.setOnClickListener(new OptionClickListener(this, 4));
        // The box mirrors settings_general_appupdate; its listener takes index 4, after the four
        // theme indexes.
        updateCheckBox.setChecked(preferences.getBoolean("settings_general_appupdate"));

        pageHelper.finishSetup();
    }

    public final void scheduleRestart() {
        // new Handler() binds to the calling thread's Looper, so DispatchRunnable with index 21
        // runs on that thread after at least 500 ms.
        new Handler().postDelayed(new DispatchRunnable(this, 21), 500);
    }

    public final void applyTheme(int mode) {
        // All four options are cleared first, so only the one picked below stays selected.
        systemThemeOption.setSelected(false);
        darkThemeOption.setSelected(false);
        lightThemeOption.setSelected(false);
        amoledThemeOption.setSelected(false);

        // The branch is picked by the value IntOps.decrement derives from mode, while the stored
        // name comes from a_2.e on the undecremented mode; for example, if actualMode is 2,
        // a_2.e(mode) is written and only the light option is selected.
        int actualMode = IntOps.decrement(mode);
        String currentPreference = a_2.e(mode);

        switch (actualMode) {
            case 0:
                preferences.putString("settings_app_theme", currentPreference);
                systemThemeOption.setSelected(true);
                break;
            case 1:
                preferences.putString("settings_app_theme", currentPreference);
                darkThemeOption.setSelected(true);
                break;
            case 2:
                preferences.putString("settings_app_theme", currentPreference);
                lightThemeOption.setSelected(true);
                break;
            case 3:
                preferences.putString("settings_app_theme", currentPreference);
                amoledThemeOption.setSelected(true);
                break;
            // This branch writes the literal name dark instead of a_2.e(mode).
            default:
                // Any other mode falls back to the dark theme
                preferences.putString("settings_app_theme", "dark");
                darkThemeOption.setSelected(true);
        }
    }
}
