// Stand-in for com.jkcarino.rtexteditorview.RTextEditorButton: a plain ImageButton of the editor toolbar.
package com.jkcarino.rtexteditorview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class RTextEditorButton extends ImageButton {
    public RTextEditorButton(Context context) {
        super(context);
    }

    public RTextEditorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
