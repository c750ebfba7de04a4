/*
 * One click listener type serves all three audio buttons, with the action code fixed at
 * construction. Stop pauses rather than calls MediaPlayer.stop, because a stopped player would
 * have to be prepared again before it could restart. It then seeks to 0 and resets the seek bar
 * and time label.
 */
package app.preview;

import android.view.View;

public final class PlaybackControlListener implements View.OnClickListener {
    public final int action;
    public final MediaPreviewFragment fragment;

    public PlaybackControlListener(MediaPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0 plays, 1 pauses, anything else stops and rewinds.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaPreviewFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                if (!fragment.mediaPlayer.isPlaying()) {
                    fragment.mediaPlayer.start();
                    // The progress task is posted only when playback actually starts, so repeated
                    // taps on play do not queue extra copies of it.
                    fragment.handler.post(fragment.updateTask);
                }
                return;
            case 1:
                if (fragment.mediaPlayer.isPlaying()) {
                    fragment.mediaPlayer.pause();
                }
                return;
            default:
                // Nothing is reset when the player is idle at position 0, for example before the
                // first play.
                if (fragment.mediaPlayer.isPlaying() || fragment.mediaPlayer.getCurrentPosition() > 0) {
                    fragment.mediaPlayer.pause();
                    fragment.mediaPlayer.seekTo(0);
                    fragment.seekBar.setProgress(0);
                    fragment.timeText.setText("00:00 / ".concat(MediaPreviewFragment.formatTime(fragment.mediaPlayer.getDuration())));
                }
                return;
        }
    }
}
