/*
 * One click listener for many screens. onClick switches on tag and casts owner to the screen or
 * view that tag belongs to. It then starts an activity, finishes one, or changes the owner's
 * views. Owner and tag must be paired correctly at construction, because a mismatched pair fails
 * the cast on click. Tags without a case, such as 1 to 3, do nothing.
 */
package app.selrevio.template;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import app.filebrowser.FileExplorer;
import app.listeners.AppStateHelper;
import app.work.ResponseRunnable;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.calraren.htmleditor.custom_views.CustomOptionView;
import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;
import com.calraren.htmleditor.features.code_projects.ProjectTypeActivity;
import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;
import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;
import com.calraren.htmleditor.features.html_games.HTMLGamesActivity;
import com.calraren.htmleditor.features.inapp_browser.InputWebsiteAddressActivity;
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity;
import com.calraren.htmleditor.features.recyclerview.ViewPostActivity;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;
import com.calraren.htmleditor.html_practice.HTMLPracticeActivity;
import com.calraren.htmleditor.quiz.QuizActivity;
import com.calraren.htmleditor.quiz.QuizInfoActivity;
import com.calraren.htmleditor.quiz.QuizQuestionActivity;

import java.util.Random;

import tutorial.TutorialAdapter;

/** Click listener shared by many screens; the tag picks the action for the owner. */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int tag;

    public ClickListener(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            // Opens the project details screen for the default template. It passes the template
            // path and the project type this screen was opened with, or DEFAULT_TYPE when the
            // intent has none.
            case 0: {
                CodeProjectTemplatesActivity activity = (CodeProjectTemplatesActivity) this.owner;
                Intent intent = new Intent(activity, CreateUpdateProjectDetailsActivity.class);
                intent.putExtra("code_project_type", activity.getIntent().getIntExtra("code_project_type", CodeProjectTemplatesActivity.DEFAULT_TYPE));
                intent.putExtra("template_path", activity.defaultPageName);
                activity.activityHelper.launch(intent, false);
                return;
            }
            // Both tags only close the owning activity.
            case 4:
            case 6:
                ((Activity) this.owner).finish();
                return;
            case 5:
                ((HTMLGamesActivity) this.owner).openWebView(view);
                return;
            case 7: {
                InputWebsiteAddressActivity activity = (InputWebsiteAddressActivity) this.owner;
                // A null from normalizeUrl marks the address as invalid. The field then shows the
                // error and nothing is launched. A valid address clears any earlier error.
                String url = AppStateHelper.normalizeUrl(activity.addressInput.getText().toString());
                if (url == null) {
                    activity.addressLayout.setError("Enter a valid website address");
                    return;
                }
                activity.addressLayout.setError(null);
                Intent intent;
                // featureType 2 opens the address in the HTML runner with view-source enabled,
                // passed as the string "true". Any other value opens the view-source screen
                // directly.
                if (activity.featureType == 2) {
                    intent = new Intent(activity, RunHTMLCodeActivity.class);
                    intent.putExtra("loading_type", "WEBSITE_ADDRESS");
                    intent.putExtra("title_or_url", url);
                    intent.putExtra("is_view_source_enabled", "true");
                } else {
                    intent = new Intent(activity, ViewSourceActivity.class);
                    intent.putExtra("website_address", url);
                }
                activity.adRequestBuilder.launch(intent, false);
                return;
            }
            case 8: {
                QuickCodeEditorActivity activity = (QuickCodeEditorActivity) this.owner;
                // The ResponseRunnable runs synchronously on the click's thread with the editor's
                // current text.
                new ResponseRunnable(3, activity, activity.codeEditor.getText()).run();
                return;
            }
            case 9: {
                ViewPostActivity activity = (ViewPostActivity) this.owner;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The post title becomes the clip label, and the post code becomes its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.postTitle, activity.postCode));
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            }
            case 10:
                ((FileExplorer) this.owner).dialog.dismiss();
                return;
            case 11: {
                HTMLPracticeActivity activity = (HTMLPracticeActivity) this.owner;
                // nextInt(length) yields a value from 0 to length-1, so the new pick can repeat
                // the current design. An empty designs array makes nextInt throw.
                activity.currentDesign = activity.designs[new Random().nextInt(activity.designs.length)];
                // Using the asset folder as the base URL lets relative links in the design resolve
                // to bundled assets.
                activity.designView.loadDataWithBaseURL("file:///android_asset/", activity.currentDesign, "text/html", "UTF-8", null);
                return;
            }
            case 12:
                ((TutorialAdapter) this.owner).navigator.openSubscriptionPage();
                return;
            case 13: {
                QuizInfoActivity activity = (QuizInfoActivity) this.owner;
                Intent intent = new Intent(activity, QuizQuestionActivity.class);
                // The three spinner choices are sent as their displayed text, not as numbers.
                intent.putExtra("number_of_questions", activity.questionCountSpinner.getText().toString());
                intent.putExtra("question_time", activity.timeSpinner.getText().toString());
                intent.putExtra("points_allotment", activity.pointsSpinner.getText().toString());
                intent.putExtra("quiz_json", activity.quizJson);
                activity.navigator.launch(intent, true);
                return;
            }
            case 15: {
                Activity activity = (Activity) this.owner;
                activity.startActivity(new Intent(activity, QuizActivity.class));
                // Finishing right after starting leaves the quiz screen in place of this one.
                activity.finish();
                return;
            }
            case 18:
                ((SearchView) this.owner).setQuery("", false);
                return;
            case 19:
                ((HomeActivity) this.owner).prefsHelper.openProVersion();
                return;
            case 21:
                ((CustomButton) this.owner).performClick();
                return;
            case 23: {
                ProjectTypeActivity activity = (ProjectTypeActivity) this.owner;
                int type = 0;
                // The loop does not stop at the first match. With several options selected the
                // last one wins, and with none selected the type stays 0. For example, options 1
                // and 3 selected give type 3.
                for (int i = 0; i < activity.optionList.size(); i++) {
                    CustomOptionView option = activity.optionList.get(i);
                    if (option.isSelected()) {
                        type = i;
                    }
                }
                Intent intent = new Intent(activity, CodeProjectTemplatesActivity.class);
                intent.putExtra("code_project_type", type);
                activity.navigator.launch(intent, false);
                return;
            }
            case 24: {
                ViewAllSelreVioActivity activity = (ViewAllSelreVioActivity) this.owner;
                // Opens the project type screen through the owner's settingsManager.
                activity.settingsManager.launch(new Intent(activity, ProjectTypeActivity.class), false);
                return;
            }
            // Unlisted tags are ignored and do not fail.
            default:
                return;
        }
    }
}
