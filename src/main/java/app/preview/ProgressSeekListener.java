/*
 * Lets the user scrub through audio. Touching the bar records whether the player was running and
 * pauses it, and moves during the drag are ignored. On release the player seeks once to the bar's
 * progress in milliseconds. Playback resumes, and the progress task is posted again, only if it
 * was playing before the drag.
 */
package app.preview;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaPreviewFragment fragment;
    /**
     * Holds the playing state from the start of the current drag until its release.
     */
    public boolean wasPlaying;

    public ProgressSeekListener(MediaPreviewFragment fragment) {
        this.fragment = fragment;
        this.wasPlaying = false;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MediaPreviewFragment fragment = this.fragment;
        boolean isPlaying = fragment.mediaPlayer.isPlaying();
        this.wasPlaying = isPlaying;
        if (isPlaying) {
            fragment.mediaPlayer.pause();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        MediaPreviewFragment fragment = this.fragment;
        fragment.mediaPlayer.seekTo(progress);
        if (this.wasPlaying) {
            fragment.mediaPlayer.start();
            fragment.handler.post(fragment.updateTask);
        }
    }
}
