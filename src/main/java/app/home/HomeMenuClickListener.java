/*
 * Turns a click on one home-screen view into an action, chosen by the integer code that
 * HomeFragment assigned when it built the listener. Nothing is kept between clicks: each onClick
 * reads the fragment's public helpers (navigator, AppStateHelper, project store, username) at
 * click time, so the fragment's view setup must already have set them. Most codes hand an activity
 * or a prepared Intent to the navigator. A few start intents directly, for rating, sharing,
 * mailing support or opening the pro-version page. One shows a username dialog, and one rebuilds
 * the quick-editor project before opening it.
 */
package app.home;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.core.AdRequestBuilder;
import app.filebrowser.FileActionListener;
import app.projects.DialogDismissListener;

import storage.AssetStorage;
import helpers.AppStateHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;
import com.calraren.htmleditor.features.editor_settings.EditorSettingsActivity;
import com.calraren.htmleditor.features.help.HelpActivity;
import com.calraren.htmleditor.features.html_games.HTMLGamesActivity;
import com.calraren.htmleditor.features.http_request.HttpRequestActivity;
import com.calraren.htmleditor.features.inapp_browser.InputWebsiteAddressActivity;
import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity;
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity;
import com.calraren.htmleditor.features.wysiwyg_editor.WysiwygActivity;
import com.calraren.htmleditor.quiz.QuizActivity;
import com.calraren.htmleditor.settings.about.AboutAppActivity;
import com.calraren.htmleditor.settings.settings.AppSettingsActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value outside 0 to 26 falls to the default branch.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Every case ends in return, so exactly one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Upgrade card: unlike codes 10 and 12, this goes through the navigator rather than a
            // locally built VIEW intent.
            case 0:
                this.fragment.navigator.openProVersion();
                return;
            case 1:
                // The getClass() result is discarded; the call throws NullPointerException here if
                // the navigator is null. The same pattern repeats in the cases below.
                AdRequestBuilder adRequestBuilder = this.fragment.navigator;
                adRequestBuilder.getClass();
                adRequestBuilder.openActivity(new WysiwygActivity(), false);
                return;
            // Profile layout: shows a dialog built from the username input layout, prefilled with
            // the fragment's current username.
            case 2:
                final HomeFragment homeFragment = this.fragment;
                // Inflated with a null parent because the dialog supplies its own container for
                // the view.
                View viewInflate = LayoutInflater.from(homeFragment.M()).inflate(R.layout.layout_input_username, (ViewGroup) null);
                final EditText editText = (EditText) viewInflate.findViewById(R.id.edit_username);
                editText.setText(homeFragment.username);
                Button button = (Button) viewInflate.findViewById(R.id.text_ok);
                Button button2 = (Button) viewInflate.findViewById(R.id.text_cancel);
                FragmentActivity activity = homeFragment.M();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                AlertController.AlertParams alertParams = (AlertController.AlertParams) alertDialogBuilder.b;
                alertParams.p = viewInflate;
                alertParams.k = true;
                final AlertDialog alertDialogD = alertDialogBuilder.d();
                // Make the dialog window background transparent
                ((InsetDrawable) alertDialogD.getWindow().getDecorView().getBackground()).setAlpha(0);
                alertDialogD.show();
                // The OK handler receives the fragment, the edit box and this dialog with code 3,
                // and the cancel handler receives only the dialog with code 4; the codes select
                // behaviour inside those listener classes.
                button.setOnClickListener(new FileActionListener(homeFragment, editText, alertDialogD, 3));
                button2.setOnClickListener(new DialogDismissListener(alertDialogD, 4));
                return;
            case 3:
                AdRequestBuilder adRequestBuilder2 = this.fragment.navigator;
                adRequestBuilder2.getClass();
                adRequestBuilder2.openActivity(new QuizActivity(), false);
                return;
            case 4:
                AdRequestBuilder adRequestBuilder3 = this.fragment.navigator;
                adRequestBuilder3.getClass();
                adRequestBuilder3.openActivity(new HTMLGamesActivity(), false);
                return;
            case 5:
                AdRequestBuilder adRequestBuilder4 = this.fragment.navigator;
                adRequestBuilder4.getClass();
                adRequestBuilder4.openActivity(new AppSettingsActivity(), false);
                return;
            case 6:
                AdRequestBuilder adRequestBuilder5 = this.fragment.navigator;
                adRequestBuilder5.getClass();
                adRequestBuilder5.openActivity(new AboutAppActivity(), false);
                return;
            // Appends the package string to the play_store string resource and opens the result as
            // a URI with a VIEW intent, so the system picks the handling app.
            case 7:
                Fragment rateFragment = this.fragment;
                String str = rateFragment.p().getString(R.string.play_store) + "com.example.htmleditor";
                rateFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return;
            // Passes the same concatenated text as code 7, plus a prompt string, to the helper's
            // shareText.
            case 8:
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.helper.shareText(homeFragment2.p().getString(R.string.play_store) + "com.example.htmleditor", "Share this app using");
                return;
            // Support mail: EXTRA_EMAIL must be a String array even for one recipient. With an
            // app_name of "Editor", for example, the subject becomes "Support - Editor".
            case 9:
                Fragment supportFragment = this.fragment;
                String str2 = "Support - " + supportFragment.p().getString(R.string.app_name);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@devteam.example"});
                intent.putExtra("android.intent.extra.SUBJECT", str2);
                intent.putExtra("android.intent.extra.TEXT", "Hi Example Team,\n");
                // The message/rfc822 type limits matching apps to mail clients, and createChooser
                // lets the user pick one each time.
                intent.setType("message/rfc822");
                supportFragment.startActivity(Intent.createChooser(intent, "Choose an Email client"));
                return;
            // Pro card: builds the VIEW intent here and starts it through the helper's context
            // rather than the fragment; case 12 repeats this exactly for the banner.
            case 10:
                HomeFragment homeFragment3 = this.fragment;
                AppStateHelper appStateHelper = homeFragment3.helper;
                String string = homeFragment3.p().getString(R.string.about_pro_version_url);
                appStateHelper.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string));
                appStateHelper.context.startActivity(intent2);
                return;
            // Code images editor card. Codes 11, 19, 25, 26 and the default pass 2, 3, 6, 4 and 5
            // to openFeature, respectively.
            case 11:
                this.fragment.navigator.openFeature(2);
                return;
            case 12:
                HomeFragment homeFragment4 = this.fragment;
                AppStateHelper appStateHelper2 = homeFragment4.helper;
                String string2 = homeFragment4.p().getString(R.string.about_pro_version_url);
                appStateHelper2.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(string2));
                appStateHelper2.context.startActivity(intent3);
                return;
            case 13:
                AdRequestBuilder adRequestBuilder6 = this.fragment.navigator;
                adRequestBuilder6.getClass();
                adRequestBuilder6.openActivity(new HelpActivity(), false);
                return;
            case 14:
                AdRequestBuilder adRequestBuilder7 = this.fragment.navigator;
                adRequestBuilder7.getClass();
                adRequestBuilder7.openActivity(new ViewAllSelreVioActivity(), false);
                return;
            case 15:
                AdRequestBuilder adRequestBuilder8 = this.fragment.navigator;
                adRequestBuilder8.getClass();
                adRequestBuilder8.openActivity(new EditorSettingsActivity(), false);
                return;
            case 16:
                HomeFragment homeFragment5 = this.fragment;
                // Recreate the quick editor project with its default files
                if (homeFragment5.projectStore.exists("AloaskQuickHTMLEditor")) {
                    // Deleting first removes files left from an earlier session before the three
                    // defaults are written.
                    homeFragment5.projectStore.deleteFolder("AloaskQuickHTMLEditor");
                }
                AssetStorage assetStorage = homeFragment5.projectStore;
                AppStateHelper appStateHelper3 = homeFragment5.helper;
                // Each file's text comes from a string resource passed through prepareContent;
                // createFile takes the file name, then the content, then the folder name.
                assetStorage.createFile("index.html", appStateHelper3.prepareContent(appStateHelper3.context.getString(R.string.new_html_file_content)), "AloaskQuickHTMLEditor");
                AssetStorage assetStorage2 = homeFragment5.projectStore;
                AppStateHelper appStateHelper4 = homeFragment5.helper;
                assetStorage2.createFile("style.css", appStateHelper4.prepareContent(appStateHelper4.context.getString(R.string.new_css_file_content)), "AloaskQuickHTMLEditor");
                AssetStorage assetStorage3 = homeFragment5.projectStore;
                AppStateHelper appStateHelper5 = homeFragment5.helper;
                assetStorage3.createFile("script.js", appStateHelper5.prepareContent(appStateHelper5.context.getString(R.string.new_js_file_content)), "AloaskQuickHTMLEditor");
                // Runs only after all three files have been created, so the editor opens on the
                // freshly written project.
                homeFragment5.navigator.openQuickEditor();
                return;
            case 17:
                AdRequestBuilder adRequestBuilder9 = this.fragment.navigator;
                adRequestBuilder9.getClass();
                // The navigator's context is cast to Activity, so it must be one or this throws
                // ClassCastException. Codes 21 and 22 open the same activity with "json" and "md"
                // as editor_type.
                Intent intent4 = new Intent((Activity) adRequestBuilder9.context, (Class<?>) QuickCodeEditorActivity.class);
                intent4.putExtra("editor_type", "javascript");
                adRequestBuilder9.launchIntent(intent4, false);
                return;
            case 18:
                AdRequestBuilder adRequestBuilder10 = this.fragment.navigator;
                adRequestBuilder10.getClass();
                Intent intent5 = new Intent((Activity) adRequestBuilder10.context, (Class<?>) InputWebsiteAddressActivity.class);
                // Codes 18 and 24 open the same address-input activity and differ only in the
                // argument (1 or 2) used to produce the feature-type extra.
                intent5.putExtra("website_address_feature_type", com.google.android.gms.internal.play_billing.a_2.w(1));
                adRequestBuilder10.launchIntent(intent5, false);
                return;
            case 19:
                this.fragment.navigator.openFeature(3);
                return;
            case 20:
                AdRequestBuilder adRequestBuilder11 = this.fragment.navigator;
                adRequestBuilder11.getClass();
                adRequestBuilder11.openActivity(new HttpRequestActivity(), false);
                return;
            case 21:
                AdRequestBuilder adRequestBuilder12 = this.fragment.navigator;
                adRequestBuilder12.getClass();
                Intent intent6 = new Intent((Activity) adRequestBuilder12.context, (Class<?>) QuickCodeEditorActivity.class);
                intent6.putExtra("editor_type", "json");
                adRequestBuilder12.launchIntent(intent6, false);
                return;
            case 22:
                AdRequestBuilder adRequestBuilder13 = this.fragment.navigator;
                adRequestBuilder13.getClass();
                Intent intent7 = new Intent((Activity) adRequestBuilder13.context, (Class<?>) QuickCodeEditorActivity.class);
                intent7.putExtra("editor_type", "md");
                adRequestBuilder13.launchIntent(intent7, false);
                return;
            case 23:
                AdRequestBuilder adRequestBuilder14 = this.fragment.navigator;
                adRequestBuilder14.getClass();
                adRequestBuilder14.openActivity(new PhotoToCodeActivity(), false);
                return;
            case 24:
                AdRequestBuilder adRequestBuilder15 = this.fragment.navigator;
                adRequestBuilder15.getClass();
                Intent intent8 = new Intent((Activity) adRequestBuilder15.context, (Class<?>) InputWebsiteAddressActivity.class);
                intent8.putExtra("website_address_feature_type", com.google.android.gms.internal.play_billing.a_2.w(2));
                adRequestBuilder15.launchIntent(intent8, false);
                return;
            case 25:
                this.fragment.navigator.openFeature(6);
                return;
            case 26:
                this.fragment.navigator.openFeature(4);
                return;
            // Reached by code 27 (the mementos card) and by any code not listed above.
            default:
                this.fragment.navigator.openFeature(5);
                return;
        }
    }
}
