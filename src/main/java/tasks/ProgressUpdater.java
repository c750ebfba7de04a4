package tasks;

import app.preview.MediaPreviewFragment;

/**
 * Kind 2 keeps an audio preview's seek bar and time text in step with playback, every half
 * second while the player plays.
 */
public final class ProgressUpdater implements Runnable {
    public final MediaPreviewFragment fragment;
    public final int kind;

    public ProgressUpdater(MediaPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A null or paused player ends the loop; updates resume only if this runnable is posted
        // again.
        if (fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()) {
            int position = fragment.mediaPlayer.getCurrentPosition();
            fragment.seekBar.setProgress(position);
            fragment.timeText.setText(MediaPreviewFragment.formatTime(position) + " / " + MediaPreviewFragment.formatTime(fragment.mediaPlayer.getDuration()));
            // The next tick comes in 500 ms. Posting this twice would run two loops at once.
            fragment.handler.postDelayed(this, 500);
        }
    }
}
