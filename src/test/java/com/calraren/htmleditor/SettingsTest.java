/*
 * Checks the editor and app settings screens by reading the default shared preferences after
 * changes made in the UI. The editor test sets four values, then resets them and checks that the
 * stored defaults and the port field return. The theme test checks that choosing dark stores it,
 * restarts MainActivity only after a delay with the task cleared, and that a newly opened screen
 * draws the dark background.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.idle;
import static com.calraren.htmleditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.calraren.htmleditor.features.editor_settings.EditorSettingsActivity;
import com.calraren.htmleditor.settings.settings.AppSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are the same default preferences the app writes, read live after each step.
     */
    private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void editorSettingsAreStoredAndResetRestoresTheDefaults() {
        EditorSettingsActivity screen = tap(home(), R.id.edit_settings);
        // The theme name at adapter position 3 is read before selecting it, so the stored value
        // can be compared against it.
        String theme = (String) screen.themeAdapter.getItem(3);
        screen.themeSpinner.setSelection(3);
        // Position 10 of the font size list is stored as the string "20".
        screen.fontSizeSpinner.setSelection(10);
        screen.browserPortField.setText("9090");
        screen.softWrapCheckBox.performClick();
        idle();
        assertEquals(theme, settings.getString("settings_editor_theme", null));
        assertEquals("20", settings.getString("settings_editor_fontsize", null));
        assertEquals(9090, settings.getInt("settings_external_browser_port_number", 0));
        assertFalse(settings.getBoolean("settings_editor_softwrap", true));

        // The action button resets the editor settings to IDLE_FINGERS, font size "14", port 8080
        // and soft wrap on. It also refreshes the port field shown on screen.
        screen.actionButton.performClick();
        idle();
        assertEquals("IDLE_FINGERS", settings.getString("settings_editor_theme", null));
        assertEquals("14", settings.getString("settings_editor_fontsize", null));
        assertEquals(8080, settings.getInt("settings_external_browser_port_number", 0));
        assertTrue(settings.getBoolean("settings_editor_softwrap", false));
        assertEquals("8080", screen.browserPortField.getText().toString());
    }

    /**
     * Resolves the theme's app_background_color so it can be compared with the light or dark color
     * resource.
     */
    private static int background(Activity screen) {
        TypedValue value = new TypedValue();
        screen.getTheme().resolveAttribute(R.attr.app_background_color, value, true);
        return value.data;
    }

    @Test
    public void chosenThemeIsStoredAndRestartsTheAppWithTheTaskCleared() {
        AppSettingsActivity screen = tap(home(), R.id.app_settings);
        assertTrue(screen.systemThemeOption.isSelected());
        assertEquals(screen.getColor(R.color.light_background), background(screen));
        screen.darkThemeOption.performClick();
        assertEquals("dark", settings.getString("settings_app_theme", null).toLowerCase());
        assertTrue(screen.darkThemeOption.isSelected());
        // The restart is delayed. Nothing has started yet, and after the main looper moves 600 ms
        // forward MainActivity has been started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so the restart intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // A new Home and settings screen must now resolve the dark background, which shows the
        // stored theme is applied.
        AppSettingsActivity again = tap(home(), R.id.app_settings);
        assertEquals(again.getColor(R.color.dark_background), background(again));

        // The default passed to getBoolean is the old state, so the assert fails unless the click
        // actually wrote the opposite value.
        boolean checked = screen.updateCheckBox.isChecked();
        screen.updateCheckBox.performClick();
        assertEquals(!checked, settings.getBoolean("settings_general_appupdate", checked));
    }
}
