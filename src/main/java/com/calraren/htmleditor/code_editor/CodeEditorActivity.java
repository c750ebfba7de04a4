/*
 * Runs the code editor screen. onCreate reads the project id, title, code and editor type from the
 * launching Intent, then loads the code from the database or builds it. It then wires a ViewPager2
 * of editor pages, a TabLayout, toolbar buttons and three LayoutDialogs to listener objects that
 * each receive this activity. The single pageList object is shared by the pager adapter, the
 * ThemeColors session, EditorActions and EditorPageManager, so all of them see the same pages.
 * Theme and font-size choices from the settings spinners are saved through FileStorageHelper and
 * pushed to the pages by applyEditorSettings. Results come back through onRequestPermissionsResult
 * (request code 2), which hands off to fileActionController, and onActivityResult (request code
 * 1001), which copies a picked file into the project's media folder and inserts its absolute path
 * into the editor.
 */
package com.calraren.htmleditor.code_editor;

import app.core.AdRequestBuilder;
import app.core.MenuController;
import app.selrevio.template.ActivityTagResolver;
import app.project.ProjectDatabase;
import app.model.ProjectDetails;
import app.editor.EditorActions;
import listeners.ButtonClickListener;
import app.editor.listeners.EditorTouchListener;
import listeners.InsetsListener;
import fab.FabClickListener;
import app.filebrowser.FileExplorer;
import pages.EditorPageManager;
import app.preview.CodeFilePagerAdapter;
import app.preview.MediaPreviewFragment;
import app.signin.CallbackRegistry;
import state.AppStateHelper;
import state.LayoutDialog;
import storage.FileStorageHelper;
import app.tasks.ComponentContainer;
import app.tasks2.DispatchRunnable;
import app.editor.upload.ThemeColors;
import storage.AssetStorage;
import prefs.PreferenceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.susmit.aceeditor.AceEditor;

import com.susmit.aceeditor.AceEditor.Theme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements OnItemSelectedListener so that both the theme and font-size spinners report to the
 * single onItemSelected method.
 */
