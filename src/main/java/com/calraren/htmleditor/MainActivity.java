/*
 * Startup activity that sets up window insets, a custom action bar view with a gradient title and
 * emoji support, then migrates stored settings and projects before navigating to HomeActivity. The
 * integer settings_default records how far migration has run: stored versions 0 to 5 run their
 * remaining steps and end at 6, while 6 or any other value skips straight to navigation. Versions
 * 0 to 4 export every project listed by the database into index.html, style.css and script.js
 * under the project's title through AssetStorage. Version 5 runs only the subscription and
 * username steps. StartupConfig carries the context, database, storage and prefs helper that those
 * steps read.
 */
package com.calraren.htmleditor;

import app.core.AdRequestBuilder;

import app.selrevio.template.CompositeCallbackHandler;

import app.editor.EmojiInitListener;
import app.editor.StartupConfig;

import app.projects.ProjectInfo;

import insets.WindowInsetsHelper;

import androidx.core.view.ViewCompat;

import storage.AssetStorage;

import app.project.ProjectDatabase;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.Toolbar;

import androidx.emoji2.text.EmojiCompat;

import emojiconfig.EmojiConfigFactory;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import state.AppStateHelper;


import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.appcompat.widget.RtlSpacingHelper;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import storage.FileStorageHelper;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_SETTING;
    
    public AdRequestBuilder navigator;
    
    public FileStorageHelper settingsStore;
    
    public ProjectDatabase projectDatabase;
    
    public StartupConfig startupTasks;
    public AppStateHelper userPrefsHelper;

    static {
        DEFAULT_SETTING = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AdRequestBuilder windowInsetsHelper;
        super.onCreate(bundle);
        // API 31 and up uses WindowInsetsHelper, older levels a plain AdRequestBuilder; setup()
        // runs on whichever was built.
        if (Build.VERSION.SDK_INT >= 31) {
            windowInsetsHelper = new WindowInsetsHelper(this);
        } else {
            windowInsetsHelper = new AdRequestBuilder(this);
        }
        windowInsetsHelper.setup();
        if (Build.VERSION.SDK_INT < 35) {
            int activityFlag = EdgeToEdge.a;
            EdgeToEdge.a(this);
        }
        // Only below API 31 does this method set a content view.
        if (Build.VERSION.SDK_INT < 31) {
            setContentView(2131558446);
        }
        this.navigator = new AdRequestBuilder(this);
        // This database instance serves the version-0 rewrite; the export step uses the separate
        // instance stored in startupConfig.
        this.projectDatabase = new ProjectDatabase(this);
        StartupConfig startupConfig = new StartupConfig();
        startupConfig.context = this;
        startupConfig.projectDatabase = new ProjectDatabase(this);
        startupConfig.editorStore = new AssetStorage(this, 0);
        startupConfig.prefsHolder = new AppStateHelper(this);
        this.startupTasks = startupConfig;
        getSharedPreferences("app_preferences", 0).edit();
        this.settingsStore = new FileStorageHelper(this);
        AppStateHelper appStateHelper = new AppStateHelper(this);
        this.userPrefsHelper = appStateHelper;
        appStateHelper.refresh();
        g.n_2.l();
        WindowDecorActionBar actionBar = getActionBarController();
        actionBar.getClass();
        // prepare() runs before decor is read and cast to ToolbarWidgetWrapper.
        actionBar.prepare();
        ToolbarWidgetWrapper toolbarDecor = (ToolbarWidgetWrapper) actionBar.decor;
        // Turns on the custom-view display option and keeps the others.
        toolbarDecor.setDisplayOptions(toolbarDecor.displayOptions & ~ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_CUSTOM);
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(2131558484, null);
        inflate.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        ((ToolbarWidgetWrapper) actionBar.decor).setCustomView(inflate);
        Drawable drawable = ContextCompat.getDrawable(this, 17170445);
        actionBar.container.setPrimaryBackground(drawable);
        ActionBarContainer actionBarContainer = actionBar.container;
        WeakHashMap weakHashMap = ViewCompat.transitions;
        ViewCompat.setElevation(actionBarContainer, 0.0f);
        // Relies on setCustomView above having placed inflate directly inside a Toolbar; otherwise
        // this cast fails.
        Toolbar toolbar = (Toolbar) inflate.getParent();
        toolbar.d();
        RtlSpacingHelper toolbarMenuState = toolbar.I;
        toolbarMenuState.showing = false;
        toolbarMenuState.leftInset = 0;
        toolbarMenuState.startInset = 0;
        toolbarMenuState.endInset = 0;
        toolbarMenuState.topInset = 0;
        TextView textView = (TextView) findViewById(2131362694);
        // The gradient runs from pixel 0,0 to 60,20 between the two colors; with CLAMP, text past
        // that end point, say at x=100, keeps the second color.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 60.0f, 20.0f, new int[]{getColor(2131099791), getColor(2131099748)}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        ((ImageButton) findViewById(2131361972)).setVisibility(View.GONE);
        androidx.emoji2.text.e emojiConfig = new androidx.emoji2.text.e(this);
        emojiConfig.a = new EmojiConfigFactory(27);
        emojiConfig.c = new CompositeCallbackHandler(26);
        EmojiCompat emojiHandle = emojiConfig.a();
        emojiHandle.registerInitCallback(new EmojiInitListener(this, emojiHandle, 18, false));
        ((SharedPreferences.Editor) this.userPrefsHelper.holder.editor).putBoolean("isProVersion", false);
        ((SharedPreferences.Editor) this.userPrefsHelper.holder.editor).apply();
        // A missing settings_default key reads as 0, so a fresh install takes the full version-0
        // path.
        int settingsVersion = ((SharedPreferences) this.settingsStore.preferences).getInt("settings_default", 0);
        // Each stored settings version runs its remaining upgrade steps, then is raised to 6.
        applySettings: {
            exportProjects: {
                // Trace: version 3 writes only the port before export, version 4 goes straight to
                // export, version 5 skips export, and 6 or any other value leaves the block at
                // once, skipping the subscription and username steps too.
                if (settingsVersion != 0) {
                    if (settingsVersion != 1) {
                        if (settingsVersion != 2) {
                            if (settingsVersion != 3) {
                                if (settingsVersion != 4) {
                                    if (settingsVersion != 5) {
                                        break applySettings;
                                    }
                                    break exportProjects;
                                }
                            } else {
                                // putInt takes the value first and the key second.
                                this.settingsStore.putInt(8080, "settings_external_browser_port_number");
                            }
                        } else {
                            this.settingsStore.putBoolean("settings_editor_separateeditors", true);
                            this.settingsStore.putInt(8080, "settings_external_browser_port_number");
                        }
                    } else {
                        this.settingsStore.putBoolean("settings_general_appupdate", true);
                        this.settingsStore.putBoolean("settings_editor_separateeditors", true);
                        this.settingsStore.putInt(8080, "settings_external_browser_port_number");
                    }
                } else {
                    // Version 0 alone writes the editor defaults and rewrites stored project code
                    // before the steps later versions share.
                    this.settingsStore.putString("settings_editor_theme", "IDLE_FINGERS");
                    this.settingsStore.putString("settings_editor_fontsize", "14");
                    this.settingsStore.putBoolean("settings_editor_autosave", false);
                    this.settingsStore.putBoolean("settings_editor_softwrap", true);
                    this.settingsStore.putBoolean("settings_editor_autocomplete", true);
                    this.settingsStore.putBoolean("settings_editor_enablesnippets", true);
                    ProjectDatabase projectDatabase = this.projectDatabase;
                    Cursor rawQuery = projectDatabase.getReadableDatabase().rawQuery("SELECT * FROM user_projects ORDER BY project_title", null);
                    // An empty table makes moveToFirst return false, so the loop is skipped and
                    // the cursor is still closed.
                    if (rawQuery.moveToFirst()) {
                        do {
                            // Newlines in each project's code become the newline tag in the
                            // database; the export loop below turns the tag back into newlines.
                            projectDatabase.updateProject(rawQuery.getInt(rawQuery.getColumnIndex("id")), "", "", rawQuery.getString(rawQuery.getColumnIndex("project_code")).replace("\n", "<ALOASK-NEW-LINE-TAG>"), 0, 2);
                        } while (rawQuery.moveToNext());
                    }
                    rawQuery.close();
                    this.settingsStore.putBoolean("settings_general_appupdate", true);
                    this.settingsStore.putBoolean("settings_editor_separateeditors", true);
                    this.settingsStore.putInt(8080, "settings_external_browser_port_number");
                }
                StartupConfig exportConfig = this.startupTasks;
                ProjectDatabase database = (ProjectDatabase) exportConfig.projectDatabase;
                ArrayList list = database.listProjects(true);
                int size = list.size();
                int index = 0;
                // index advances before the item is used, so each of the size entries is visited
                // once.
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    ProjectInfo project = (ProjectInfo) item;
                    int id = project.id;
                    String title = project.title;
                    // When sanitizing changes the title, uniqueTitle supplies a replacement built
                    // from the sanitized name; an unchanged title is used as is and also names the
                    // export target.
                    String normalized = app.listeners.AppStateHelper.sanitizeFolderName(title);
                    if (!normalized.equals(title)) {
                        title = database.uniqueTitle(normalized);
                    }
                    String details = project.description;
                    String code = project.code.replace("<ALOASK-NEW-LINE-TAG>", "\n");
                    AssetStorage editorStore = (AssetStorage) exportConfig.editorStore;
                    // Any existing entry for this title is deleted before the three files are
                    // written.
                    if (editorStore.exists(title)) {
                        editorStore.delete(title);
                    }
                    // split drops trailing empty strings: code "<p>x</p>" with one separator and
                    // "a{}" after it gives html "<p>x</p>", style "a{}" and script ""; code with
                    // no separator puts everything in index.html and leaves both other files
                    // empty.
                    String[] parts = code.split("<ALOASK-SEPARATE-EDITORS>");
                    String html = parts[0];
                    int length = parts.length;
                    String script = "";
                    String style = length > 1 ? parts[1] : "";
                    if (parts.length > 2) {
                        script = parts[2];
                    }
                    editorStore.write("index.html", html, title);
                    editorStore.write("style.css", style, title);
                    editorStore.write("script.js", script, title);
                    ((ProjectDatabase) exportConfig.projectDatabase).updateProject(id, title, details, code, 1, 1);
                    ((ProjectDatabase) exportConfig.projectDatabase).updateProject(id, title, details, code, 1, 3);
                }
            }
            StartupConfig subscriptionConfig = this.startupTasks;
            Context context = (MainActivity) subscriptionConfig.context;
            SharedPreferences userPrefs = context.getSharedPreferences("MyUserPrefs", 0);
            SharedPreferences legacyPrefs = context.getSharedPreferences("MyPref", 0);
            // Either legacy source marks the user subscribed: subscribed_or_not equal to "1", or
            // subscribe true; neither case ever writes isSubscribed false.
            boolean subscribedFlag = userPrefs.getString("subscribed_or_not", "0").equals("1");
            boolean subscribe = legacyPrefs.getBoolean("subscribe", false);
            if (subscribedFlag || subscribe) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((AppStateHelper) subscriptionConfig.prefsHolder).holder.editor;
                editor.putBoolean("isSubscribed", true);
                editor.apply();
            }
            Context userContext = (MainActivity) this.startupTasks.context;
            // The username from MyUserPrefs, defaulting to "User" when absent, is copied into the
            // default shared preferences.
            String string = userContext.getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("username", "User");
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(userContext);
            string.getClass();
            defaultSharedPreferences.edit().putString("username", string).apply();
            // Written last, so if an earlier step throws, the stored version is unchanged and the
            // remaining steps run again on the next launch.
            this.settingsStore.putInt(6, "settings_default");
        }
        AdRequestBuilder adRequestBuilder = this.navigator;
        adRequestBuilder.getClass();
        // Reached for every stored version, including those that skip the migration block
        // entirely.
        adRequestBuilder.navigate(new HomeActivity(), true);
    }
}
