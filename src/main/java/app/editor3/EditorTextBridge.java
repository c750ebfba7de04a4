/*
 * Lets page JavaScript report a text change: the callback id is wrapped in a ResponseRunnable of
 * kind 26, and the runnable is posted to the editor's message queue.
 */
package app.editor3;

import app.work.ResponseRunnable;

import android.webkit.JavascriptInterface;

import com.susmit.aceeditor.AceEditor;

public final class EditorTextBridge {
  public final AceEditor editor;

  public EditorTextBridge(AceEditor editor) {
    this.editor = editor;
  }

  @JavascriptInterface
  public void onTextChanged(String callbackId) {
    editor.post(new ResponseRunnable(26, this, callbackId));
  }
}
