/*
 * On dialog dismissal, removes any still-pending posts of the stored RefreshTask from the handler,
 * so no scheduled refresh runs after the dialog closes.
 */
package app.listeners;

import token.RefreshTask;

import android.content.DialogInterface;
import android.os.Handler;

public final class HandlerDismissListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final RefreshTask task;

    public HandlerDismissListener(Handler handler, RefreshTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(task);
    }

}
