package bridge;

import android.webkit.JavascriptInterface;

import app.work.ResponseRunnable;

import com.calraren.htmleditor.features.quick_code_editor.javascript_runner.JavaScriptRunnerActivity;

/**
 * The "Android" object of the JavaScript runner's page: each console.log message is added to the
 * screen's output on the UI thread (ResponseRunnable 4).
 */
public final class JsBridge {
    public final JavaScriptRunnerActivity activity;

    public JsBridge(JavaScriptRunnerActivity activity) {
        this.activity = activity;
    }

    /**
     * The page sees only annotated methods. Calls come on a WebView background thread, hence the
     * runOnUiThread.
     */
    @JavascriptInterface
    public final void logMessage(String message) {
        activity.runOnUiThread(new ResponseRunnable(4, this, message));
    }
}
