/*
 * One click listener serves several LearnActivity controls, and the action code fixed at
 * construction picks the behaviour. Action 0 fetches the WebView's visible text and hands it to
 * PageTextCallback, which chunks it and starts speech. Action 1 stops speech and resets playback
 * state, 2 pauses, and 3 resumes from the saved chunkIndex. Any other code toggles the lesson's
 * completed flag in the stored completion list. Every action works directly on LearnActivity's
 * shared playback fields and views.
 */
package tutorial;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.calraren.htmleditor.learn_html.LearnActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import storage.FileStorageHelper;
import app.prefs.ErrorCallback;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final LearnActivity activity;

    public ControlClickListener(LearnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LearnActivity learnActivity = activity;
                learnActivity.prevButton.setVisibility(View.GONE);
                learnActivity.controlsLayout.setVisibility(View.VISIBLE);
                learnActivity.nextButton.setVisibility(View.VISIBLE);
                // The script returns the body text, which arrives JSON-encoded in PageTextCallback
                // mode 0; speaking actually begins there.
                learnActivity.tutorialView.evaluateJavascript("(function() { return document.body.innerText; })();", new PageTextCallback(learnActivity, 0));
                break;
            case 1:
                LearnActivity learnActivity2 = activity;
                learnActivity2.nextButton.setVisibility(View.GONE);
                learnActivity2.controlsLayout.setVisibility(View.GONE);
                learnActivity2.prevButton.setVisibility(View.VISIBLE);
                TextToSpeech textToSpeech = learnActivity2.textToSpeech;
                // The state reset runs only when a TextToSpeech engine exists, but the button
                // visibility changes above are applied either way.
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    learnActivity2.isPaused = false;
                    learnActivity2.isSpeaking = false;
                    // chunkIndex and the seek bar both go back to 0, so the next start reads from
                    // the first chunk.
                    learnActivity2.chunkIndex = 0;
                    learnActivity2.speedSeekBar.setProgress(0);
                }
                break;
            case 2:
                LearnActivity learnActivity3 = activity;
                learnActivity3.speakButton.setVisibility(View.GONE);
                learnActivity3.pauseButton.setVisibility(View.VISIBLE);
                // Only an active reading is paused. chunkIndex is kept, so resume replays the
                // interrupted chunk from its start.
                if (learnActivity3.isSpeaking) {
                    learnActivity3.isPaused = true;
                    learnActivity3.isSpeaking = false;
                    learnActivity3.textToSpeech.stop();
                }
                break;
            case 3:
                LearnActivity learnActivity4 = activity;
                learnActivity4.pauseButton.setVisibility(View.GONE);
                learnActivity4.speakButton.setVisibility(View.VISIBLE);
                // Resuming needs a prior pause; otherwise only the buttons swap.
                if (learnActivity4.isPaused) {
                    learnActivity4.isPaused = false;
                    learnActivity4.isSpeaking = true;
                    learnActivity4.speakChunk(learnActivity4.chunkIndex);
                }
                break;
            default:
                LearnActivity learnActivity5 = activity;
                boolean wasCompleted = learnActivity5.isCompleted;
                // isCompleted is flipped first, while wasCompleted keeps the old value and decides
                // whether the path is added or removed.
                learnActivity5.isCompleted = !wasCompleted;
                ErrorCallback errorCallback = learnActivity5.errorCallback;
                String filePath = learnActivity5.filePath;
                // The completion list is stored under a fixed key and is read, edited and written
                // back whole on every toggle.
                ArrayList completed = ((FileStorageHelper) errorCallback.helper).readList("tutorial_item_completed_list");
                if (!wasCompleted) {
                    completed.add(filePath);
                } else if (!completed.isEmpty()) {
                    completed.remove(filePath);
                }
                ((FileStorageHelper) errorCallback.helper).writeList("tutorial_item_completed_list", completed);
                // The button text, the icon and resultLayout visibility all follow the new
                // isCompleted value.
                learnActivity5.completeButton.setText(learnActivity5.isCompleted ? "Incomplete" : "Complete");
                learnActivity5.completeButton.setDrawableLeft(ContextCompat.getDrawable(learnActivity5, learnActivity5.isCompleted ? 2131230863 : 2131230860));
                learnActivity5.resultLayout.setVisibility(learnActivity5.isCompleted ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
