// Stand-in for the Material FloatingActionButton: an ImageButton that can be hidden and shown.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides at once, without the library's shrink animation.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    // The obfuscated hide and show; the flag (animate or not) makes no difference here.
    public void d(boolean fromUser) {
        hide();
    }

    public void f(boolean fromUser) {
        show();
    }
}