public class CodeEditorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_TYPE = 0;
    public LinearLayout toolbarLayout;
    public LinearLayout hiddenLayout;
    public LayoutDialog fileDialog;
    public LayoutDialog confirmDialog;
    public LayoutDialog settingsDialog;
    public ImageButton saveButton;
    public ImageButton formatButton;
    public ImageButton moveUpButton;
    public ImageButton moveDownButton;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ViewPager2 editorPager;
    public CodeFilePagerAdapter editorPagerAdapter;
    public TabLayout editorTabs;
    public Spinner themeSpinner;
    public Spinner fontSizeSpinner;
    public ArrayAdapter themeAdapter;
    public ArrayAdapter fontSizeAdapter;
    public String editorThemeName;
    public String editorFontSizeName;
    public ThemeColors editorSession;
    public EditorPageManager editorPageManager;
    public ComponentContainer fileActionController;
    public EditorActions tabSwitcher;
    public HashMap themeByName;
    public List toggleButtons;
    /**
     * Read from the settings_editor_separateeditors preference in onCreate.
     */
    public boolean separateEditors = false;
    public String projectTitle;
    public String projectCode;
    public int projectId;
    /**
     * Holds 1, 2 or 3 from the code_editor_type extra. It stays 1 when that extra is absent.
     */
    public int editorType = 1; // CODE_PROJECTS
    /**
     * The one list of editor pages. onCreate passes this same object to the pager adapter, the
     * session, EditorActions and EditorPageManager.
     */
    public final ArrayList pageList = new ArrayList<>();
    /**
     * Stored in the session as unsavedFlags.
     */
    public final HashMap pageMap = new HashMap<>();
    /**
     * Replaced with the stored project's type only when a code project is loaded from the
     * database.
     */
    public int projectMode = 1;
    /**
     * A single thread, so background tasks run one at a time in the order they were submitted.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public ImageButton scrollUpButton;
    public ImageButton scrollDownButton;
    public ImageButton mediaActionButton;
    public AdRequestBuilder dialogHelper, backPressHelper;
    public PreferenceHelper preferenceHelper;
    public MenuController permissionManager;
    public AssetStorage eventHelper;
    public AppStateHelper appHelper;
    public FileStorageHelper settingsStore;
    public FileExplorer lifecycleHelper;
    public ProjectDatabase projectRepository;

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before setContentView so the layout extends behind the system bars. The
        // InsetsListener set on the main container below then receives the window insets.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        dialogHelper = new AdRequestBuilder(this);
        backPressHelper = new AdRequestBuilder(this);
        preferenceHelper = new PreferenceHelper(this);
        projectRepository = new ProjectDatabase(this);
        eventHelper = new AssetStorage(this, 0);
        lifecycleHelper = new FileExplorer(this);
        permissionManager = new MenuController(this);
        settingsStore = new FileStorageHelper(this);
        appHelper = new AppStateHelper(this);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the activity theme provides no action bar.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        appHelper.initialize();

        setContentView(R.layout.activity_codeeditor);

        View mainContainer = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer, new InsetsListener(this, 0));

        g.n_2.l();

        setupAds();

        Intent intent = getIntent();
        // project_id falls back to 0 when the extra is missing.
        projectId = intent.getIntExtra("project_id", 0);
        projectCode = intent.getStringExtra("project_code");
        projectTitle = intent.getStringExtra("project_title");

        // When the extra is absent, editorType keeps 1. A null value throws NullPointerException
        // and any name other than the three below throws IllegalArgumentException, so a new type
        // name must be added here before it is sent.
        if (intent.hasExtra("code_editor_type")) {
            String typeName = intent.getStringExtra("code_editor_type");
            if (typeName == null) {
                throw new NullPointerException("Name is null");
            }
            switch (typeName) {
                case "CODE_PROJECTS": {
                    editorType = 1;
                    break;
                }
                case "HTML_EXAMPLES": {
                    editorType = 2;
                    break;
                }
                case "QUICK_EDITOR": {
                    editorType = 3;
                    break;
                }
                default: {
                    throw new IllegalArgumentException("No enum constant " + "com.calraren.htmleditor.utilities.constants.Constants.CodeEditorType." + typeName);
                }
            }
        }

        // A missing or empty setting falls back to IDLE_FINGERS and 14. These defaults are later
        // looked up in the spinner adapters and in themeByName.
        editorThemeName = settingsStore.getString("settings_editor_theme");
        if (editorThemeName == null || editorThemeName.isEmpty()) {
            editorThemeName = "IDLE_FINGERS";
        }
        editorFontSizeName = settingsStore.getString("settings_editor_fontsize");
        if (editorFontSizeName == null || editorFontSizeName.isEmpty()) {
            editorFontSizeName = "14";
        }

        // 0: code project, 2: quick editor
        int typeIndex = v.e.c(editorType);
        // When the index is 1, neither branch runs, so the title and code stay as the Intent
        // supplied them.
        if (typeIndex != 0) {
            if (typeIndex == 2) {
                projectTitle = "AloaskQuickHTMLEditor";
                Context context = appHelper.context;
                // Builds one document for the quick editor: the HTML, then the CSS inside style
                // tags, then the JS inside script tags. Each part passes through processTemplate
                // and the parts are joined by newlines.
                projectCode = appHelper.processTemplate(context.getString(R.string.prj_quick_html_code)) + "\n" + "<style>" + "\n" + appHelper.processTemplate(context.getString(R.string.prj_quick_html_css)) + "\n" + "</style>" + "\n" + "<script>" + "\n" + appHelper.processTemplate(context.getString(R.string.prj_quick_html_js)) + "\n" + "</script>" + "\n";
            }
        } else {
            // For a code project, the title, code and mode come from the database row for
            // projectId and override the Intent extras.
            ProjectDetails project = projectRepository.loadProject(projectId);
            projectTitle = (String) project.title;
            projectCode = (String) project.code;
            projectMode = project.type;
        }
        // Runs for every editor type, before the code is split on the separator further down.
        projectCode = appHelper.sanitizeCode(projectCode);

        separateEditors = settingsStore.getBoolean("settings_editor_separateeditors");

        editorPager = findViewById(R.id.editor_pager);
        editorTabs = findViewById(R.id.editor_tabs);
        editorPagerAdapter = new CodeFilePagerAdapter(this, pageList);
        editorPager.setAdapter(editorPagerAdapter);
        // Keeps up to three pages on each side of the current one created, so their views are not
        // rebuilt when switching tabs.
        editorPager.setOffscreenPageLimit(3);
        toolbarLayout = findViewById(R.id.ll_media_toolbar);
        hiddenLayout = findViewById(R.id.ll_media_toolbar_hidden);
        hiddenLayout.setVisibility(View.GONE);

        ThemeColors session = new ThemeColors();
        session.fragments = new ArrayList<>();
        session.fileNames = new ArrayList<>();
        session.fragmentsByName = new HashMap<>();
        new HashMap<>();
        session.activity = this;
        session.projectTitle = projectTitle;
        session.viewPager = editorPager;
        session.adapter = editorPagerAdapter;
        session.tabLayout = editorTabs;
        // Replaces the fresh list assigned above, so the session, the adapter and this activity
        // share pageList.
        session.fragments = pageList;
        session.unsavedFlags = pageMap;
        session.extraColorValue = new AppStateHelper(this);
        editorSession = session;

        DispatchRunnable dispatchTask = new DispatchRunnable(this, 27);
        // Runs on the single background thread while onCreate continues without waiting.
        backgroundExecutor.execute(dispatchTask);

        // If the tab layout has no tabs yet, the loops in updateTabIcons do nothing.
        updateTabIcons();

        editorPager.b(0, false);
        // Swiping is disabled, so the page changes only from code.
        editorPager.setUserInputEnabled(false);

        EditorActions actions = new EditorActions(0);
        actions.primary = this;
        actions.pager = editorPager;
        // This is the same pageList object held by the session.
        actions.tabs = (ArrayList) editorSession.fragments;
        actions.extra = new AppStateHelper(this);
        tabSwitcher = actions;

        // Bundles the activity, title, EditorActions, MenuController and a PreferenceHelper.
        // onRequestPermissionsResult and onActivityResult later read these fields back.
        ComponentContainer controller = new ComponentContainer();
        controller.activity = this;
        controller.projectTitle = projectTitle;
        controller.editorActions = actions;
        controller.menuController = permissionManager;
        controller.preferenceHelper = new PreferenceHelper(this);
        fileActionController = controller;

        mediaActionButton = findViewById(R.id.btn_media_toolbar_action);
        // Each ButtonClickListener receives this activity and an int. The seventeen listeners
        // created in onCreate use 0 through 16, once each.
        mediaActionButton.setOnClickListener(new ButtonClickListener(this, 4));
        mediaActionButton.setOnTouchListener(new EditorTouchListener(this, 0));

        moveDownButton = findViewById(R.id.btn_media_toolbar_movedown);
        moveDownButton.setOnClickListener(new ButtonClickListener(this, 5));
        moveDownButton.setOnTouchListener(new EditorTouchListener(this, 1));

        saveButton = findViewById(R.id.btn_media_toolbar_save);
        saveButton.setOnClickListener(new ButtonClickListener(this, 6));
        saveButton.setOnTouchListener(new EditorTouchListener(this, 2));

        // Initialize dialogs
        fileDialog = new LayoutDialog(this, R.layout.dialog_file);
        // All three dialogs are built up front so their buttons and spinners can be wired here.
        settingsDialog = new LayoutDialog(this, R.layout.dialog_settings);
        confirmDialog = new LayoutDialog(this, R.layout.dialog_confirm);

        CustomButton btnFileImport = fileDialog.findViewById(R.id.btn_file_import);
        btnFileImport.setOnClickListener(new ButtonClickListener(this, 7));

        CustomButton btnFileEdit = fileDialog.findViewById(R.id.btn_file_edit);
        btnFileEdit.setOnClickListener(new ButtonClickListener(this, 8));

        CustomButton btnFileNew = fileDialog.findViewById(R.id.btn_file_new);
        btnFileNew.setOnClickListener(new ButtonClickListener(this, 9));

        CustomButton btnFileDownload = fileDialog.findViewById(R.id.btn_file_download);
        btnFileDownload.setOnClickListener(new ButtonClickListener(this, 10));

        CustomButton btnFileView = fileDialog.findViewById(R.id.btn_file_view);
        btnFileView.setOnClickListener(new ButtonClickListener(this, 11));

        CustomButton btnFileTransfer = fileDialog.findViewById(R.id.btn_file_transfer);
        btnFileTransfer.setOnClickListener(new ButtonClickListener(this, 12));

        CustomButton btnFileDelete = fileDialog.findViewById(R.id.btn_file_delete);
        btnFileDelete.setOnClickListener(new ButtonClickListener(this, 13));

        CustomButton btnConfirmYes = confirmDialog.findViewById(R.id.btn_confirm_yes);
        btnConfirmYes.setOnClickListener(new ButtonClickListener(this, 14));

        CustomButton btnConfirmNo = confirmDialog.findViewById(R.id.btn_confirm_no);
        btnConfirmNo.setOnClickListener(new ButtonClickListener(this, 15));

        scrollUpButton = findViewById(R.id.btn_media_scrollup);
        scrollDownButton = findViewById(R.id.btn_media_scrolldown);

        scrollUpButton.setOnClickListener(new ButtonClickListener(this, 16));
        scrollDownButton.setOnClickListener(new ButtonClickListener(this, 0));

        scrollUpButton.setVisibility(View.GONE);
        // Both scroll buttons start hidden.
        scrollDownButton.setVisibility(View.GONE);

        // Theme names in the string array map to the editor themes in declaration order
        List themes = Arrays.asList(Theme.values());
        // The resource array must not list more names than Theme has constants, or themes.get
        // throws. For example, the third name maps to the third Theme constant.
        String[] themeKeys = appHelper.context.getResources().getStringArray(R.array.editor_themes);
        HashMap themeMap = new HashMap<>();
        for (int index = 0; index < themeKeys.length; index++) {
            themeMap.put(themeKeys[index], (Theme) themes.get(index));
        }
        themeByName = themeMap;
        String[] themeNames = getResources().getStringArray(R.array.editor_themes);
        themeSpinner = settingsDialog.findViewById(R.id.spinner_theme);
        themeSpinner.setOnItemSelectedListener(this);
        themeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, themeNames);
        themeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        themeSpinner.setAdapter(themeAdapter);
        int themePosition = themeAdapter.getPosition(editorThemeName);
        themeSpinner.setSelection(themePosition);

        fontSizeSpinner = settingsDialog.findViewById(R.id.spinner_fontsize);
        fontSizeSpinner.setOnItemSelectedListener(this);
        // Offers 21 sizes, from 10 to 30. The default "14" sits at position 4.
        String[] fontSizeOptions = {"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
        fontSizeSpinner.setOnItemSelectedListener(this);
        fontSizeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, fontSizeOptions);
        fontSizeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        fontSizeSpinner.setAdapter(fontSizeAdapter);
        int fontSizePosition = fontSizeAdapter.getPosition(editorFontSizeName);
        fontSizeSpinner.setSelection(fontSizePosition);

        CustomButton btnSettingsClose = settingsDialog.findViewById(R.id.btn_settings_close);
        btnSettingsClose.setOnClickListener(new ButtonClickListener(this, 1));

        formatButton = findViewById(R.id.btn_media_toolbar_format);
        formatButton.setOnClickListener(new FabClickListener(this, 8));

        moveUpButton = findViewById(R.id.btn_media_toolbar_moveup);
        moveUpButton.setOnClickListener(new ButtonClickListener(this, 2));

        redoButton = findViewById(R.id.btn_media_toolbar_redo);
        redoButton.setOnClickListener(new ButtonClickListener(this, 3));

        // The move-up and redo buttons are handed to EditorPageManager as one list.
        toggleButtons = Arrays.asList(moveUpButton, redoButton);

        editorPageManager = new EditorPageManager(
                this, projectId, (ArrayList) editorSession.fragments, toggleButtons);

        // fileCodes always has at least one element. When the code contains no separator,
        // fileCodes[0] is the whole string, and the later pieces are read only when the split
        // produced them.
        String[] fileCodes = projectCode.split("<ALOASK-SEPARATE-EDITORS>");
        String htmlCode;
        String cssCode;
        String javascriptCode;
        if (separateEditors) {
            htmlCode = fileCodes[0];
            if (fileCodes.length > 1) {
                cssCode = fileCodes[1];
            }
            if (fileCodes.length > 2) {
                javascriptCode = fileCodes[2];
            }
        } else {
            htmlCode = fileCodes[0];
            new StringBuilder(htmlCode);
            if (fileCodes.length > 1) {
                cssCode = fileCodes[1];
            }
            if (fileCodes.length > 2) {
                javascriptCode = fileCodes[2];
            }
        }

        // 1: HTML example, 2: quick editor
        int buttonTypeIndex = v.e.c(editorType);
        // An index of 1 hides the move-up button and an index of 2 hides the format button. A
        // projectMode index of 1 also hides the format button below.
        if (buttonTypeIndex != 1) {
            if (buttonTypeIndex == 2) {
                formatButton.setVisibility(View.GONE);
            }
        } else {
            moveUpButton.setVisibility(View.GONE);
        }

        if (v.e.c(projectMode) == 1) {
            formatButton.setVisibility(View.GONE);
        }

        // backPressHelper was built with this activity, so the cast yields this activity. The
        // callback is registered with it as lifecycle owner, which removes the callback when the
        // activity is destroyed.
        ComponentActivity activity = (CodeEditorActivity) backPressHelper.activity;
        OnBackPressedDispatcher backDispatcher = activity.getOnBackPressedDispatcher();
        OnBackPressedCallback backCallback = (OnBackPressedCallback) new CallbackRegistry(backPressHelper, 6);
        backDispatcher.addCallback(activity, backCallback);
    }

    /**
     * Hides the dot icon on tabs. For the quick editor (editorType 3) or projectMode 2 it hides
     * the icon on every tab; otherwise it hides it only on the index.html tab.
     */
    public final void updateTabIcons() {
        if (editorType == 3 || projectMode == 2) {
            for (int index = 0; index < editorTabs.getTabCount(); index++) {
                TabLayout.Tab tab = editorTabs.e(index);
                // Tabs that are null, or whose tab.b is null, are skipped.
                if (tab != null && tab.b != null) {
                    ImageView dotIcon = (ImageView) (tab.b.findViewById(R.id.imageview_tab));
                    if (dotIcon != null) {
                        dotIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            for (int index = 0; index < editorTabs.getTabCount(); index++) {
                TabLayout.Tab tab = editorTabs.e(index);
                if (tab != null && tab.b != null) {
                    TextView tabTitle = (TextView) (tab.b.findViewById(R.id.textview_tab_title));
                    ImageView dotIcon = (ImageView) (tab.b.findViewById(R.id.imageview_tab));
                    // Only a tab whose title is exactly index.html loses its icon in this branch.
                    if (tabTitle.getText().equals("index.html") && dotIcon != null) {
                        dotIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * With premium, the ad view is hidden; otherwise it is shown and the two calls below run.
     */
    private void setupAds() {
        AdView adView = findViewById(R.id.ad_code_editor);
        if (appHelper.hasPremium()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(22));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int spinnerOption, long id) {
        // The option text is read from the adapter. The parent's id tells which spinner fired.
        String optionText = parent.getItemAtPosition(spinnerOption).toString();
        if (parent.getId() == R.id.spinner_theme) {
            for (Object obj : (ArrayList) editorSession.fragments) {
                MediaPreviewFragment page = (MediaPreviewFragment) obj;
                // For each page that passes page.v(), this stores the choice, saves it and
                // reapplies settings to all pages. If no page passes, the choice is neither stored
                // nor saved.
                if (page.v()) {
                    editorThemeName = optionText;
                    AceEditor editor = (AceEditor) page.O().findViewById(R.id.ace_editor);
                    settingsStore.putString("settings_editor_theme", optionText);
                    applyEditorSettings();
                }
            }
        } else if (parent.getId() == R.id.spinner_fontsize) {
            for (Object obj : (ArrayList) editorSession.fragments) {
                MediaPreviewFragment page = (MediaPreviewFragment) obj;
                if (page.v()) {
                    editorFontSizeName = optionText;
                    AceEditor editor = (AceEditor) page.O().findViewById(R.id.ace_editor);
                    settingsStore.putString("settings_editor_fontsize", optionText);
                    applyEditorSettings();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * For each page passing all three checks, sets the parsed font size and the theme found under
     * editorThemeName. A name missing from themeByName makes requireNonNull throw
     * NullPointerException.
     */
    public final void applyEditorSettings() {
        for (Object obj : (ArrayList) editorSession.fragments) {
            MediaPreviewFragment page = (MediaPreviewFragment) obj;
            if (page.v() && page.s() && page.T != null) {
                page.codeEditor.setFontSize(Integer.parseInt(editorFontSizeName));
                Theme theme = (Theme) (themeByName.get(editorThemeName));
                Objects.requireNonNull(theme);
                page.codeEditor.setTheme(theme);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled. A first result that is granted goes to the controller.
        if (requestCode == 2) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                fileActionController.onPermissionGranted();
            } else {
                MenuController menuController = (MenuController) fileActionController.menuController;
                // The value left after the loop comes from the last permission in the list, and it
                // stays true when the list is empty. If true, the permissions are requested again
                // with code 2, which returns here; otherwise showRationale is called with
                // "Storage".
                boolean shouldShowRationale = true;
                for (String perm : (String[]) menuController.permissions) {
                    shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) menuController.activity, perm);
                }
                if (shouldShowRationale) {
                    ActivityCompat.requestPermissions((AppCompatActivity) menuController.activity, (String[]) menuController.permissions, 2);
                } else {
                    menuController.showRationale(new String[]{"Storage"});
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = (CodeEditorActivity) fileActionController.activity;
        // Cancelled pickers are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri selectedFileUri = data.getData();
            if (selectedFileUri == null) {
                Log.w("aloask-log", "No URI returned from picker");
                return;
            }
            boolean isFileSizeValid = true;
            // Used when the name query fails or returns no row.
            String originalFileName = "untitled_file";
            try (Cursor cursor = context.getContentResolver().query(selectedFileUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    originalFileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                Log.e("aloask-log", "Failed to get file name from Uri: " + selectedFileUri, e);
            }
            // Stays -1 when the size is unknown, which passes the limit check below.
            long fileSize = -1;

            try (Cursor cursor = context.getContentResolver().query(selectedFileUri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            } catch (Exception e) {
                Log.e("aloask-log", "Failed to get file size from Uri: " + selectedFileUri, e);
            }
            // 104857600 is 100 × 1024 × 1024 bytes, which matches the 100 MB in the message. A
            // larger file stops the import.
            if (fileSize > 104857600L) {
                Log.w("aloask-log", "File too large (" + fileSize + " bytes), max allowed: 104857600");
                ((PreferenceHelper) fileActionController.preferenceHelper).showMessage(3, "File too large. Max allowed is 100 MB.");
                isFileSizeValid = false;
            }
            String folderName = null;
            File mediaDir = null;
            // The folder is chosen by MIME prefix. For example, image/png goes to images, and
            // application/pdf or an unknown type goes to others.
            if (isFileSizeValid) {
                String mimeType = context.getContentResolver().getType(selectedFileUri);
                if (mimeType != null) {
                    if (mimeType.startsWith("image/")) {
                        folderName = "images";
                    } else if (mimeType.startsWith("video/")) {
                        folderName = "videos";
                    } else if (mimeType.startsWith("audio/")) {
                        folderName = "audios";
                    } else {
                        Log.w("aloask-log", "Unhandled MIME type (" + mimeType + "), using 'others'");
                        folderName = "others";
                    }
                } else {
                    Log.w("aloask-log", "MIME type is null for Uri: " + selectedFileUri + ", using 'others'");
                    folderName = "others";
                }
                // The target is the app's external Documents directory plus
                // projectTitle/media/folder, for example Demo/media/images. If the folder cannot
                // be created, the import stops.
                mediaDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), (String) fileActionController.projectTitle + "/media/" + folderName);
                if (!mediaDir.exists()) {
                    if (!mediaDir.mkdirs()) {
                        Log.e("aloask-log", "Failed to create folder: " + mediaDir.getAbsolutePath());
                        isFileSizeValid = false;
                    } else {
                        Log.d("aloask-log", "Folder created: " + mediaDir.getAbsolutePath());
                    }
                }
            }
            String insertedText = null;
            if (isFileSizeValid) {
                // Only the last path segment of the provider's name is used, so the copy stays in mediaDir
                File targetFile = new File(mediaDir, new File(originalFileName).getName());
                try (InputStream inputStream = context.getContentResolver().openInputStream(selectedFileUri);
                     OutputStream outputStream = new FileOutputStream(targetFile)) {
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    Log.d("aloask-log", "File copied to: " + targetFile.getAbsolutePath());
                    // Set only after a complete copy. It stays null on IOException, so nothing is
                    // inserted.
                    insertedText = targetFile.getAbsolutePath();
                } catch (IOException e) {
                    Log.e("aloask-log", "Failed to copy file from Uri: " + selectedFileUri, e);
                    insertedText = null;
                }
            }
            if (insertedText != null) {
                Log.d("aloask-log", "Uri: " + selectedFileUri);
                ((EditorActions) fileActionController.editorActions).insertText(insertedText, "Media source inserted successfully.");
                // This second query only logs the name and size.
                try (Cursor cursor = context.getContentResolver().query(selectedFileUri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                        String displayName = cursor.getString(nameIndex);
                        int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                        long sizeBytes = cursor.getLong(sizeIndex);
                        Log.d("FilePickerHelper", "Display Name: " + displayName);
                        Log.d("FilePickerHelper", "Size (bytes): " + sizeBytes);
                    }
                } catch (Exception e) {
                    Log.e("aloask-log", "Error reading file metadata", e);
                }
                try {
                    // Only the read and write grant bits from the result intent are kept.
                    // takePersistableUriPermission throws SecurityException when the URI cannot be
                    // persisted; this is logged, and the copy has already been made.
                    int modeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    context.getContentResolver().takePersistableUriPermission(selectedFileUri, modeFlags);
                } catch (SecurityException e) {
                    Log.w("aloask-log", "Persistable permission not granted for this URI: " + selectedFileUri, e);
                }
            }
        }
    }
}
