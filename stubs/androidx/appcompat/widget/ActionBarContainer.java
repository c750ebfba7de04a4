/*
 * Only the primary background is drawn; the stacked and split backgrounds, which AppCompat draws,
 * are stored or dropped here.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around the action bar's Toolbar; its primary background is the bar's background. */
public class ActionBarContainer extends FrameLayout {
    private Drawable stackedBackground;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrimaryBackground(Drawable background) {
        setBackground(background);
    }

    public void setStackedBackground(Drawable background) {
        stackedBackground = background;
    }

    public void setSplitBackground(Drawable background) {
    }
}
