/*
 * Exposes a method that page JavaScript can call: it decodes Base64 text as UTF-8 and passes the
 * result to log on the editor's d field, together with the editor's z value.
 */
package app.editor3;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.susmit.aceeditor.AceEditor;

import java.nio.charset.StandardCharsets;

public final class EditorContentBridge {
  public final AceEditor editor;

  public EditorContentBridge(AceEditor editor) {
    this.editor = editor;
  }

  @JavascriptInterface
  public void processContent(String base64Data) {
    try {
      byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
      String decodedContent = new String(decodedBytes, StandardCharsets.UTF_8);
      editor.d.log(editor.z, decodedContent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
