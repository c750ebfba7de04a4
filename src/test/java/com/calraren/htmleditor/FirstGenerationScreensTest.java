/*
 * Opens first-generation screens the way the app starts them, against a ReplacementServer that
 * serves from a per-test temporary folder. The JVM proxy properties lead requests for the
 * configured website address to that server. Tests check themes, backup and restore,
 * announcements, game cards and their web view, and the served project lists. Views are read after
 * the main looper has been idled. Backup and restore state lives in the "MyUserPrefs" preferences.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.calraren.htmleditor.announcements.AnnouncementsFragment;
import com.calraren.htmleditor.app_theme.AppThemeActivity;
import com.calraren.htmleditor.backup_and_restore.BackupActivity;
import com.calraren.htmleditor.backup_and_restore.RestoreActivity;
import com.calraren.htmleditor.html_projects.HtmlProjectsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

import server.ReplacementServer;

/**
 * The first generation's screens, opened as the program would start them, against the replacement
 * server. The server listens on a free port and the JVM's proxy settings lead website_address to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstGenerationScreensTest {
    /**
     * TemporaryFolder creates a fresh server data root before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The theme, backup and restore checks read and write cookie_id, app_theme and backup_password
     * here.
     */
    private final SharedPreferences userPrefs = context.getSharedPreferences("MyUserPrefs", 0);
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port; getListeningPort then reports the one
        // actually bound.
        server = new ReplacementServer(0, data.getRoot());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getListeningPort()));
        // An empty nonProxyHosts overrides the JVM's default exemptions, so no host, loopback
        // included, bypasses the proxy.
        System.setProperty("http.nonProxyHosts", "");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    /**
     * commitNow attaches the fragment synchronously, and idling the main looper runs whatever its
     * views posted while starting.
     */
    private HomeActivity host(Fragment fragment) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Idling after the click runs any handlers the click posted, so assertions see their effect.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screensOpenWithTheirViewsFilled() throws Exception {
        AppThemeActivity themes = Robolectric.buildActivity(AppThemeActivity.class).setup().get();
        click(themes, R.id.card_view_theme_four);
        assertEquals("4", userPrefs.getString("app_theme", null));

        // The 16-digit id is shown in groups of four: "1234567890123456" becomes "1234 5678 9012
        // 3456".
        userPrefs.edit().putString("cookie_id", "1234567890123456").commit();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        assertEquals("1234 5678 9012 3456", ((TextView) backup.findViewById(R.id.textview_user_id)).getText().toString());
        TypedValue accent = new TypedValue();
        // The backup screen's theme must resolve colorAccent to exactly this ARGB value.
        backup.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        assertEquals(0xFF2E7D32, accent.data);

        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class).setup().get();
        assertNotNull(restore.findViewById(R.id.edittext_user_id));

        AnnouncementsFragment announcements = new AnnouncementsFragment();
        HomeActivity home = host(announcements);
        assertEquals("App version: 4.0.1", ((TextView) home.findViewById(R.id.textview_version)).getText().toString());
        // Explore replaces the announcements fragment with HomeFragment in the same container.
        click(home, R.id.button_explore);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void gameCardsOpenTheServedPageAndProGamesAskForPro() {
        HomeActivity home = host(new GameFragment());
        click(home, R.id.card_view_game_flipcard);
        Intent game = shadowOf(home).getNextStartedActivity();
        // The flipcard card starts an activity whose page_link is the website_address string
        // followed by the game's path.
        String page = context.getString(R.string.website_address) + "html_games/flipcard/index.html";
        assertEquals(page, game.getStringExtra("page_link"));

        // The 2048 card is a pro game: it starts no activity and shows a dialog instead.
        click(home, R.id.card_view_game_2048);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The game screen is built from the captured intent, so it loads exactly the page link the
        // card produced.
        GameWebViewActivity view = Robolectric.buildActivity(GameWebViewActivity.class, game).setup().get();
        WebView webView = view.findViewById(R.id.webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // A failed image leaves the page; only the page itself failing shows the error page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, failed(page + "logo.png", false), null);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, failed(page, true), null);
        assertEquals("file:///android_asset/html_editor_error.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Only the URL and isForMainFrame vary; the other methods return fixed values describing a
     * plain GET with no headers.
     */
    private static WebResourceRequest failed(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String rowText(RecyclerView list, int id) {
        // A RecyclerView creates no child views until it is measured and laid out; a 1000 by 5000
        // area leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void projectListsShowTheServedProjectRows() throws Exception {
        // The expected rows are read from stubs/server/content.json, a path relative to the test's
        // working directory.
        JSONArray rows = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/content.json")),
                StandardCharsets.UTF_8)).getJSONArray("projects");

        HomeActivity home = host(new HtmlProjectsFragment());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The list holds at most 10 rows: 25 stub projects give 10, while 4 give 4.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, rows.length()));
        assertEquals(rows.getJSONObject(0).getString("name"), rowText(list, R.id.project_name));
        assertEquals("EXAMPLEHUB", rowText(list, R.id.project_creator));

        // The second row's name is passed as the "q" argument, and the first result must carry
        // that same name.
        String word = rows.getJSONObject(1).getString("name");
        ViewProjectFragment search = new ViewProjectFragment();
        Bundle args = new Bundle();
        args.putString("q", word);
        search.setArguments(args);
        RecyclerView found = host(search).findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter().getItemCount() >= 1);
        assertEquals(word, rowText(found, R.id.project_name));
    }

    private String restoreWith(String userId, String password) {
        // Fills in the id and password, clicks restore and returns the resulting toast text.
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class).setup().get();
        ((EditText) restore.findViewById(R.id.edittext_user_id)).setText(userId);
        ((EditText) restore.findViewById(R.id.edittext_password)).setText(password);
        click(restore, R.id.button_restore_projects);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void backupThenRestoreRoundTrip() {
        userPrefs.edit().putString("cookie_id", "4242424242424242").commit();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        ((EditText) backup.findViewById(R.id.edittext_password)).setText("tulip-7");
        // Creating the backup account also stores the password locally.
        click(backup, R.id.button_create_account);
        assertEquals("Backup account created.", ShadowToast.getTextOfLatestToast());
        assertEquals("tulip-7", userPrefs.getString("backup_password", null));

        // Clearing the preferences simulates a fresh install before restoring.
        userPrefs.edit().clear().commit();
        // A wrong password fails and leaves cookie_id unset; the right one restores both the id
        // and the password.
        assertEquals("Failed to restore online projects.", restoreWith("4242424242424242", "tulip-8"));
        assertNull(userPrefs.getString("cookie_id", null));

        assertEquals("Projects of user 4242424242424242 restored.", restoreWith("4242424242424242", "tulip-7"));
        assertEquals("4242424242424242", userPrefs.getString("cookie_id", null));
        assertEquals("tulip-7", userPrefs.getString("backup_password", null));
    }
}
