package token;

import app.core.TaggedDelegate;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Follows the app between foreground and background for the token refresher: refreshing stops in
 * the background and resumes in the foreground.
 */
public final class RefreshTask implements Runnable, BackgroundDetector.BackgroundStateChangeListener {
    public final Object owner;
    public final int kind;

    public RefreshTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        // The owner must be a TaggedDelegate whose target is the TokenRefresher.
        TokenRefresher refresher = (TokenRefresher) ((TaggedDelegate) this.owner).target;
        // Removing first leaves at most one queued refresh, and going to the background leaves
        // none.
        refresher.handler.removeCallbacks(refresher.refreshRunnable);
        if (!background) {
            refresher.handler.post(refresher.refreshRunnable);
        }
    }

    @Override
    public void run() {
        // Running this acts like a return to the foreground and restarts refreshing.
        onBackgroundStateChanged(false);
    }
}
