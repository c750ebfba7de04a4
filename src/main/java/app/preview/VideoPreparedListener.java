/*
 * Once the video is prepared, turns looping off on that player and starts the fragment's
 * VideoView, so a video plays as soon as it is ready.
 */
package app.preview;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPreviewFragment fragment;

    public VideoPreparedListener(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPreviewFragment fragment = this.fragment;
        mediaPlayer.setLooping(false);
        fragment.videoView.start();
    }
}
