/*
 * A shared callback object whose only real work is logging. Install result codes become named
 * lines under the ProfileInstaller tag, and the finished signal logs a fixed diagnostic line. The
 * menu, create and scale hooks do nothing or return fixed values. The edit-text preference summary
 * is taken from a string resource.
 */
package app.editor3;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.preference.Preference.SummaryProvider;
import app.profile.ResultCallback;

import java.io.Serializable;

public class ProfileInstallerLogger implements CreateCallback, MenuPresenter.Callback, SummaryProvider, ResultCallback {
    public static ProfileInstallerLogger INSTANCE;

    public float getScale(float f, float f2) {
        // Returns 1 whatever the inputs.
        return 1.0f;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // false reports that the submenu opening was not handled here.
        return false;
    }

    @Override // app.profile.ResultCallback
    public void onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override // app.editor3.CreateCallback
    public void onCreate() {
    }

    @Override
    public void onMessage(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // Code 9 and any unlisted code map to an empty message.
            default:
                str = "";
                break;
        }
        // Codes 6 to 8 are logged at error level with the payload cast to Throwable, so callers
        // must pass a Throwable or null for them; every other code logs at debug level and ignores
        // the payload.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // isEmpty is true for null, so the summary comes from the string resource.
        if (TextUtils.isEmpty(null)) {
            return editTextPreference.a.getString(2131951856);
        }
        return null;
    }
}
