/*
 * Forwards every dismissal of a dialog, whatever its cause, to the stored runnable.
 */
package app.editor.upload;

import android.content.DialogInterface;

import app.tasks2.DispatchRunnable;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DispatchRunnable callback;

    public DismissListener(DispatchRunnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        callback.run();
    }
}
