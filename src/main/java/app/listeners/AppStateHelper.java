/*
 * Performs activity-bound chores for the one Activity given at construction: theming and content
 * setup, loading and subscribe dialogs, consent and banner ads, clipboard, assets and sharing. It
 * also provides static string helpers for escaping, file-type lookup, folder names and URLs. The
 * "isSubscribed" preference read by isSubscribed decides whether a banner is shown and whether the
 * back button appears in setContentViewWithTitle. showLoadingDialog and dismissLoadingDialog share
 * the dialogShowing flag and the dialog kept in dialogHelper.state, so they work as a pair.
 * applyTheme has to run before the layout is inflated, which setContentViewWithTitle ensures by
 * calling it first.
 */
package app.listeners;

import com.calraren.htmleditor.R;
import app.core.AdRequestBuilder;

import prefs.PreferenceHelper;
import com.google.android.ump.ConsentDebugSettings;

import app.callbacks.EditorLoadListener;

import com.google.android.ump.ConsentRequestParameters;

import com.google.android.gms.ads.internal.client.zzej;
import theme.ThemeApplier;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.InsetDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.play_billing.a_2;

import app.editor.EmojiInitListener;
import app.editor.ProjectCreator;
import app.signin.CallbackRegistry;
import app.projects.DialogDismissListener;
import app.filebrowser.ItemClickListener;
import app.dispatch.ScrollListener;
import app.solver.IntOps;
import app.tasks.TaskCallback;
import app.selrevio.template.ActionHandler;
import app.selrevio.template.ActivityTagResolver;
import app.consent.ConsentManager;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Helper class for an activity:
 *
 *
 * <pre>
 * - showing loading and subscription dialogs.
 *
 * - requesting consent and displaying the banner ad.
 *
 * - reading the subscription state from the preferences.
 *
 * - application theme setting.
 *
 * - copying text to the clipboard.
 *
 * - reading assets and sharing text.
 * </pre>
 */
public final class AppStateHelper {

    public final EmojiInitListener dialogHelper;
    public final AdRequestBuilder billingHelper;
    public final ScrollListener settingsHelper;
    public final ProjectCreator preferenceHelper;
    /**
     * Set to true once showLoadingDialog passes its guard and cleared by dismissLoadingDialog;
     * while it is true, further showLoadingDialog calls return without showing anything.
     */
    public boolean dialogShowing = false;
    public final Activity activity;
    /**
     * Assigned by loadBannerAd and null when the current layout has no banner_container, in which
     * case no AdView is created.
     */
    public FrameLayout bannerContainer;

    /**
     * Every helper is bound to this same activity. Several methods cast it to AppCompatActivity, so
     * any other Activity fails there with ClassCastException.
     */
    public AppStateHelper(Activity activity) {
        this.activity = activity;
        this.billingHelper = new AdRequestBuilder(activity);
        this.dialogHelper = new EmojiInitListener(activity);
        ScrollListener listener = new ScrollListener(25);
        listener.target = activity;
        this.settingsHelper = listener;
        this.preferenceHelper = new ProjectCreator(activity);
    }    
    
    /**
     * Escapes text for a double-quoted string literal. Backslashes are doubled first, then quotes
     * and newlines get a backslash, so the backslashes added in later steps are not doubled again.
     * For example, a"b\c followed by a newline becomes a\"b\\c\n. Null input throws
     * NullPointerException.
     */
    public static String escapeString(String textContent) {
        // In a regex replacement, the eight-backslash literal yields two literal backslashes for
        // each matched one.
        String escapedText = textContent.replaceAll("\\\\", "\\\\\\\\");
        escapedText = escapedText.replaceAll("\"", "\\\\\"");
        escapedText = escapedText.replace("\n", "\\n");

        return escapedText;
    }   

    /**
     * Maps a file name to a type code by the text after its last dot. "README" and "page." give 5
     * directly, ".css" is looked up as css, and an extension that matches none of the switch names
     * gives 4. Because the comparison is against those names, a file ending in ".other" or
     * ".no_extension" also gets 4 or 5.
     */
    public static int getFileType(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        // If file has no extension or the name ends with a dot
        if (dotIndex == -1 || dotIndex == fileName.length() - 1) {
            return 5;
        }
        String extension = fileName.substring(dotIndex + 1).toLowerCase();
        // File types: 1 html, 2 css, 3 js, 4 other, 5 no extension.
        for (int type : IntOps.copyPrefix(5)) {
            String typeName;
            switch (type) {
                case 1 -> typeName = "html";
                case 2 -> typeName = "css";
                case 3 -> typeName = "js";
                case 4 -> typeName = "other";
                case 5 -> typeName = "no_extension";
                // A value from copyPrefix outside 1 to 5 ends the lookup with a
                // NullPointerException, since throw null throws one.
                default -> throw null;
            }
            if (typeName.equalsIgnoreCase(extension)) {
                return type;
            }
        }
        return 4;
    }

