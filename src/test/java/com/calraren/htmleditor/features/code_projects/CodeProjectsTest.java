/*
 * Drives the code-project screens under Robolectric against a real ProjectDatabase and real
 * project folders, then checks database rows, files on disk and the intents the screens start.
 * Helpers seed projects straight into the database and onto disk, open activities through their
 * full lifecycle, and fill and submit the details form. After a click that posts work, a test
 * either idles the main looper or polls with waitFor before it asserts. The tests cover template
 * creation, rename and delete, save to a document tree through a fake provider, edit then save and
 * run, index page import or blanking, inset padding, free-version limits and the file browser's
 * tabs.
 */
package com.calraren.htmleditor.features.code_projects;

import static com.calraren.htmleditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.FileItemView;
import app.preview.MediaPreviewFragment;
import app.project.ProjectDatabase;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;
import com.susmit.aceeditor.AceEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/** Code projects: create a project from a template, rename and delete it, edit, save and run it. */
@RunWith(RobolectricTestRunner.class)
public class CodeProjectsTest {
    /**
     * Robolectric gives each test a fresh application, so the first test can expect its new
     * project to get id 1 in an empty database.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests read and write rows through this instance and compare them with what the screens did,
     * so it has to see the same store as the activities.
     */
    private final ProjectDatabase database = new ProjectDatabase(context);

