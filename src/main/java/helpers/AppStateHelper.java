package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.editor.ProjectCreator;

/**
 * Page and pro-state helper of one screen. The page work (theme, content view with title, banner)
 * is done by the screen helper of app.listeners; the pro state is read from "app_preferences".
 */
public final class AppStateHelper {
    public final Activity activity;
    public final Context context;
    public final ProjectCreator preferences;
    public final ProjectCreator prefsStore;
    public final app.listeners.AppStateHelper page;

    public AppStateHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // preferences and prefsStore are the same object, so both names reach one store.
        this.preferences = new ProjectCreator(activity);
        this.prefsStore = this.preferences;
        this.page = new app.listeners.AppStateHelper(activity);
    }

    /** Source text as shown in a text view; a null source stays null. */
    public static String format(String source) {
        // Returns the text unchanged.
        return source;
    }

    public final boolean isProVersion() {
        // A missing key reads as false, so a fresh install is not pro.
        return ((SharedPreferences) this.preferences.preferences).getBoolean("isProVersion", false);
    }

    public final boolean isPremium() {
        return this.page.isSubscribed();
    }

    public final boolean isProUser() {
        // Follows the subscription, not the isProVersion flag.
        return isPremium();
    }

    /** Whether a rewarded ad is loaded; the ad service here loads none. */
    public final boolean isLoaded() {
        // Always false, so no rewarded ad is ever offered.
        return false;
    }

    /** The resting tint of the quiz answer options. */
    public final int defaultColor() {
        // Opaque ARGB colour: alpha FF, then RGB E3F2FD.
        return 0xFFE3F2FD;
    }

    public final boolean shouldHideExtras() {
        // Extras are hidden for subscribers only.
        return isPremium();
    }

    /** Applies the chosen app theme; must run before the content view is set. */
    public final void prepare() {
        this.page.applyTheme();
    }

    /**
     * Same as prepare, so it must also run before the content view is set.
     */
    public final void setup() {
        prepare();
    }

    /**
     * Same as prepare.
     */
    public final void prepareWindow() {
        prepare();
    }

    public final void setupPage(int layout, String title) {
        this.page.setContentViewWithTitle(layout, title);
    }

    /** Loads the banner unless the user is subscribed; runs after the views are set up. */
    public final void complete() {
        this.page.loadBannerAd();
    }

    /**
     * Same as complete.
     */
    public final void finishSetup() {
        complete();
    }

    /**
     * Same as complete.
     */
    public final void onReady() {
        complete();
    }

    public final void shareText(String text, String subject) {
        this.page.shareText(text, subject);
    }

    public final void showMessage(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    /** Resource text of a default file, with its line markers turned into line breaks. */
    public final String prepareContent(String text) {
        // Every marker is replaced; a null text throws.
        return text.replace("<ALOASK-NEW-LINE-TAG>", "\n");
    }

    public final String formatCode(String text) {
        // Same as prepareContent.
        return prepareContent(text);
    }
}
