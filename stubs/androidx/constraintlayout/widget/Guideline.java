/*
 * Stays GONE because setVisibility is ignored; each setter writes ConstraintLayout layout params,
 * then requests a layout.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An invisible line of a ConstraintLayout (begin, end or percent) that siblings can be constrained to. */
public class Guideline extends View {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    public void setGuidelineBegin(int margin) {
        ((ConstraintLayout.LayoutParams) getLayoutParams()).guideBegin = margin;
        requestLayout();
    }

    public void setGuidelineEnd(int margin) {
        ((ConstraintLayout.LayoutParams) getLayoutParams()).guideEnd = margin;
        requestLayout();
    }

    public void setGuidelinePercent(float ratio) {
        ((ConstraintLayout.LayoutParams) getLayoutParams()).guidePercent = ratio;
        requestLayout();
    }
}
