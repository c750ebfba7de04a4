package app.core;

import android.app.Activity;

import app.home.WebPreviewFragment;
import app.projects.DeleteProjectListener;
import app.tasks2.DispatchRunnable;

import com.calraren.htmleditor.learn_html.LearnActivity;

/**
 * Runnable shared by several screens; the kind picks the work. 4 refreshes the project list after
 * a deleted row slid out, 14 polls until Google Play services are available and then shows the
 * sign-in button, 15 follows read-aloud progress on the seek bar once a second.
 */
public final class LearnRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LearnRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Refreshes the whole list, not just the removed row.
            case 4:
                ((DeleteProjectListener) this.target).adapter.notifyDataSetChanged();
                return;
            case 14: {
                WebPreviewFragment fragment = (WebPreviewFragment) this.target;
                // Until the service is available each run only checks; shutting the scheduler down
                // ends the polling.
                if (fragment.session.isServiceAvailable()) {
                    fragment.refreshScheduler.shutdown();
                    Activity activity = fragment.M();
                    // Handed to the UI thread, since this check runs off it.
                    activity.runOnUiThread(new DispatchRunnable(this, 11));
                }
                return;
            }
            case 15: {
                LearnActivity activity = (LearnActivity) this.target;
                // Reposts itself only while speaking or paused; once both are false the loop ends
                // and does not restart on its own.
                if (activity.isSpeaking || activity.isPaused) {
                    activity.speedSeekBar.setProgress(activity.chunkIndex);
                    activity.handler.postDelayed(this, activity.chunkDelayMs);
                }
                return;
            }
            default:
                return;
        }
    }
}
