/*
 * Handles results of WebView.evaluateJavascript according to the mode chosen at construction. Mode
 * 0 expects a LearnActivity target. It unwraps the JSON-quoted page text, splits it into sentences
 * and packs them into speech chunks. It then stores the chunks on the activity and starts speaking
 * from chunk 0. Any other mode expects a WebView target and, when the script returned true,
 * rewrites the page viewport to a 1024-pixel layout width.
 */
package tutorial;

import app.core.LearnRunnable;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.calraren.htmleditor.learn_html.LearnActivity;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

public final class PageTextCallback implements ValueCallback {
    public final int mode;
    public final KeyEvent.Callback target;

    public PageTextCallback(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        KeyEvent.Callback callback = this.target;
        int mode = this.mode;
        String rawText = (String) obj;
        switch (mode) {
            case 0:
                LearnActivity learnActivity = (LearnActivity) callback;
                // evaluateJavascript delivers a JSON string literal, so the outer quotes are
                // stripped and escaped newlines and quotes are restored. A raw value "Hi.\nBye."
                // (quotes included, backslash-n as two characters) becomes two lines; other
                // escapes stay as they are.
                String text =rawText.replaceAll("^\"|\"$", "").replace("\\n", "\n").replace("\\\"", "\"");
                // Blank text shows a toast instead of speaking and leaves the existing chunks
                // untouched.
                if (!text.trim().isEmpty()) {
                    ArrayList sentences = new ArrayList();
                    BreakIterator iterator = BreakIterator.getSentenceInstance(Locale.US);
                    iterator.setText(text);
                    int start = iterator.first();
                    // next returns -1 (BreakIterator.DONE) after the last boundary, which ends the
                    // loop.
                    int end = iterator.next();
                    StringBuilder currentChunk = new StringBuilder();
                    // Group sentences into chunks no longer than the activity's chunk limit
                    while (end != -1) {
                        String sentence = text.substring(start, end).trim();
                        // QUEUE_MODE acts as the character limit; a single sentence longer than it
                        // still becomes its own chunk.
                        if (currentChunk.length() + sentence.length() <= learnActivity.QUEUE_MODE) {
                            currentChunk.append(sentence).append(" ");
                        } else {
                            // With a limit of 10, "Hi." fills the chunk to 4 characters ("Hi. ").
                            // Adding "Bye now." would reach 12, so "Hi." is emitted and "Bye now.
                            // " starts the next chunk.
                            sentences.add(currentChunk.toString().trim());
                            currentChunk = new StringBuilder(sentence).append(" ");
                        }
                        start = end;
                        end = iterator.next();
                    }
                    // The final chunk is added here because the loop only emits a chunk when the
                    // next sentence overflows.
                    if (!currentChunk.toString().isEmpty()) {
                        sentences.add(currentChunk.toString().trim());
                    }
                    learnActivity.speechChunks = sentences;
                    // The seek bar gets one step per chunk, so position p maps to chunk p for
                    // SeekListener kind 0.
                    learnActivity.speedSeekBar.setMax(sentences.size() - 1);
                    learnActivity.chunkIndex = 0;
                    learnActivity.isPaused = false;
                    learnActivity.isSpeaking = true;
                    learnActivity.speakChunk(learnActivity.chunkIndex);
                    // The previous speechRunnable is removed from the handler before the new
                    // LearnRunnable is stored and posted.
                    if (learnActivity.speechRunnable != null) {
                        learnActivity.handler.removeCallbacks(learnActivity.speechRunnable);
                    }
                    LearnRunnable r = new LearnRunnable(learnActivity, 15);
                    learnActivity.speechRunnable = r;
                    learnActivity.handler.post(learnActivity.speechRunnable);
                } else {
                    Toast.makeText(learnActivity, "No text found in WebView", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if ("true".equals(rawText)) {
                    ((WebView) callback).evaluateJavascript("document.querySelector('meta[name=\"viewport\"]').setAttribute('content', 'width=1024px,initial-scale=' + (document.documentElement.clientWidth / 1024));", null);
                    break;
                }
                break;
        }
    }
}
