/*
 * Runs MainActivity in Robolectric's fresh app for each test and checks the work it does before
 * handing over to Home. That covers seeding the default settings, exporting saved projects as
 * files and carrying over old subscription flags. The start helper returns the intent MainActivity
 * started without building the next screen, so each test can decide whether to build it.
 */
package com.calraren.htmleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.project.ProjectDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The application context, so the preferences and the database read here are the ones the app
     * uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void freshInstallMigratesSettingsAndOpensTheHomeTab() {
        Intent next = start();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A fresh install ends with settings_default set to 6, the editor defaults written and the
        // username "User".
        assertEquals(6, settings.getInt("settings_default", 0));
        assertEquals("IDLE_FINGERS", settings.getString("settings_editor_theme", null));
        assertEquals(8080, settings.getInt("settings_external_browser_port_number", 0));
        assertEquals("User", settings.getString("username", null));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The open_local_project card shows on the home tab, is hidden on the learn tab, and shows
        // again after returning to the code tab.
        assertTrue(home.findViewById(R.id.open_local_project).isShown());
        home.findViewById(R.id.item_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.findViewById(R.id.open_local_project).isShown());
        home.findViewById(R.id.item_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.open_local_project).isShown());
    }

    @Test
    public void savedProjectIsExportedInItsThreeParts() throws Exception {
        // The project is stored as one string with the HTML, CSS and JS joined by a separator
        // marker. Starting the app splits it into three files in a Documents folder named after
        // the project.
        new ProjectDatabase(context).insertProject("site", "", "<p>hi</p><ALOASK-SEPARATE-EDITORS>p{}<ALOASK-SEPARATE-EDITORS>go()", 0);
        start();
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "site");
        assertEquals("<p>hi</p>", read(new File(folder, "index.html")));
        assertEquals("p{}", read(new File(folder, "style.css")));
        assertEquals("go()", read(new File(folder, "script.js")));
    }

    @Test
    public void oldSubscriptionFlagsAreCarriedOverAndNotSetWithoutThem() {
        start();
        SharedPreferences state = context.getSharedPreferences("app_preferences", 0);
        assertFalse(state.getBoolean("isSubscribed", false));
        // With true as the default, this passes only if isProVersion is stored as false.
        assertFalse(state.getBoolean("isProVersion", true));

        // Setting settings_default back to 5 and adding the old "subscribed_or_not" flag is what
        // makes the second start set isSubscribed.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("settings_default", 5).commit();
        context.getSharedPreferences("MyUserPrefs", 0).edit().putString("subscribed_or_not", "1").commit();
        start();
        assertTrue(state.getBoolean("isSubscribed", false));
    }
}
