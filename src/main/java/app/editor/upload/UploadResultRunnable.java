/*
 * Finishes an upload on screen. It shows the form again, hides the progress bar, shows a short
 * toast for success or failure and cancels the dialog. The holder's target must be a ThemeColors
 * filled as the upload dialog, with the same fields that ButtonClickListener hides and shows when
 * it starts the upload.
 */
package app.editor.upload;

import app.selrevio.template.ActionHandler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class UploadResultRunnable implements Runnable {
    public final ActionHandler holder;
    public final boolean success;

    public UploadResultRunnable(ActionHandler holder, boolean success) {
        this.holder = holder;
        this.success = success;
    }

    @Override
    public final void run() {
        ThemeColors owner = (ThemeColors) holder.target;
        LinearLayout container = (LinearLayout) owner.fragments;
        container.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) owner.fragmentsByName;
        progressBar.setVisibility(View.GONE);
        FragmentActivity activity = (FragmentActivity) owner.activity;

        // Only the toast text depends on the outcome; the dialog is cancelled in both cases, so a
        // failed upload closes it too.
        if (success) {
            Toast.makeText(activity, "Successfully uploaded.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Failed to upload.", Toast.LENGTH_SHORT).show();
        }

        androidx.appcompat.app.AlertDialog popup = (androidx.appcompat.app.AlertDialog) owner.projectTitle;
        popup.cancel();
    }
}
