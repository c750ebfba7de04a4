/*
 * Handles clicks on the editor settings screen, choosing its behaviour from the action id fixed at
 * construction. Id 0 writes a default for every editor preference through the activity's
 * prefsHelper and then updates the matching spinners, checkboxes and port field. Any other id
 * passes the clicked view to the activity's own checkbox handler. The activity's fields are read
 * and written directly, so they must already be set up before a click arrives.
 */
package app.editorsettings.listeners;

import prefs.PreferenceHelper;

import android.content.SharedPreferences;
import android.view.View;

import com.calraren.htmleditor.features.editor_settings.EditorSettingsActivity;

public final class EditorSettingsClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the reset branch; every other value falls through to checkbox handling.
     */
    public final int actionId;
    public final EditorSettingsActivity activity;

    public EditorSettingsClickListener(EditorSettingsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Restore every editor setting to its default value and refresh the views
                EditorSettingsActivity activity = this.activity;
                // selectedTheme is assigned before the spinner update because the spinner position
                // is looked up from it.
                activity.selectedTheme = "IDLE_FINGERS";
                activity.prefsHelper.putString("settings_editor_theme", "IDLE_FINGERS");
                activity.themeSpinner.setSelection(
                        activity.themeAdapter.getPosition(activity.selectedTheme));
                activity.selectedFontSize = "14";
                activity.prefsHelper.putString("settings_editor_fontsize", "14");
                activity.fontSizeSpinner.setSelection(
                        activity.fontSizeAdapter.getPosition(activity.selectedFontSize));
                activity.prefsHelper.putBoolean("settings_editor_separateeditors", true);
                // Each checkbox takes its state by reading the key back from preferences, so it
                // shows what was actually stored.
                activity.separateEditorsCheckBox.setChecked(
                        activity.prefsHelper.getBoolean("settings_editor_separateeditors"));
                activity.prefsHelper.putBoolean("settings_editor_softwrap", true);
                activity.softWrapCheckBox.setChecked(
                        activity.prefsHelper.getBoolean("settings_editor_softwrap"));
                activity.prefsHelper.putBoolean("settings_editor_autocomplete", true);
                activity.autocompleteCheckBox.setChecked(
                        activity.prefsHelper.getBoolean("settings_editor_autocomplete"));
                activity.prefsHelper.putBoolean("settings_editor_enablesnippets", true);
                activity.snippetsCheckBox.setChecked(
                        activity.prefsHelper.getBoolean("settings_editor_enablesnippets"));
                // Unlike putString, putInt takes the value first and the key second.
                activity.prefsHelper.putInt(8080, "settings_external_browser_port_number");
                // Read straight from the underlying SharedPreferences with default 0, so the field
                // shows "0" if the key was not stored.
                activity.browserPortField.setText(String.valueOf(((SharedPreferences) activity.prefsHelper.preferences)
                        .getInt("settings_external_browser_port_number", 0)));
                new PreferenceHelper(activity).showMessage(2, "All the editor settings have been reset.");
                return;
            default:
                // The view is forwarded unchanged so the activity can tell which checkbox was
                // clicked.
                this.activity.onCheckboxClicked(view);
                return;
        }
    }
}
