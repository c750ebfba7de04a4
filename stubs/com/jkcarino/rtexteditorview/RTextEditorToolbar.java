// Stand-in for com.jkcarino.rtexteditorview.RTextEditorToolbar: a LinearLayout of editor buttons that remembers its editor.
package com.jkcarino.rtexteditorview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RTextEditorToolbar extends LinearLayout {
    private RTextEditorView editorView;

    public RTextEditorToolbar(Context context) {
        super(context);
    }

    public RTextEditorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditorView(RTextEditorView editorView) {
        this.editorView = editorView;
    }

    public RTextEditorView getEditorView() {
        return editorView;
    }
}
