/*
 * One WebChromeClient serves three hosts, picked by the mode number: mode 1 casts the host to
 * WebViewActivity, mode 2 to RunHTMLCodeActivity, and mode 0 to AceEditor. In modes 1 and 2,
 * progress updates show or hide the host's progress bar. In mode 0, JavaScript alerts become log
 * lines for the editor. In mode 2, console messages are also queued onto the activity's UI thread.
 * The host must match the mode, or the casts fail with ClassCastException. Callbacks that are not
 * overridden, and modes without a case, keep the default WebChromeClient behaviour.
 */
package app.editor3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.webview.WebViewActivity;
import com.susmit.aceeditor.AceEditor;

import app.console.ConsoleMessageRunnable;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostWebChromeClient extends WebChromeClient {
    public final KeyEvent.Callback host;
    public final int mode;

    public HostWebChromeClient(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.host = callback;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 1:
                WebViewActivity webViewActivity = (WebViewActivity) this.host;
                webViewActivity.progressBar.setVisibility(View.VISIBLE);
                // Mode 1 only toggles visibility: the bar is shown on each update and hidden once
                // progress reaches 100.
                if (i == 100) {
                    webViewActivity.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, i);
                return;
            case 2:
                RunHTMLCodeActivity runHTMLCodeActivity = (RunHTMLCodeActivity) this.host;
                runHTMLCodeActivity.progressBar.setVisibility(View.VISIBLE);
                runHTMLCodeActivity.progressBar.setProgress(i);
                // Mode 2 also sets the bar's value, hiding the bar at 100.
                if (i == 100) {
                    runHTMLCodeActivity.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, i);
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        int i = this.mode;
        KeyEvent.Callback callback = this.host;
        switch (i) {
            case 0:
                // Confirming at once closes the alert without any dialog; returning true below
                // tells WebView the alert was handled.
                jsResult.confirm();
                LinkedList linkedList = new LinkedList();
                try {
                    JSONArray jSONArray = new JSONArray(str2);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        linkedList.add(String.valueOf(jSONArray.get(i2)));
                    }
                } catch (JSONException unused) {
                    try {
                        // If the message is not an array, it is tried as an object; each value
                        // becomes a line in key-iteration order, and the keys are dropped.
                        JSONObject jSONObject = new JSONObject(str2);
                        Iterator<String> it = jSONObject.keys();
                        while (it.hasNext()) {
                            linkedList.add(String.valueOf(jSONObject.get(it.next())));
                        }
                    } catch (JSONException unused2) {
                        // Text that is neither JSON form is logged unchanged as a single line.
                        linkedList.add(str2);
                    }
                }
                AceEditor aceEditor = (AceEditor) callback;
                aceEditor.d.log(aceEditor.z, (String[]) linkedList.toArray(new String[linkedList.size()]));
                return true;
        }
        // Other modes let WebView handle the alert in its default way.
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int i = this.mode;
        KeyEvent.Callback callback = this.host;
        switch (i) {
            case 2:
                int i2 = RunHTMLCodeActivity.DEFAULT_FLAG;
                Activity activity = (RunHTMLCodeActivity) callback;
                // The message goes to a ConsoleMessageRunnable of kind 1 on the UI thread; both
                // branches return the default result, so mode 2 adds forwarding without changing
                // what WebView does with the message.
                activity.runOnUiThread(new ConsoleMessageRunnable(activity, consoleMessage, 1));
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }
}
