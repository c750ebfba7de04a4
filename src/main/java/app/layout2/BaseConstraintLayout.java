package app.layout2;

import viewcompat.LayoutCallbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract {@link ConstraintLayout} that implements {@link LayoutCallbacks}.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutCallbacks {

    public static final int defaultFlag = 0;

    /**
     * Both context and attributes are passed as null to the superclass.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
