/*
 * OK-button handler shared by the link and table dialogs; kind tells which dialog created it and
 * so which fragment type the stored fragment is cast to. Both branches read and trim the two
 * inputs, then look up the fragment's editorHost and, only when it is set, send a javascript: call
 * to WysiwygActivity's editorView. Kind 0 quotes the text with escapeJs and calls insertLink; any
 * other kind parses two integers and calls insertTable.
 */
package app.editor2;

import app.core.TaggedDelegate;

import androidx.fragment.app.DialogFragment;

import callbacks.ErrorCallback;

import android.content.DialogInterface;

import com.calraren.htmleditor.features.wysiwyg_editor.WysiwygActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.jkcarino.rtexteditorview.RTextEditorView;

public final class InsertDialogOkListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogFragment fragment;
    public final TextInputEditText primaryInput;
    public final TextInputEditText secondaryInput;

    public InsertDialogOkListener(DialogFragment fragment, TextInputEditText primaryInput, TextInputEditText primaryInput2, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.primaryInput = primaryInput;
        this.secondaryInput = primaryInput2;
    }

    // Escapes a value so it can sit inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are escaped first, because doing it later would double the backslashes just
        // added for quotes and line breaks. Example: it's becomes it\'s and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                String text = this.primaryInput.getText().toString().trim();
                String str3 = this.secondaryInput.getText().toString().trim();
                // Throws ClassCastException if a kind-0 listener is built on anything other than
                // InsertLinkDialogFragment.
                ErrorCallback errorCallback = ((InsertLinkDialogFragment) this.fragment).editorHost;
                if (errorCallback != null) {
                    WysiwygActivity wysiwygActivity = (WysiwygActivity) errorCallback.owner;
                    RTextEditorView rTextEditorView = wysiwygActivity.editorView;
                    rTextEditorView.getClass();
                    // Example: inputs Home and x'y give javascript:insertLink('Home','x\'y');.
                    rTextEditorView.a("javascript:insertLink('" + escapeJs(text) + "','" + escapeJs(str3) + "');");
                    return;
                }
                return;
            default:
                String text2 = this.primaryInput.getText().toString().trim();
                String str4 = this.secondaryInput.getText().toString().trim();
                TaggedDelegate taggedDelegate = ((InsertTableDialogFragment) this.fragment).editorHost;
                if (taggedDelegate != null) {
                    int parseInt;
                    int parseInt2;
                    // Empty or non-integer input such as 3.5 throws NumberFormatException, and the
                    // click then ends with no table inserted.
                    try {
                        parseInt = Integer.valueOf(text2);
                        parseInt2 = Integer.valueOf(str4);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    WysiwygActivity wysiwygActivity2 = (WysiwygActivity) taggedDelegate.target;
                    RTextEditorView rTextEditorView2 = wysiwygActivity2.editorView;
                    rTextEditorView2.getClass();
                    // Example: inputs 3 and 4 give javascript:insertTable('3x4');. The text is
                    // rebuilt from the parsed ints, so it needs no escaping.
                    rTextEditorView2.a("javascript:insertTable('" + parseInt + "x" + parseInt2 + "');");
                    return;
                }
                return;
        }
    }
}
