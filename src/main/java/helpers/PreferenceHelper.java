package helpers;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows short status messages on a screen. Type 1 reports a success, 2 an information and 3 an
 * error; errors stay up longer.
 */
public final class PreferenceHelper {
    public final Activity activity;

    public PreferenceHelper(Activity activity) {
        this.activity = activity;
    }

    public final void showMessage(int type, String message) {
        Toast.makeText(activity, message, type == 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public final void show(int type, String message) {
        showMessage(type, message);
    }
}
