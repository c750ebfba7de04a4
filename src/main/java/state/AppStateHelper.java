/*
 * Wraps one activity's state: the theme and banner ad through app.listeners.AppStateHelper, and
 * the pro and subscription flags in the private app_preferences file. It also covers the signed-in
 * account, connectivity, Play services availability and some text helpers. Several method names
 * are aliases: initialize, init, prepare and beforeLayout apply the theme, and afterLayout,
 * finishSetup and release load the banner ad. The isPremium family all return the same result.
 */
package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Per-screen state helper: theme before the layout, the pro/subscription state kept in the
 * app_preferences file, the signed-in account, connectivity and a few text actions.
 */
public final class AppStateHelper {
    public final Activity activity;
    public final Context context;
    public final Holder holder;
    public final Account account;
    public final Network network;
    /**
     * Fully qualified because it has the same simple name as this class.
     */
    public final app.listeners.AppStateHelper helper;

    public AppStateHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.holder = new Holder(activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
        this.account = new Account();
        this.network = new Network(activity);
        this.helper = new app.listeners.AppStateHelper(activity);
    }

    /** The pro-state preferences and their editor. */
    public static final class Holder {
        public final SharedPreferences preferences;
        public final SharedPreferences.Editor editor;

        public Holder(SharedPreferences preferences) {
            this.preferences = preferences;
            // One editor is created per helper and reused, so every write from refresh goes
            // through it.
            this.editor = preferences.edit();
        }
    }

    public static final class Account {
        public final boolean isSignedIn() {
            // Only reflects whether a user is signed in at the moment of the call.
            return FirebaseAuth.getInstance().getCurrentUser() != null;
        }
    }

    public static final class Network {
        public final Context context;

        public Network(Context context) {
            this.context = context;
        }

        public final boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager or no active network both give false.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    public final void initialize() {
        helper.applyTheme();
    }

    public final void init() {
        helper.applyTheme();
    }

    public final void prepare() {
        helper.applyTheme();
    }

    public final void beforeLayout() {
        helper.applyTheme();
    }

    /** Re-reads the subscription state; the pro flag stays as stored. */
    public final void refresh() {
        // Reads the stored flag and writes the same value back with apply, which is asynchronous.
        // A missing key is written as false.
        holder.editor.putBoolean("isSubscribed", isSubscribed()).apply();
    }

    public final void update() {
        refresh();
    }

    public final void afterLayout() {
        helper.loadBannerAd();
    }

    public final void finishSetup() {
        helper.loadBannerAd();
    }

    public final void release() {
        helper.loadBannerAd();
    }

    public final boolean isSubscribed() {
        return holder.preferences.getBoolean("isSubscribed", false);
    }

    public final boolean isProVersion() {
        return holder.preferences.getBoolean("isProVersion", false);
    }

    /**
     * True when either flag is stored as true. Both flags default to false when absent.
     */
    public final boolean isPremium() {
        return isSubscribed() || isProVersion();
    }

    public final boolean isPremiumSync() {
        return isPremium();
    }

    public final boolean hasPremium() {
        return isPremium();
    }

    public final boolean isAdFree() {
        return isPremium();
    }

    public final boolean isActive() {
        return isPremium();
    }

    public final boolean isServiceAvailable() {
        // 0 is ConnectionResult.SUCCESS, so any other status, including an outdated Play services
        // install, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public final void copyToClipboard(String text) {
        helper.copyToClipboard(text);
    }

    public final void shareText(String text, String subject) {
        helper.shareText(text, subject);
    }

    public final String processTemplate(String template) {
        // Every occurrence of the marker tag becomes a newline.
        return template.replace("<ALOASK-NEW-LINE-TAG>", "\n");
    }

    public final String sanitizeCode(String code) {
        // Same replacement as processTemplate, except that null gives an empty string.
        return code == null ? "" : code.replace("<ALOASK-NEW-LINE-TAG>", "\n");
    }
}