    /**
     * Sanitizes a folder name by replacing invalid characters.
     */
    public static String sanitizeFolderName(final String folderName) {
        // Null, empty and whitespace-only names go straight to the default name.
        if (folderName == null || folderName.trim().isEmpty()) {
            return "New_Folder";
        }
        // Replace spaces and characters commonly invalid in file names.
        String sanitized = folderName.replaceAll("[/\\\\]", "_"); // Handle slashes and backslashes specifically
        // Everything except ASCII letters, digits, hyphen and underscore becomes an underscore.
        // For example, "My Docs/" becomes "My_Docs_" and then "My_Docs" after the trim below.
        sanitized = sanitized.replaceAll("[^a-zA-Z0-9-_]", "_"); // Replace other non-alphanumeric chars
        sanitized = sanitized.replaceAll("^[_-]+|[_-]+$", ""); // Trim leading/trailing underscores/hyphens

        // A name made only of invalid characters, such as "///", turns into "___", is trimmed to
        // nothing and falls back to the default here.
        if (sanitized.isEmpty()) {
            return "New_Folder"; // Fallback if sanitization results in empty string
        }
        return sanitized;
    }

    public static String normalizeUrl(final String url) {
        String urlSanitized = url.trim();

        // The optional scheme group never matters, because the pattern is matched only against the
        // host and not the full URL.
        Pattern pattern = Pattern.compile("^(https?://)?([\\w-]+\\.)+[\\w-]{2,}$", Pattern.CASE_INSENSITIVE);

        if (!urlSanitized.toLowerCase().startsWith("http://") && !urlSanitized.toLowerCase().startsWith("https://")) {
            urlSanitized = "http://" + urlSanitized;
        }

        try {
            URL urlO = new URL(urlSanitized);
            URI uri = urlO.toURI();
            String domain = uri.getHost();
            if (domain != null && pattern.matcher(domain).matches()) {
                return uri.toString();
            }
        } catch (Exception e) {
            // Not valid
        }

        return null;
    }
    
    /**
     * Copies text to the clipboard and shows a confirmation.
     *
     * @param textToCopy The file content to be copied.
     */
    public final void copyToClipboard(final String textToCopy) {
        final Context context = activity;
        // The clip label is fixed text; only textToCopy becomes the clip content.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("textToCopy", textToCopy);
        clipboard.setPrimaryClip(clip);

        final PreferenceHelper helper = new PreferenceHelper(activity);
        helper.show(2, "Success! Copied to your clipboard.");

    }

    /**
     * Shows a banner ad in banner_container for non-subscribers after starting a consent-info
     * update through the shared ConsentManager. Subscribers get the container emptied instead, and
     * no consent request is made for them.
     */
    public final void loadBannerAd() {
        Activity activity = this.activity;
        bannerContainer = (FrameLayout) activity.findViewById(R.id.banner_container);

        if (isSubscribed()) {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            return;
        }

        // The activity must be an AppCompatActivity; otherwise this cast throws.
        EmojiInitListener consentHelper = new EmojiInitListener((AppCompatActivity) activity);
        AppCompatActivity host = (AppCompatActivity) consentHelper.owner;
        // ConsentManager.instance is created on first use and reused by every later call.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(host);
        }
        ConsentManager consentManager = ConsentManager.instance;
        EditorLoadListener onConsentGathered = new EditorLoadListener(8, consentHelper, consentManager);

        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(host);
        debugSettings.a = 4;
        ((ArrayList) debugSettings.b).add("YOUR_TEST_DEVICE_HASHED_ID");
        debugSettings.b();

        ConsentRequestParameters requestParams = new ConsentRequestParameters();
        TaskCallback onUpdateSuccess = new TaskCallback(consentManager, host, onConsentGathered, 6);
        ActionHandler onUpdateFailure = new ActionHandler(onConsentGathered, 22);
        zzj consentInformation = (zzj) consentManager.consentInformation;
        // The update runs asynchronously; both onUpdateSuccess and onUpdateFailure receive
        // onConsentGathered, which carries consentHelper and consentManager.
        consentInformation.requestConsentInfoUpdate(host, requestParams, onUpdateSuccess, onUpdateFailure);
        // canRequestAds is read right after the request is issued, from consent already stored.
        // The getAndSet on consentHelper's flag lets the zzej call run at most once for this
        // helper, which is created anew on every call.
        if (consentInformation.canRequestAds() && !((AtomicBoolean) consentHelper.state).getAndSet(true)) {
            zzej.e().f((AppCompatActivity) consentHelper.owner, null);
        }

