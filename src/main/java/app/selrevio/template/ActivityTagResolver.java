/*
 * Maps an integer index to one activity class and reads a static int field of that class, with no
 * other effect. The index is fixed at construction, and resolve() switches on it each time it is
 * called. Indexes 0 to 28 each name a class, and every other value, negatives included, reaches
 * the default branch. The value read lives only in a local that ends with its branch. So a call's
 * effect is the class loading, and for a non-constant field the class initialization, that the
 * read causes.
 */
package app.selrevio.template;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;
import com.calraren.htmleditor.features.code_projects.ProjectTemplateActivity;
import com.calraren.htmleditor.features.code_projects.ProjectTypeActivity;
import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;
import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;
import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;
import com.calraren.htmleditor.features.help.HelpActivity;
import com.calraren.htmleditor.features.html_games.HTMLGamesActivity;
import com.calraren.htmleditor.features.http_request.HttpRequestActivity;
import com.calraren.htmleditor.features.http_request.HttpResponseActivity;
import com.calraren.htmleditor.features.inapp_browser.InputWebsiteAddressActivity;
import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity;
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity;
import com.calraren.htmleditor.features.quick_code_editor.javascript_runner.JavaScriptRunnerActivity;
import com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer.JsonTreeViewerActivity;
import com.calraren.htmleditor.features.quick_code_editor.markdown_viewer.MarkdownViewerActivity;
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;
import com.calraren.htmleditor.features.recyclerview.ViewHTMLProjectActivity;
import com.calraren.htmleditor.features.recyclerview.ViewPostActivity;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;
import com.calraren.htmleditor.learn_html.LearnActivity;
import com.calraren.htmleditor.quiz.QuizActivity;
import com.calraren.htmleditor.quiz.QuizInfoActivity;
import com.calraren.htmleditor.quiz.QuizQuestionActivity;
import com.calraren.htmleditor.quiz.QuizResultActivity;
import com.calraren.htmleditor.settings.settings.AppSettingsActivity;
import com.calraren.htmleditor.webview.WebViewActivity;

public final class ActivityTagResolver {
    /**
     * Set once and final, so every call of resolve() on one instance takes the same branch.
     */
    public final int index;

    /**
     * Any int is accepted with no range check here; values outside 0 to 28 are not rejected but
     * handled by the default branch.
     */
    public ActivityTagResolver(int index) {
        this.index = index;
    }
    private final void doNothing() {
    }
    // Reads a static field of the selected activity class.
    public final void resolve() {
        // Example: an instance built with 5 reads InputWebsiteAddressActivity.DEFAULT_FEATURE and
        // returns, while one built with 29 or -1 lands in the default branch and reads
        // ViewCodeProjectActivity.NO_ID.
        switch (index) {
            case 0: {
                // The JVM initializes a class on the first read of one of its static fields that
                // is not a compile-time constant, so a branch can run that class's static
                // initializers; a later call finds the class already initialized and only reads
                // the field.
                int i = CodeProjectTemplatesActivity.DEFAULT_TYPE;
                return;
            }
            case 1: {
                int i = HelpActivity.defaultCode;
                return;
            }
            case 2: {
                int i = HTMLGamesActivity.defaultCode;
                return;
            }
            case 3: {
                int i = HttpRequestActivity.defaultCode;
                return;
            }
            case 4: {
                int i = HttpResponseActivity.defaultCode;
                return;
            }
            case 5: {
                int i = InputWebsiteAddressActivity.DEFAULT_FEATURE;
                return;
            }
            case 6: {
                int i = PhotoToCodeActivity.DEFAULT_RESULT;
                return;
            }
            case 7: {
                int i = QuickCodeEditorActivity.defaultValue;
                return;
            }
            case 8: {
                int i = JavaScriptRunnerActivity.defaultValue;
                return;
            }
            case 9: {
                int i = JsonTreeViewerActivity.defaultValue;
                return;
            }
            case 10: {
                int i = MarkdownViewerActivity.defaultValue;
                return;
            }
            case 11: {
                int i = RecyclerViewActivity.NO_TYPE;
                return;
            }
            case 12: {
                int i = ViewHTMLProjectActivity.DEFAULT_INT;
                return;
            }
            case 13: {
                int i = ViewPostActivity.DEFAULT_INT;
                return;
            }
            case 14: {
                int i = ViewSourceActivity.DEFAULT_INT;
                return;
            }
            case 15: {
                int i = LearnActivity.INITIAL_STATE;
                return;
            }
            case 16: {
                int i = QuizActivity.initialValue;
                return;
            }
            case 17: {
                int i = QuizInfoActivity.initialValue;
                return;
            }
            case 18: {
                int i = QuizQuestionActivity.initialValue;
                return;
            }
            case 19: {
                int i = QuizResultActivity.DEFAULT_VALUE;
                return;
            }
            case 20: {
                int i = AppSettingsActivity.defaultValue;
                return;
            }
            // Index 21 reads nothing: the break leaves the switch, and the method ends without
            // touching any class.
            case 21:
                break;
            // Index 22 uses break instead of return, which ends the method in the same way because
            // no statements follow the switch.
            case 22: {
                int i = CodeEditorActivity.DEFAULT_TYPE;
                break;
            }
            case 23: {
                int i = WebViewActivity.defaultValue;
                return;
            }
            case 24: {
                int i = RunHTMLCodeActivity.DEFAULT_FLAG;
                return;
            }
            case 25: {
                int i = CreateUpdateProjectDetailsActivity.defaultFlag;
                return;
            }
            case 26: {
                int i = ProjectTemplateActivity.defaultFlag;
                return;
            }
            case 27: {
                int i = ProjectTypeActivity.defaultFlag;
                return;
            }
            case 28: {
                int i = ViewAllSelreVioActivity.DEFAULT_INDEX;
                return;
            }
            // Covers every index that has no case of its own, including negative values and values
            // above 28.
            default: {
                int i = ViewCodeProjectActivity.NO_ID;
                return;
            }
        }
    }
}
