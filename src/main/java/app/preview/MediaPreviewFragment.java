/*
 * Previews one project file in a single fragment. z reads fileName, fileContent and projectTitle
 * from the argument bundle f, and A relies on that having happened, because it picks the view from
 * fileName's extension. A hides all preview widgets, then shows an image, a video, an audio player
 * with buttons and a seek bar, or the Ace code editor. The listener classes in this package read
 * and drive the public fields mediaPlayer, seekBar, timeText, handler and updateTask directly. C
 * stops and releases the audio player and clears anything still queued on handler.
 */
package app.preview;

import listeners.EditorLoadListener;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.solver.IntOps;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.susmit.aceeditor.AceEditor;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import tasks.ProgressUpdater;

import storage.FileStorageHelper;

import state.AppStateHelper;

import storage.AssetStorage;

public class MediaPreviewFragment extends Fragment {
    public AceEditor codeEditor;
    public String fileContent;
    public FileStorageHelper storage;
    public String fileName;
    public AssetStorage fileChecker;
    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    public LinearLayout controlsLayout;
    public TextView titleText;
    public CustomButton playButton;
    public CustomButton pauseButton;
    public CustomButton stopButton;
    public SeekBar seekBar;
    public TextView timeText;
    public ImageView imageView;
    public String projectTitle;
    public AppStateHelper loader;
    /**
     * Main-thread handler that the play and seek listeners post updateTask to; C empties it so no
     * progress update runs after teardown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean autoPlay = false;
    /**
     * Created only on the audio path once the player has prepared, and posted only when playback
     * starts or resumes.
     */
    public ProgressUpdater updateTask;