    /**
     * A project's folder is named after its title under the external Documents directory, so a
     * rename is expected to move the folder as well.
     */
    private File folder(String title) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), title);
    }

    /**
     * Inserts the row first and then writes each file as "<!-- name -->", so a later read shows
     * which file it came from. For example, seed("Site", "css/a.css") writes Site/css/a.css
     * containing "<!-- css/a.css -->". mkdirs is needed because names may contain subfolders.
     */
    private int seed(String title, String... files) throws Exception {
        int id = database.insertProject(title, "", "", 0);
        for (String name : files) {
            File file = new File(folder(title), name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("<!-- " + name + " -->").getBytes());
        }
        return id;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are inflated
        // and can take clicks at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Types the title and presses the form's confirm button. It then idles the main looper so the
     * posted copy, database and navigation work finishes before the caller asserts.
     */
    private CreateUpdateProjectDetailsActivity submitDetails(Intent intent, String title) {
        CreateUpdateProjectDetailsActivity details = open(CreateUpdateProjectDetailsActivity.class, intent);
        ((EditText) details.findViewById(R.id.title_input)).setText(title);
        details.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /**
     * The template value is the folder name under the project_templates assets, which the first
     * test reads back to compare files.
     */
    private Intent newProject(String template) {
        return new Intent(context, CreateUpdateProjectDetailsActivity.class)
                .putExtra("code_project_type", 0).putExtra("template_path", template);
    }

    /**
     * Here project_id is an int extra, while the rename test passes it as a String. Waiting for a
     * first tab ensures the project's files have loaded before the test touches the editor.
     */
    private CodeEditorActivity openEditor(int id) throws Exception {
        Intent intent = new Intent(context, CodeEditorActivity.class)
                .putExtra("project_id", id).putExtra("code_editor_type", "CODE_PROJECTS");
        CodeEditorActivity editor = open(CodeEditorActivity.class, intent);
        waitFor(() -> editor.editorTabs.getTabCount() > 0);
        return editor;
    }

    @Test
    public void createCopiesTheTemplateIntoANewProjectAndOpensIt() throws Exception {
        CreateUpdateProjectDetailsActivity details = submitDetails(newProject("landing_page"), "Site");

        // The first and only row in the fresh database gets id 1.
        assertEquals("Site", database.loadProject(1).title);
        for (String name : new String[]{"index.html", "style.css", "script.js"}) {
            // Each copied file must match its template asset byte for byte, decoded as UTF-8.
            try (InputStream asset = context.getAssets().open("project_templates/landing_page/" + name)) {
                assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), read(new File(folder("Site"), name)));
            }
        }
        // Submitting the form opens the editor on the project that was just created.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CodeEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("project_id", 0));
    }

    @Test
    public void renameMovesRowAndFolderAndDeleteRemovesBoth() throws Exception {
        // There are two projects, so the test can show that deleting one leaves the other's row
        // and folder alone.
        int first = seed("One", "index.html");
        int second = seed("Two", "index.html");

        // In this form, the id goes in as a String extra.
        Intent rename = new Intent(context, CreateUpdateProjectDetailsActivity.class)
                .putExtra("project_id", String.valueOf(first));
        submitDetails(rename, "Renamed");
        assertEquals("Renamed", database.loadProject(first).title);
        assertTrue(new File(folder("Renamed"), "index.html").exists());
        assertFalse(folder("One").exists());

        ViewAllSelreVioActivity list = open(ViewAllSelreVioActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_PROJECTS_LIST_RECYCLER_VIEW);
        // Rows bind asynchronously, so the test waits until both projects are shown.
        waitFor(() -> rows.getChildCount() == 2);
        // The assertions below expect the first row to be the renamed project.
        rows.getChildAt(0).findViewById(R.id.item_delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A deleted project loads with an empty title rather than failing.
        assertEquals("", database.loadProject(first).title);
        assertFalse(folder("Renamed").exists());
        assertEquals("Two", database.loadProject(second).title);
        assertTrue(folder("Two").exists());

        // A query that matches no title should replace the list with the no-results message.
        list.searchView.setQuery("Nothing", true);
        waitFor(() -> list.errorView.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.EMPTY_STATE_CODE_PROJECTS_NO_RESULTS_FOUND), list.errorView.messageText.getText().toString());
    }

    /** The folder picked for Save to a folder: each new document is content://docs/document/created. */
    public static class Documents extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, Uri.parse("content://docs/document/created"));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void saveToAFolderWritesTheProjectsIndexPage() throws Exception {
        int id = seed("Site", "index.html");
        // The authority "docs" must match the tree URI that the test returns as the picked folder.
        Robolectric.setupContentProvider(Documents.class, "docs");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Anything the screen writes to the created document lands in saved.
        shadowOf(context.getContentResolver()).registerOutputStream(Uri.parse("content://docs/document/created"), saved);

        ViewCodeProjectActivity screen = open(ViewCodeProjectActivity.class, new Intent().putExtra("project_id", id));
        // The share button starts a folder picker, and the test answers it with a tree URI as if
        // the user had chosen a folder.
        screen.findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_SHARE_BUTTON).performClick();
        Intent tree = new Intent().setData(DocumentsContract.buildTreeDocumentUri("docs", "root"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, tree);

        // Only index.html's content is written.
        assertEquals("<!-- index.html -->", saved.toString("UTF-8"));
    }

    @Test
    public void editedCodeIsSavedAndRunShowsTheProjectsIndexPage() throws Exception {
        int id = seed("Site", "index.html", "style.css", "script.js");
        CodeEditorActivity editor = openEditor(id);
        // Each seeded file should get one tab, three in all.
        waitFor(() -> editor.editorTabs.getTabCount() == 3);

        // The first fragment holds index.html, as the assertion on that file's content confirms.
        MediaPreviewFragment page = (MediaPreviewFragment) ((ArrayList) editor.editorSession.fragments).get(0);
        ((AceEditor) page.O().findViewById(R.id.ace_editor)).setText("<p>edited</p>");
        // In this flow, pressing this toolbar button saves the edited tab and starts the run
        // screen.
        editor.findViewById(R.id.btn_media_toolbar_redo).performClick();

        File index = new File(folder("Site"), "index.html");
        // Saving and starting the run screen do not finish at once, so the test waits for the
        // started activity before reading the file.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals("<p>edited</p>", read(index));
        Intent run = shadowOf(editor).getNextStartedActivity();
        assertEquals(RunHTMLCodeActivity.class.getName(), run.getComponent().getClassName());
        // The title extra joins the project title and the file name with a slash.
        assertEquals("Site/index.html", run.getStringExtra("title_or_url"));
        // style.css keeps its seeded content because only index.html was edited.
        assertEquals("<!-- style.css -->", read(new File(folder("Site"), "style.css")));
    }

    @Test
    public void templateScreenImportsAFileOrStartsBlankInTheProjectsIndexPage() throws Exception {
        int id = seed("Site", "index.html");
        ProjectTemplateActivity screen = open(ProjectTemplateActivity.class, new Intent().putExtra("project_id", id));
        File picked = new File(context.getCacheDir(), "picked.html");
        Files.write(picked.toPath(), "<h1>picked</h1>".getBytes());
        // The second card followed by continue starts a file picker, which is answered with a file
        // URI in the cache directory.
        screen.findViewById(R.id.second_card).performClick();
        screen.findViewById(R.id.continue_button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The imported text gets a trailing CRLF appended.
        assertEquals("<h1>picked</h1>\r\n", read(new File(folder("Site"), "index.html")));

        // The third card followed by continue empties index.html without starting a picker.
        screen.findViewById(R.id.third_card).performClick();
        screen.findViewById(R.id.continue_button).performClick();
        assertEquals("", read(new File(folder("Site"), "index.html")));
    }

    @Test
    public void projectTypeScreenPadsTheRootItShowsByTheSystemBars() {
        ProjectTypeActivity screen = open(ProjectTypeActivity.class, new Intent());
        View root = screen.findViewById(R.id.main);
        // Insets of 40 at the top and 30 at the bottom must come back as exactly that padding on
        // the root view.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 40, 0, 30)).build());
        assertEquals(40, root.getPaddingTop());
        assertEquals(30, root.getPaddingBottom());
    }

    @Test
    public void freeVersionAllowsOneProjectAndTheFirstTwoTemplates() throws Exception {
        // One project already exists, so creating another is refused: no activity starts, the row
        // count stays at 1 and a dialog is shown.
        seed("One", "index.html");
        CreateUpdateProjectDetailsActivity details = submitDetails(newProject("hello_world_page"), "Another");
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(1, database.listProjects(true).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Intent pick = new Intent(context, CodeProjectTemplatesActivity.class).putExtra("code_project_type", 0);
        CodeProjectTemplatesActivity templates = open(CodeProjectTemplatesActivity.class, pick);
        ViewGroup grid = templates.findViewById(R.id.templates_list);
        // The child at index 1, the second template, is accepted. The child at index 2 is refused
        // with a toast, and the selection stays on the second template, which continue reports as
        // landing_page.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("premium project template"));
        templates.findViewById(R.id.continue_button).performClick();
        assertEquals("landing_page", shadowOf(templates).getNextStartedActivity().getStringExtra("template_path"));
    }

    @Test
    public void fileBrowserOpensAFileAsATabUpToThreeTabs() throws Exception {
        int id = seed("Site", "index.html", "style.css");
        CodeEditorActivity editor = openEditor(id);
        // Only the two seeded files are open; the two files written next exist only on disk.
        waitFor(() -> editor.editorTabs.getTabCount() == 2);
        Files.write(new File(folder("Site"), "notes.txt").toPath(), "notes".getBytes());
        Files.write(new File(folder("Site"), "about.html").toPath(), "about".getBytes());

        // In this editor, this toolbar button opens the file browser.
        View browse = editor.findViewById(R.id.btn_media_toolbar_format);
        browse.performClick();
        // Opening notes.txt adds a third tab, so its name sits at index 2.
        clickFile(editor, "notes.txt");
        assertEquals(3, editor.editorTabs.getTabCount());
        assertEquals("notes.txt", ((ArrayList) editor.editorSession.fileNames).get(2));

        browse.performClick();
        // A fourth file is refused with a dialog, and the tab count stays at 3.
        clickFile(editor, "about.html");
        TextView title = ShadowDialog.getLatestDialog().findViewById(2131362521);
        assertEquals("Maximum tab limit reached.", title.getText().toString());
        assertEquals(3, editor.editorTabs.getTabCount());

        row(editor, "notes.txt").optionsButton.performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The option chosen here, after confirming, takes notes.txt out of the open file names.
        // That frees a slot, so about.html then opens and the count is still 3.
        options.findViewById(2131362377).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ArrayList) editor.editorSession.fileNames).contains("notes.txt"));
        clickFile(editor, "about.html");
        assertEquals(3, editor.editorTabs.getTabCount());
    }

    @Test
    public void fileBrowserRenamesAnOpenFileInASubfolderAndKeepsItsTab() throws Exception {
        // The files sit in a css subfolder, so open tabs are keyed by their path relative to the
        // project, such as "css/a.css".
        int id = seed("Site", "index.html", "css/a.css", "css/notes.txt");
        CodeEditorActivity editor = openEditor(id);
        View browse = editor.findViewById(R.id.btn_media_toolbar_format);
        browse.performClick();
        clickFile(editor, "css");
        clickFile(editor, "a.css");
        assertTrue(((ArrayList) editor.editorSession.fileNames).contains("css/a.css"));

        browse.performClick();
        clickFile(editor, "css");
        // a.css is open and notes.txt is not, so these two renames show how a rename treats open
        // and unopened files differently.
        rename(editor, "a.css", "b.css");
        rename(editor, "notes.txt", "todo.txt");
        assertTrue(new File(folder("Site"), "css/b.css").exists());
        assertTrue(((ArrayList) editor.editorSession.fileNames).contains("css/b.css"));
        // The renamed open file keeps its unsaved-state entry under the new path.
        assertTrue(((HashMap) editor.editorSession.unsavedFlags).containsKey("css/b.css"));
        // Renaming a file with no tab creates no such entry.
        assertFalse(((HashMap) editor.editorSession.unsavedFlags).containsKey("css/todo.txt"));
    }

    /**
     * Opens the row's options popup, chooses the rename entry, types the new name and confirms. It
     * then idles the main looper so the rename finishes before the next step.
     */
    private static void rename(CodeEditorActivity editor, String name, String newName) {
        row(editor, name).optionsButton.performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.findViewById(2131362378).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText(newName);
        dialog.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the rows shown for the current folder and matches them by their displayed
     * name. It returns null when there is no match, and callers dereference the result at once, so
     * a missing name fails the test with a NullPointerException.
     */
    private static FileItemView row(CodeEditorActivity editor, String name) {
        ViewGroup files = editor.lifecycleHelper.fileContainer;
        for (int i = 0; i < files.getChildCount(); i++) {
            FileItemView row = (FileItemView) files.getChildAt(i);
            if (row.getText().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Idling after the click lets a folder listing or a tab opening finish before the caller
     * asserts.
     */
    private static void clickFile(CodeEditorActivity editor, String name) {
        row(editor, name).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
