/*
 * Finishes TextToSpeech setup for LearnActivity: on success (status 0, TextToSpeech.SUCCESS) it
 * sets US English, attaches TtsProgressListener to advance through chunks and shows prevButton,
 * and on failure it changes nothing.
 */
package tutorial;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.calraren.htmleditor.learn_html.LearnActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final LearnActivity activity;

    public TtsInitListener(LearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        LearnActivity learnActivity = this.activity;
        if (status == 0) {
            learnActivity.textToSpeech.setLanguage(Locale.US);
            learnActivity.textToSpeech.setOnUtteranceProgressListener(new TtsProgressListener(learnActivity));
            learnActivity.prevButton.setVisibility(View.VISIBLE);
        }
    }
}
