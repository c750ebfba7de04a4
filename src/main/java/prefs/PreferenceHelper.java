package prefs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user. The kind is 1 for information and 2 for a success.
 */
public final class PreferenceHelper {
    public final Context context;
    public boolean autoDismiss;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    public final void show(int kind, String message) {
        // Only kind 2 gets LENGTH_LONG. Kind 1, and every other kind, gets LENGTH_SHORT.
        Toast.makeText(context, message, kind == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public final void showMessage(int kind, String message) {
        show(kind, message);
    }

    /** Shows the message in a dialog that stays until the user closes it. */
    public final void showDialog(int kind, String message) {
        // The OK button has no listener, so tapping it only closes the dialog. AlertDialog needs a
        // context that can show a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
