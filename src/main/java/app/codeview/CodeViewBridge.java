/*
 * Receives highlighting events from page JavaScript through @JavascriptInterface methods that read
 * the CodeView's v field; only the finish event schedules work, posting a LearnRunnable holding
 * this bridge when v is set.
 */
package app.codeview;

import app.core.LearnRunnable;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;

import com.calraren.htmleditor.features.recyclerview.ViewPostActivity;

public final class CodeViewBridge {
    public final CodeView codeView;

    public CodeViewBridge(CodeView codeView) {
        this.codeView = codeView;
    }

    @JavascriptInterface
    public void onLineClicked(int number, String content) {
        // The cast throws if v holds another type.
        ViewPostActivity listener = (ViewPostActivity) codeView.v;
    }

    @JavascriptInterface
    public void onLanguageDetected(String language, int relevance) {
        if (codeView.v != null) {
            Language languageInstance = (Language) Language.byName.get(language);
        }
    }

    @JavascriptInterface
    public void onStartCodeHighlight() {
        ViewPostActivity listener = (ViewPostActivity) codeView.v;
    }

    @JavascriptInterface
    public void onFinishCodeHighlight() {
        if (codeView.v != null) {
            // These methods run on a WebView background thread, so the work is passed to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new LearnRunnable(this, 26));
            codeView.v.getClass();
        }
    }
}
