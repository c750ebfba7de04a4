package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import premium.PremiumFeatures;

/**
 * Pro state and setup of the code-project form screens.
 */
public final class AppStateHelper {
    public final Activity activity;
    public final Context context;
    public final SharedPreferences preferences;

    public AppStateHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.preferences = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public final boolean isPremium() {
        return preferences.getBoolean("isSubscribed", false);
    }

    public final boolean isAdFree() {
        return isPremium();
    }

    /** Applies the chosen app theme; call before setContentView. */
    public final void applyTheme() {
        new app.listeners.AppStateHelper(activity).applyTheme();
    }

    public final void onSetupComplete() {
    }

    /** Turns stored code, with its line markers, into file text. */
    public final String formatCode(String code) {
        return code.replace("<ALOASK-NEW-LINE-TAG>", "\n");
    }

    /** Name of the project type with the given value, from the project type list. */
    public final String getProjectTypeName(int type) {
        return activity.getResources().getStringArray(2130903049)[type - 1];
    }

    public final void showPremiumDialog(PremiumFeatures feature) {
        new app.listeners.AppStateHelper(activity).showProFeatureDialog(feature.label);
    }
}
