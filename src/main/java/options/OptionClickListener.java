package options;

import android.view.View;

import com.calraren.htmleditor.settings.settings.AppSettingsActivity;

/** App settings: codes 0 to 3 pick the theme (system, dark, light, pitch black), 4 the update check. */
public final class OptionClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;
    public final int code;

    public OptionClickListener(AppSettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        AppSettingsActivity activity = this.activity;
        if (this.code == 4) {
            // Code 4 only saves the checkbox state and schedules no restart.
            activity.preferences.putBoolean("settings_general_appupdate", activity.updateCheckBox.isChecked());
            return;
        }
        // Theme modes are numbered from 1 in the order of the codes.
        activity.applyTheme(this.code + 1);
        // Only a theme change is followed by a restart.
        activity.scheduleRestart();
    }
}
