/*
 * Handles clicks on an upload dialog whose views sit in a ThemeColors holder. Mode 0 finds the
 * first selected file row and hands its text to a background TaskRunnable, and any other mode
 * cancels the dialog.
 */
package app.editor.upload;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.filebrowser.FileItemView;
import app.tasks.TaskRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeColors tabs;

    public ButtonClickListener(ThemeColors tabs, int mode) {
        this.mode = mode;
        this.tabs = tabs;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 starts the task; every other mode value, including negative ones, falls to the
        // default branch.
        switch (mode) {
            case 0:
                String selected = null;
                // Rows are scanned in order and the first selected one wins; if no row is
                // selected, nothing changes and the dialog stays as it is.
                for (int i = 0; i < ((LinearLayout) tabs.tabMediator).getChildCount(); i++) {
                    FileItemView item = (FileItemView) ((LinearLayout) tabs.tabMediator).getChildAt(i);
                    if (item.selected) {
                        selected = item.getText();
                        break;
                    }
                }
                if (selected != null) {
                    ((LinearLayout) tabs.fragments).setVisibility(View.GONE);
                    ((ProgressBar) tabs.fragmentsByName).setVisibility(View.VISIBLE);
                    // The form is hidden and the progress bar shown before the work starts; each
                    // click builds a new single-thread executor, and the main-looper Handler goes
                    // to the task with the name and the code 6.
                    Executor executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new TaskRunnable(tabs, selected, handler, 6));
                }
                break;
            default:
                ((androidx.appcompat.app.AlertDialog) tabs.projectTitle).cancel();
                break;
        }
    }
}
