package app.layout2;

import viewcompat.LayoutCallbacks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract {@link ConstraintLayout} that implements {@link LayoutCallbacks}.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutCallbacks {

    public static final int defaultFlag = 0;

    /**
     * Both context and attributes are passed on to the superclass.
     */
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
