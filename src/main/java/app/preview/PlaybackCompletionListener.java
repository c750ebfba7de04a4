/*
 * When audio playback ends, resets the fragment's seek bar to 0 and writes zero over the total
 * length into the time label. For example, a 205000 ms track gives "00:00 / 03:25"; the duration
 * comes from the fragment's player, not the callback argument.
 */
package app.preview;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPreviewFragment fragment;

    public PlaybackCompletionListener(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        MediaPreviewFragment fragment = this.fragment;
        fragment.seekBar.setProgress(0);
        fragment.timeText.setText("00:00 / ".concat(MediaPreviewFragment.formatTime(fragment.mediaPlayer.getDuration())));
    }
}
