/*
 * Exercises the Home quick tools by driving real activities under Robolectric. run opens
 * QuickCodeEditorActivity for an editor type, swaps in the given code and presses Run. opened then
 * asserts which screen Run started and builds it from that intent. The JSON tree viewer is checked
 * for its top-level rows, a case-blind search, opening and closing nodes, and refusing unclosed
 * JSON. The Markdown viewer's HTML, the JavaScript runner's console bridge, and the rich-text
 * editor's table, link and colour dialogs are checked as well. idle() follows each action so the
 * work it queued has run before the next check.
 */
package com.calraren.htmleditor.features;

import static com.calraren.htmleditor.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bridge.JsBridge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity;
import com.calraren.htmleditor.features.quick_code_editor.javascript_runner.JavaScriptRunnerActivity;
import com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer.JsonTreeViewerActivity;
import com.calraren.htmleditor.features.quick_code_editor.markdown_viewer.MarkdownViewerActivity;
import com.calraren.htmleditor.features.wysiwyg_editor.WysiwygActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The quick tools of Home: JSON tree, Markdown viewer, JavaScript runner and the rich-text editor. */
@RunWith(RobolectricTestRunner.class)
public class QuickToolsTest {

    // Opens the quick editor of the given type, replaces its sample with the code and presses Run.
    private static QuickCodeEditorActivity run(String type, String code) {
        // "editor_type" picks the tool; the tests use "json", "md" and "javascript".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickCodeEditorActivity.class)
                .putExtra("editor_type", type);
        QuickCodeEditorActivity editor = Robolectric.buildActivity(QuickCodeEditorActivity.class, intent).setup().get();
        idle();
        editor.codeEditor.setText(code);
        editor.runButton.performClick();
        idle();
        return editor;
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started intent is passed to buildActivity, so the new screen receives exactly the
        // extras the editor sent.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Fills two text fields of the newest dialog by id and confirms it with the positive button.
     */
    private static void fillLatestDialog(int firstId, String first, int secondId, String second) {
        // The cast and lookups assume the newest dialog is an AlertDialog holding both ids;
        // otherwise this throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(firstId)).setText(first);
        ((TextView) dialog.findViewById(secondId)).setText(second);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void jsonToolShowsAndSearchesTheTreeOfAnObjectAndRefusesAnUnclosedOne() {
        QuickCodeEditorActivity editor = run("json", "{\"name\": \"site\", \"owner\": {\"id\": 7}, \"tags\": [1, 2]}");
        JsonTreeViewerActivity viewer = opened(editor, JsonTreeViewerActivity.class);
        RecyclerView tree = viewer.findViewById(R.id.treeRecyclerView);
        // Only the three top-level keys show; nested values start closed.
        assertEquals(3, tree.getChildCount());
        assertEquals("name: \"site\"", ((TextView) tree.getChildAt(0).findViewById(R.id.item_text)).getText().toString().trim());
        // The count follows the key, braces for an object and brackets for an array: owner has 1
        // child and tags has 2.
        assertTrue(((TextView) tree.getChildAt(1).findViewById(R.id.item_text)).getText().toString().endsWith("owner {1}"));
        assertTrue(((TextView) tree.getChildAt(2).findViewById(R.id.item_text)).getText().toString().endsWith("tags [2]"));
        // "OWN" matches "owner" despite the case, leaving one row.
        viewer.searchInputEditText.setText("OWN");
        idle();
        assertEquals(1, tree.getChildCount());

        // Closing "a" leaves the open "ab" beside it as it was.
        viewer = opened(run("json", "{\"a\": {\"x\": 1}, \"ab\": {\"y\": 2}}"), JsonTreeViewerActivity.class);
        RecyclerView keys = viewer.findViewById(R.id.treeRecyclerView);
        // Rows start as a, ab. Opening ab (row 1) gives a, ab, y; opening a (row 0) gives a, x,
        // ab, y, four rows; closing a gives a, ab, y, three rows with y at index 2.
        keys.getChildAt(1).performClick();
        idle();
        keys.getChildAt(0).performClick();
        idle();
        assertEquals(4, keys.getChildCount());
        keys.getChildAt(0).performClick();
        idle();
        assertEquals(3, keys.getChildCount());
        assertEquals("y: 2", ((TextView) keys.getChildAt(2).findViewById(R.id.item_text)).getText().toString().trim());

        // The closing brace is missing, so the viewer must not open.
        QuickCodeEditorActivity broken = run("json", "{\"name\": \"site\"");
        assertEquals("Invalid JSON.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(broken).getNextStartedActivity());
    }

    @Test
    public void markdownToolRendersAHeadingAndAList() {
        QuickCodeEditorActivity editor = run("md", "# Notes\n\n- first\n- second");
        MarkdownViewerActivity viewer = opened(editor, MarkdownViewerActivity.class);
        // The data last passed to loadDataWithBaseURL is the rendered page.
        String page = shadowOf(viewer.markdownWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h1>Notes</h1>"));
        // Each list item sits on its own line.
        assertTrue(page, page.contains("<ul>\n<li>first</li>\n<li>second</li>\n</ul>"));
    }

    @Test
    public void javascriptToolRunsTheSavedScriptAndShowsWhatTheBridgeLogs() {
        String script = "for (let i = 1; i <= 2; i++) console.log('line ' + i);";
        QuickCodeEditorActivity editor = run("javascript", script);
        JavaScriptRunnerActivity runner = opened(editor, JavaScriptRunnerActivity.class);
        // The platform reports the blank page's load; here the host does.
        shadowOf(runner.scriptWebView).getWebViewClient().onPageFinished(runner.scriptWebView, "about:blank");
        String evaluated = shadowOf(runner.scriptWebView).getLastEvaluatedJavascript();
        // The runner first redefines console.log to call the "Android" interface, then appends the
        // script unchanged.
        assertTrue(evaluated, evaluated.startsWith("console.log = function(message) { Android.logMessage(message); }"));
        assertTrue(evaluated, evaluated.endsWith(script));

        // The object registered as "Android" is a JsBridge; the test calls logMessage directly
        // where the page's JavaScript would.
        JsBridge page = (JsBridge) shadowOf(runner.scriptWebView).getJavascriptInterface("Android");
        page.logMessage("line 1");
        page.logMessage("line 2");
        idle();
        // Each message is appended after a newline: "" then "\nline 1" then "\nline 1\nline 2".
        assertEquals("\nline 1\nline 2", runner.statusTextView.getText().toString());
    }

    @Test
    public void richTextEditorInsertsATableALinkAndATextColourIntoItsHtml() {
        WysiwygActivity editor = Robolectric.buildActivity(WysiwygActivity.class).setup().get();
        idle();
        // The dialog this button opens has the column_count and row_count fields, filled with 2
        // columns and 3 rows.
        editor.findViewById(R.id.button_insert_hyperlink).performClick();
        idle();
        fillLatestDialog(R.id.column_count, "2", R.id.row_count, "3");
        // This button's dialog takes the text to display and the link target.
        editor.findViewById(R.id.button_insert_local_image).performClick();
        idle();
        fillLatestDialog(R.id.text_to_display, "Docs", R.id.link_to, "https://example.com/docs");

        editor.findViewById(R.id.button_color_text).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button switches the picker's page; the hex field is looked up only after
        // that.
        picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TextView hex = picker.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        // The picker reads typed hex only while its field has focus, so focus comes before
        // setText.
        hex.requestFocus();
        hex.setText("1E88E5");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        String html = editor.editorView.getHtml();
        // An empty cell holds a <br>; with 2 columns, one row is two such cells.
        String row = "<tr><td><br></td><td><br></td></tr>";
        // Three rows close the table, and the link follows it at the end of the body.
        assertTrue(html, html.endsWith(">" + row + row + row + "</table><a href=\"https://example.com/docs\">Docs</a></body></html>"));
        // The hex typed as "1E88E5" lands lowercase as the body's text colour.
        assertTrue(html, html.contains("<body style=\"color:#1e88e5;\">"));
    }
}
