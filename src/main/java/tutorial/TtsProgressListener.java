/*
 * Advances LearnActivity through its speech chunks as each utterance completes. onDone moves
 * chunkIndex forward and speaks the next chunk. After the last chunk it clears isSpeaking and
 * hands the finishing step to the UI thread. Errors are only logged.
 */
package tutorial;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.calraren.htmleditor.learn_html.LearnActivity;

import app.tasks2.DispatchRunnable;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final LearnActivity activity;

    public TtsProgressListener(LearnActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDone(String str) {
        LearnActivity learnActivity = this.activity;
        // While paused, chunkIndex is left unchanged, so resume replays the interrupted chunk.
        if (!learnActivity.isPaused) {
            int i = learnActivity.chunkIndex + 1;
            learnActivity.chunkIndex = i;
            if (i < learnActivity.speechChunks.size()) {
                learnActivity.speakChunk(learnActivity.chunkIndex);
            } else {
                learnActivity.isSpeaking = false;
                // DispatchRunnable code 12 is passed to runOnUiThread, so the end-of-reading step
                // runs on the main thread.
                learnActivity.runOnUiThread(new DispatchRunnable(this, 12));
            }
        }
    }

    @Override
    public final void onError(String str) {
        Log.e("TextToSpeech", "Error in utterance: " + str);
    }

    @Override
    public final void onStart(String str) {
    }
}
