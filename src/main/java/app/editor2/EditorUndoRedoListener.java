/*
 * Click handler that runs the editor page's JavaScript undo for kind 0 and redo for any other
 * kind, through WysiwygActivity's editorView.
 */
package app.editor2;

import android.view.View;

import com.calraren.htmleditor.features.wysiwyg_editor.WysiwygActivity;

public final class EditorUndoRedoListener implements View.OnClickListener {
    public final int kind;
    public final WysiwygActivity editor;

    public EditorUndoRedoListener(WysiwygActivity wysiwygActivity, int i) {
        this.kind = i;
        this.editor = wysiwygActivity;
    }

    @Override
    public final void onClick(View view) {
        // No user text goes into these calls, so the script strings are fixed and need no
        // escaping.
        switch (this.kind) {
            case 0:
                this.editor.editorView.a("javascript:undo();");
                return;
            default:
                this.editor.editorView.a("javascript:redo();");
                return;
        }
    }
}