    /**
     * Splits a millisecond count into hours, minutes and seconds and drops the hours field when it
     * is zero. For example, 3725000 gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so "1:02:05",
     * while 65000 gives "01:05".
     */
    public static String formatTime(int i) {
        int i2 = (i / 1000) % 60;
        int i3 = (i / 60000) % 60;
        int i4 = i / 3600000;
        if (i4 > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", new Object[]{Integer.valueOf(i4), Integer.valueOf(i3), Integer.valueOf(i2)});
        }
        return String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)});
    }

    /**
     * Builds the preview view. The media paths all look for the file at the app's external
     * documents directory, then a folder named projectTitle, then fileName.
     */
    @Override // androidx.fragment.app.s_2
    public View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(com.calraren.htmleditor.R.layout.fragment_file_preview, viewGroup, false);
        this.fileChecker = new AssetStorage(M(), 0);
        this.storage = new FileStorageHelper(M());
        this.loader = new AppStateHelper(M());
        this.codeEditor = (AceEditor) inflate.findViewById(com.calraren.htmleditor.R.id.ace_editor);
        this.imageView = (ImageView) inflate.findViewById(com.calraren.htmleditor.R.id.imageView);
        this.videoView = (VideoView) inflate.findViewById(com.calraren.htmleditor.R.id.videoView);
        this.controlsLayout = (LinearLayout) inflate.findViewById(com.calraren.htmleditor.R.id.controlsLayout);
        this.titleText = (TextView) inflate.findViewById(com.calraren.htmleditor.R.id.titleText);
        this.playButton = (CustomButton) inflate.findViewById(com.calraren.htmleditor.R.id.playButton);
        this.pauseButton = (CustomButton) inflate.findViewById(com.calraren.htmleditor.R.id.pauseButton);
        this.stopButton = (CustomButton) inflate.findViewById(com.calraren.htmleditor.R.id.stopButton);
        this.seekBar = (SeekBar) inflate.findViewById(com.calraren.htmleditor.R.id.seekBar);
        this.timeText = (TextView) inflate.findViewById(com.calraren.htmleditor.R.id.timeText);
        // Every preview widget starts hidden, then one is shown below.
        this.codeEditor.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
        this.videoView.setVisibility(View.GONE);
        this.controlsLayout.setVisibility(View.GONE);
        String extension = AssetStorage.extensionOf(this.fileName);
        // Type codes: 3 image, 4 video, 5 audio; anything else opens in the editor.
        int i = AssetStorage.typeOf(extension);
        // isEqual throws a NullPointerException when its first argument is 0, so typeOf must not
        // return 0 for any extension that reaches this chain.
        if (IntOps.isEqual(i, 3)) {
            // Load and display the image
            File imageFile = new File(M().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), this.projectTitle);
            final File imgFile = new File(imageFile, this.fileName);
            if (imgFile.exists()) {
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the ImageView blank rather than failing.
                imageView.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
                Log.d("aloask-log", "Image loaded into ImageView: " + imgFile.getAbsolutePath());
            } else {
                Log.e("aloask-log", "Image file not found: " + imgFile.getAbsolutePath());
                Toast.makeText(M(), "Image not found.", Toast.LENGTH_SHORT).show();
            }
            // The image view is shown even when the file was not found, so a missing image shows
            // as an empty area next to the toast.
            imageView.setVisibility(View.VISIBLE);
        } else if (IntOps.isEqual(i, 4)) {
            // Load and display the video
            final File videoFile = new File(M().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), this.projectTitle);
            final File vidFile = new File(videoFile, this.fileName);
            if (vidFile.exists()) {
                Uri videoUri = Uri.fromFile(vidFile);
                videoView.setVideoURI(videoUri);
                MediaController mediaController = new MediaController(M());
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                // Playback is not started here; VideoPreparedListener starts the VideoView once
                // the video has been prepared.
                videoView.setOnPreparedListener(new VideoPreparedListener(this));
                Log.d("aloask-log", "Video loaded into VideoView: " + vidFile.getAbsolutePath());
            } else {
                Log.e("aloask-log", "Video file not found: " + vidFile.getAbsolutePath());
                Toast.makeText(M(), "Video not found.", Toast.LENGTH_SHORT).show();
            }
            videoView.setVisibility(View.VISIBLE);
        } else if (IntOps.isEqual(i, 5)) {
            // Handle Audio Loading
            File audioFolder = new File(M().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), this.projectTitle);
            final File audioFile = new File(audioFolder, this.fileName);
            if (audioFile.exists()) {
                final Uri audioUri = Uri.fromFile(audioFile);
                this.mediaPlayer = new MediaPlayer();
                try {
                    this.mediaPlayer.setDataSource(N(), audioUri);
                    // prepare() blocks until the player is ready, so getDuration below already
                    // returns the real length.
                    this.mediaPlayer.prepare();
                } catch (IOException e) {
                    Log.e("aloask-log", "Error preparing MediaPlayer for audio: " + audioFile.getAbsolutePath(), e);
                    Toast.makeText(M(), "Unable to play audio.", Toast.LENGTH_SHORT).show();
                    // On failure the controls are shown without any listeners or title, and
                    // mediaPlayer stays non-null so C still releases it.
                    this.controlsLayout.setVisibility(View.VISIBLE);
                    return inflate;
                }
                this.titleText.setText(this.fileName);
                // The seek bar's range is the duration in milliseconds, so its progress can go
                // straight to seekTo and formatTime. For example, a 205000 ms clip gives a 0 to
                // 205000 range.
                this.seekBar.setMax(this.mediaPlayer.getDuration());
                // The updater is only built here; nothing runs until the play listener posts it to
                // handler.
                updateTask = new ProgressUpdater(this, 2);

                // Set button listeners
                playButton.setOnClickListener(new PlaybackControlListener(this, 0));
                pauseButton.setOnClickListener(new PlaybackControlListener(this, 1));
                stopButton.setOnClickListener(new PlaybackControlListener(this, 2));
                seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                Log.d("aloask-log", "Audio loaded for playback: " + audioFile.getAbsolutePath());
            } else {
                Log.e("aloask-log", "Audio file not found: " + audioFile.getAbsolutePath());
                Toast.makeText(M(), "Audio not found.", Toast.LENGTH_SHORT).show();
            }
            // Shown for a missing file too, in which case the buttons and seek bar have no
            // listeners attached.
            controlsLayout.setVisibility(View.VISIBLE);
        } else {
            // Load code in AceEditor
            Handler editorHandler = new Handler(Looper.getMainLooper());
            // The editor is made visible at once; its content is left to the listener that runs
            // when the editor reports it has loaded.
            codeEditor.setOnLoadedEditorListener(new EditorLoadListener(9, this, editorHandler));
            codeEditor.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    /**
     * Sets mCalled itself in place of a super call. The player is stopped only if it is playing,
     * but it is always released and nulled. Clearing all handler messages stops any pending
     * progress update.
     */
    @Override // androidx.fragment.app.s_2
    public void C() {
        this.mCalled = true;
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Copies the three arguments into fields for A to use; with no argument bundle, all three stay
     * null.
     */
    @Override // androidx.fragment.app.s_2
    public void z(Bundle bundle) {
        super.z(bundle);
        if (this.f != null) {
            this.fileName = this.f.getString("fileName");
            this.fileContent = this.f.getString("fileContent");
            this.projectTitle = this.f.getString("projectTitle");
        }
    }
}
