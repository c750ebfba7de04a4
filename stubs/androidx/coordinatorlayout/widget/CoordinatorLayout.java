/*
 * Measures and lays out children as a FrameLayout does, then remeasures and moves down only the
 * children whose layout_behavior name contains ScrollingViewBehavior, placing them under the first
 * visible child whose class name ends in AppBarLayout. This differs from the library's
 * CoordinatorLayout, which extends ViewGroup and lets each child's Behavior drive its layout; here
 * no Behavior callback is ever called.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/**
 * A FrameLayout whose children stack as in a FrameLayout, except that a child with the
 * appbar_scrolling_view_behavior ({@code app:layout_behavior="...ScrollingViewBehavior"}) is placed
 * below the AppBarLayout child and fills the rest of the height. Behaviors can be set on children;
 * they are kept but not driven. Fields {@link #C_3} (last insets) and {@link #D} (draw status-bar
 * background) are the copied insets code's names.
 */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsCompat C_3;
    public boolean D;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getClass().getName().endsWith("AppBarLayout")) {
                return child;
            }
        }
        return null;
    }

    private static boolean scrollsBelowAppBar(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).behaviorName != null
                && ((LayoutParams) lp).behaviorName.contains("ScrollingViewBehavior");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View bar = appBar();
        if (bar == null) {
            return;
        }
        int barHeight = bar.getMeasuredHeight();
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - barHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE && scrollsBelowAppBar(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // A MATCH_PARENT child fills exactly the space under the bar, less its margins:
                // with a 1000 px layout, no padding, a 200 px bar and 10 px top and bottom
                // margins, it gets 1000 - 200 - 20 = 780 px. Other heights are capped at 800 px.
                int heightSpec = lp.height == ViewGroup.LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, available - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST), lp.topMargin + lp.bottomMargin, lp.height);
                int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bar = appBar();
        if (bar == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.getVisibility() != GONE && scrollsBelowAppBar(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childTop = bar.getBottom() + lp.topMargin;
                child.layout(child.getLeft(), childTop, child.getLeft() + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** A child's layout parameters: FrameLayout's, plus its behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        String behaviorName;
        private Behavior<?> behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                        behaviorName = attrs.getAttributeValue(i);
                    }
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior<?> getBehavior() {
            return behavior;
        }

        public void setBehavior(Behavior<?> behavior) {
            this.behavior = behavior;
            if (behavior != null) {
                behaviorName = behavior.getClass().getName();
            }
        }
    }

    /** How a child interacts with the layout; kept on the child, not driven here. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, V child, WindowInsetsCompat insets) {
            return insets;
        }
    }

    /** A view that names its own default behavior. */
    public interface AttachedBehavior {
        Behavior<?> getBehavior();
    }
}