        ViewGroup container = bannerContainer;
        if (container != null) {
            final boolean isUserSubscribed = isSubscribed();

            AdView banner = new AdView(activity);
            banner.setAdSize(AdSize.BANNER);
            banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            if (isUserSubscribed) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                // Without usable consent, the banner is still added to the container but no ad
                // request is made.
                if (consentInformation.canRequestAds()) {
                    MobileAds.a(activity, new ActivityTagResolver(21));
                    a_2.r(new AdRequestBuilder(), banner);
                }
            }
            container.addView(banner);
        }
    }

    /**
     * Maps modes 1 to 4 to the text, Java, Python and Kotlin labels from resources; any other
     * value, such as 0, returns an empty string.
     */
    public final String getModeLabel(int selectedMode) {

        final Context context = activity;
        String modeLabel = "";

        if (selectedMode == 1) {
            modeLabel = context.getString(R.string.text_mode);
        }

        if (selectedMode == 2) {
            modeLabel = context.getString(R.string.java_mode);
        }
        if (selectedMode == 3) {
            modeLabel = context.getString(R.string.python_mode);
        }
        if (selectedMode == 4) {
            modeLabel = context.getString(R.string.kotlin_mode);
        }
        return modeLabel;
    }

    /**
     * Dismisses a dialog showed by this helper.
     */
    public final void dismissLoadingDialog() {
        // The flag is cleared before the dialog check, so a second call returns early even when no
        // dialog was ever stored.
        if (dialogShowing) {
            dialogShowing = false;
        } else {
            return;
        }

        // dialogHelper.state holds the dialog stored by showLoadingDialog and is reset to null
        // only when that dialog was still showing.
        AlertDialog alertDialog = (AlertDialog) dialogHelper.state;
        if (alertDialog != null && alertDialog.isShowing()) {
            ((AlertDialog) dialogHelper.state).dismiss();
            dialogHelper.state = null;
        }
    }

    /**
     * Apply settings on current activity and sets content main ui within specified layout.
     *
     * @param layout the rendered ui layout.
     * @param title  the title to display on ui.
     */
    public final void setContentViewWithTitle(int layout, String title) {
        // setTheme must come before setContentView because Android applies the theme while
        // inflating views; swapping these calls would inflate the layout with the previous theme.
        applyTheme();
        Activity activity = this.activity;
        activity.setContentView(layout);
        g.n_2.l();

        // The cast to AppCompatActivity makes a plain Activity throw here.
        ActionBar actionBar = ((AppCompatActivity) activity).q();
        Window window = activity.getWindow();

        ThemeApplier colorHelper = new ThemeApplier(activity);
        colorHelper.apply(actionBar, false);

        // The layout must contain text_title_editor and button_back_prenonce; a layout lacking
        // either makes the calls below throw NullPointerException.
        TextView titleView = (TextView) activity.findViewById(R.id.text_title_editor);
        titleView.setText(title);

        ImageButton imageButton = activity.findViewById(R.id.button_back_prenonce);
        final boolean isUserSubscribed = isSubscribed();
        // Subscribers never see this button; for everyone else, its visibility stays as the layout
        // declares it.
        if (isUserSubscribed) {
            imageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks if user has subscription.
     *
     * @return TRUE if the user has subscription, FALSE otherwise.
     */
    public final boolean isSubscribed() {
        // Reads "isSubscribed" from the SharedPreferences held by preferenceHelper and returns
        // false when the key was never written.
        return ((SharedPreferences) preferenceHelper.preferences).getBoolean("isSubscribed", false);
    }

    /**
     * Registers a callback bound to the host activity's lifecycle.
     */
    public final void observeSubscriptionState() {
        CallbackRegistry callback = new CallbackRegistry(this, 3);
        // The activity is used both as the AppCompatActivity and as the lifecycle owner, so it must
        // be both types.
        Activity activity = this.activity;
        ((AppCompatActivity) activity).i().a((LifecycleOwner) activity, callback);
    }

    /**
     * Reads a certain asset and converts it into string.
     *
     * @param fileName filename including extension (.html, .css, .js, etc...) for
     *                 example: "practice.html"
     * @return the string format content of asset.
     */
    public final String readAssetText(final String fileName) {

        // Stays empty when the asset cannot be opened or read; the stack trace is printed and the
        // empty text is returned.
        String text = "";
        try {
            // Read the contents of the asset file
            InputStream inputStream = activity.getAssets().open(fileName);
            // The asset is read into one buffer sized by available() and then decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            text = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Setup the theme of an activity.
     */
    public final void applyTheme() {

        Activity activity = this.activity;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        final String string = preferences.getString("settings_app_theme", "");

        // Falls back to the system mode when no stored value matches.
        int selectedThemeMode = 1;

        // Each candidate mode's name from a_2.e is compared with the stored setting, ignoring
        // case, and the first match wins.
        for (int themeMode : IntOps.copyPrefix(4)) {

            String appTheme = a_2.e(themeMode);

            if (appTheme.equalsIgnoreCase(string)) {

                selectedThemeMode = themeMode;
                break;
            }
        }

        // The chosen mode passes through IntOps.decrement before the switch, so the case labels
        // are compared with that result, not with the mode itself.
        switch (IntOps.decrement(selectedThemeMode)) {
            case 1 -> {
                activity.setTheme(R.style.Theme_AppSker_Black);
            }
            case 2 -> {
                activity.setTheme(R.style.Theme_AppSker_White);
            }
            case 3 -> {
                activity.setTheme(2132017480);
            }
            // Ordinal 0 and any unlisted ordinal both use DayNight.
            default -> {
                // default is system mode.
                activity.setTheme(R.style.Theme_AppSker_DayNight);

            }
        }
    }

    /**
     * Shares text through a chooser.
     *
     * @param sharedText the text to be shared, also used as the subject.
     * @param subject    the title of the chooser.
     */
    public final void shareText(final String sharedText, final String subject) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharedText);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);

        Activity activity = this.activity;
        activity.startActivity(Intent.createChooser(shareIntent, subject));
    }

    /**
     * Shows a non-cancelable loading dialog with the loading_message text; the dialogShowing guard
     * allows at most one at a time.
     */
    public final void showLoadingDialog() {
        final String message = activity.getString(R.string.loading_message);
        if (!dialogShowing) {
            // The flag is set before the finishing check, so when the activity is finishing or
            // destroyed no dialog appears, yet dialogShowing stays true until dismissLoadingDialog
            // is called.
            dialogShowing = true;
        } else {
            return;
        }

        EmojiInitListener builder = dialogHelper;

        Activity activity = (Activity) builder.owner;
        // A dialog needs a live activity window, so nothing is built for a finishing or destroyed
        // activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        View inflate = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_loading, null);

        TextView messageTextView = inflate.findViewById(R.id.text_loading_message);
        messageTextView.setText(message);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        AlertController.AlertParams alertController = ((AlertController.AlertParams)dialogBuilder.b);
        // The inflated layout becomes the dialog's custom view through the builder's params field
        // p.
        alertController.p = inflate;

        // The dialog is stored in builder.state before it is shown, so dismissLoadingDialog can
        // find and dismiss it; setCancelable(false) leaves that method as the way to close it.
        AlertDialog dialog = dialogBuilder.d();
        builder.state = dialog;
        ((InsetDrawable) dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
        ((AlertDialog) builder.state).setCancelable(false);
        ((AlertDialog) builder.state).show();
    }

    /**
     * The name is joined to the fixed sentence with a single space, so "Export." gives "Export.
     * You need to subscribe to the Pro version to use this feature."
     */
    public final void showProFeatureDialog(final String featureName) {

        String message = featureName + " You need to subscribe to the Pro version to use this feature.";
        showSubscribeDialog(message);
    }

    /**
     * Shows the subscribe dialog with the message in text_view. The agree button is handled by an
     * ItemClickListener that gets this helper and the dialog, and the cancel button by a
     * DialogDismissListener bound to the dialog.
     */
    public final void showSubscribeDialog(final String message) {

        Activity activity = this.activity;

        final View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_subscribe, null);
        final TextView messageTextView = dialogView.findViewById(R.id.text_view);
        messageTextView.setText(message);

        Button agreeButton = dialogView.findViewById(R.id.button_agree);
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams alert = ((AlertController.AlertParams) builder.b);
        alert.p = dialogView;
        alert.k = true;

        AlertDialog alertDialog = builder.d();

        // The decor background is cast to InsetDrawable and made fully transparent so only the
        // custom layout shows; a different background type would throw ClassCastException.
        Window dialogWindow = alertDialog.getWindow();
        ((InsetDrawable) dialogWindow.getDecorView().getBackground()).setAlpha(0);

        alertDialog.show();

        // Listeners are attached after show(), which works because the buttons belong to
        // dialogView, the same view the dialog displays.
        agreeButton.setOnClickListener(new ItemClickListener(5, this, alertDialog));
        cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 7));
    }
}
