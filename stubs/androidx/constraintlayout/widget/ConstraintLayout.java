/*
 * Each axis is resolved on its own, width before height, by recursively placing a child's anchor
 * targets before the child, instead of with the library's constraint solver.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places each child by its constraints, without a solver: a side constrained to the parent or to a
 * sibling's side sits there (plus its margin); a child constrained on both sides is centred between
 * them by its bias, or stretched between them when its size is 0dp (match constraint); an
 * unconstrained child sits at the top left. Chains (two siblings constrained to each other) are
 * broken where they loop, so they pack towards their start. {@link Guideline}s are honoured.
 * Sizes in wrap_content are the extent of the children.
 */
public class ConstraintLayout extends ViewGroup {
    public static final int PARENT_ID = 0;
    public static final int UNSET = -1;

    private final SparseArray<View> byId = new SparseArray<>();
    private int resolvingPass;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- measuring ----------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        byId.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != NO_ID) {
                byId.put(child.getId(), child);
            }
        }
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();

        // first measure: children in their own sizes (match-constraint ones as wrap for now)
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Guideline) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int ws = childSpec(widthSpec, padH + lp.leftMargin + lp.rightMargin, lp.width);
            int hs = childSpec(heightSpec, padV + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(ws, hs);
        }

        // our width
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : wrapExtent(true, widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        solve(true, width);
        // remeasure children whose width comes from their constraints or the parent
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Guideline) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = lp.end - lp.start;
            int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
            int hs = childSpec(heightSpec, padV + lp.topMargin + lp.bottomMargin, lp.height);
            if (child.getMeasuredWidth() != w || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                child.measure(ws, hs);
            }
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : wrapExtent(false, heightMode == MeasureSpec.AT_MOST ? heightSize : Integer.MAX_VALUE);
        solve(false, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Guideline) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int h = lp.bottom - lp.top;
            if (child.getMeasuredHeight() != h) {
                child.measure(MeasureSpec.makeMeasureSpec(lp.end - lp.start, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    private static int childSpec(int parentSpec, int used, int dimension) {
        if (dimension == LayoutParams.MATCH_CONSTRAINT) {
            dimension = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return getChildMeasureSpec(parentSpec, used, dimension);
    }

    /** The size in wrap_content: laid out against an open-ended parent, the farthest child edge. */
    private int wrapExtent(boolean horizontal, int limit) {
        solve(horizontal, -1);
        int extent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Guideline) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int far = horizontal ? lp.end + lp.rightMargin : lp.bottom + lp.bottomMargin;
            int size = horizontal ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            extent = Math.max(extent, Math.max(far, size + (horizontal ? getPaddingLeft() : getPaddingTop())));
        }
        extent += horizontal ? getPaddingRight() : getPaddingBottom();
        return Math.min(extent, limit);
    }

    // ---- solving ------------------------------------------------------------------------------

    /** Sets start/end (or top/bottom) of every child; size -1 means the parent's far side is open. */
    private void solve(boolean horizontal, int size) {
        resolvingPass++;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (horizontal) {
                lp.hState = 0;
            } else {
                lp.vState = 0;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            resolve(getChildAt(i), horizontal, size);
        }
    }

    private void resolve(View child, boolean horizontal, int size) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int state = horizontal ? lp.hState : lp.vState;
        if (state != 0) {
            return;
        }
        setState(lp, horizontal, 1);
        int low;
        int high;
        if (child instanceof Guideline) {
            int pos = guidePosition((Guideline) child, lp, horizontal, size);
            low = pos;
            high = pos;
        } else {
            int parentLow = horizontal ? getPaddingLeft() : getPaddingTop();
            int parentHigh = size < 0 ? Integer.MIN_VALUE : size - (horizontal ? getPaddingRight() : getPaddingBottom());
            // Start and end constraints act as left and right whatever the layout direction; the
            // library swaps them in right-to-left layouts.
            int lowTarget = horizontal ? first(lp.leftToLeft, lp.startToStart) : lp.topToTop;
            int lowTargetFar = horizontal ? first(lp.leftToRight, lp.startToEnd) : lp.topToBottom;
            int highTarget = horizontal ? first(lp.rightToRight, lp.endToEnd) : lp.bottomToBottom;
            int highTargetNear = horizontal ? first(lp.rightToLeft, lp.endToStart) : lp.bottomToTop;
            int lowMargin = horizontal ? lp.leftMargin : lp.topMargin;
            int highMargin = horizontal ? lp.rightMargin : lp.bottomMargin;

            Integer lowAnchor = null;
            if (lowTarget != UNSET) {
                lowAnchor = edge(lowTarget, horizontal, false, parentLow, parentHigh, size);
            } else if (lowTargetFar != UNSET) {
                lowAnchor = edge(lowTargetFar, horizontal, true, parentLow, parentHigh, size);
            }
            Integer highAnchor = null;
            if (highTarget != UNSET) {
                highAnchor = edge(highTarget, horizontal, true, parentLow, parentHigh, size);
            } else if (highTargetNear != UNSET) {
                highAnchor = edge(highTargetNear, horizontal, false, parentLow, parentHigh, size);
            }
            if (highAnchor != null && highAnchor == Integer.MIN_VALUE) {
                highAnchor = null;
            }
            int dimension = horizontal ? lp.width : lp.height;
            int measured = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && size >= 0) {
                lowAnchor = parentLow;
                highAnchor = parentHigh;
                dimension = LayoutParams.MATCH_CONSTRAINT;
            }
            // A gone child becomes zero-sized here but still keeps its margins, whereas the
            // library treats a gone widget's margins as zero.
            if (child.getVisibility() == GONE) {
                measured = 0;
            }
            if (lowAnchor != null && highAnchor != null) {
                int from = lowAnchor + lowMargin;
                int to = highAnchor - highMargin;
                if (dimension == LayoutParams.MATCH_CONSTRAINT) {
                    low = from;
                    high = Math.max(from, to);
                } else {
                    float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                    low = from + Math.round((to - from - measured) * bias);
                    high = low + measured;
                }
            } else if (lowAnchor != null) {
                low = lowAnchor + lowMargin;
                high = low + measured;
            } else if (highAnchor != null) {
                high = highAnchor - highMargin;
                low = high - measured;
            } else {
                low = parentLow + lowMargin;
                high = low + measured;
            }
            if (!horizontal && lp.baselineToBaseline != UNSET && lp.baselineToBaseline != PARENT_ID) {
                View target = byId.get(lp.baselineToBaseline);
                if (target != null && target != child) {
                    resolve(target, false, size);
                    LayoutParams tlp = (LayoutParams) target.getLayoutParams();
                    int childBaseline = child.getBaseline();
                    int targetBaseline = target.getBaseline();
                    if (childBaseline >= 0 && targetBaseline >= 0) {
                        low = tlp.top + targetBaseline - childBaseline;
                    } else {
                        low = tlp.top;
                    }
                    high = low + measured;
                }
            }
        }
        if (horizontal) {
            lp.start = low;
            lp.end = high;
        } else {
            lp.top = low;
            lp.bottom = high;
        }
        setState(lp, horizontal, 2);
    }

    private static void setState(LayoutParams lp, boolean horizontal, int state) {
        if (horizontal) {
            lp.hState = state;
        } else {
            lp.vState = state;
        }
    }

    private static int first(int a, int b) {
        return a != UNSET ? a : b;
    }

    /** The position of a side of the parent or of a sibling; null when that sibling is being placed (a loop). */
    private Integer edge(int targetId, boolean horizontal, boolean farSide, int parentLow, int parentHigh, int size) {
        if (targetId == PARENT_ID) {
            return farSide ? parentHigh : parentLow;
        }
        View target = byId.get(targetId);
        if (target == null) {
            return null;
        }
        LayoutParams tlp = (LayoutParams) target.getLayoutParams();
        int state = horizontal ? tlp.hState : tlp.vState;
        if (state == 1) {
            return null;
        }
        resolve(target, horizontal, size);
        if (horizontal) {
            return farSide ? tlp.end : tlp.start;
        }
        return farSide ? tlp.bottom : tlp.top;
    }

    private int guidePosition(Guideline guide, LayoutParams lp, boolean horizontal, int size) {
        boolean vertical = lp.orientation == Guideline.VERTICAL;
        if (vertical != horizontal) {
            return 0;
        }
        if (lp.guideBegin != UNSET) {
            return lp.guideBegin;
        }
        if (size < 0) {
            return 0;
        }
        if (lp.guideEnd != UNSET) {
            return size - lp.guideEnd;
        }
        if (lp.guidePercent >= 0) {
            return Math.round(size * lp.guidePercent);
        }
        return 0;
    }

    // ---- layout -------------------------------------------------------------------------------

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.start, lp.top, lp.start + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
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

    /** A child's constraints, read from the {@code app:layout_constraint*} attributes of the layout. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = ConstraintLayout.PARENT_ID;
        public static final int UNSET = ConstraintLayout.UNSET;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        /**
         * Stored but never used in measuring, unlike the library, which sizes a 0dp side from this
         * ratio.
         */
        public String dimensionRatio;

        int start;
        int end;
        int top;
        int bottom;
        int hState;
        int vState;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) {
                    continue;
                }
                // Only these names are read; other attributes the library accepts, such as gone
                // margins, percent or min and max sizes, chain styles and circular constraints,
                // are ignored.
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = number(attrs, i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = number(attrs, i, 0.5f); break;
                    case "layout_constraintGuide_begin": guideBegin = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_end": guideEnd = dimension(c, attrs, i); break;
                    case "layout_constraintGuide_percent": guidePercent = number(attrs, i, UNSET); break;
                    case "layout_constraintDimensionRatio": dimensionRatio = attrs.getAttributeValue(i); break;
                    case "orientation": orientation = orientation(attrs, i); break;
                    default: break;
                }
            }
        }

        private static int target(AttributeSet attrs, int i) {
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (ref != 0) {
                return ref;
            }
            String value = attrs.getAttributeValue(i);
            if (value == null || "parent".equals(value)) {
                return PARENT_ID;
            }
            if (value.startsWith("@")) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return UNSET;
                }
            }
            try {
                return Integer.decode(value);
            } catch (NumberFormatException e) {
                return UNSET;
            }
        }

        private static float number(AttributeSet attrs, int i, float fallback) {
            float typed = attrs.getAttributeFloatValue(i, Float.NaN);
            if (!Float.isNaN(typed)) {
                return typed;
            }
            try {
                return Float.parseFloat(attrs.getAttributeValue(i));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        private static int orientation(AttributeSet attrs, int i) {
            String value = attrs.getAttributeValue(i);
            if ("horizontal".equals(value)) {
                return Guideline.HORIZONTAL;
            }
            if ("vertical".equals(value)) {
                return Guideline.VERTICAL;
            }
            return attrs.getAttributeIntValue(i, Guideline.VERTICAL) == 0 ? Guideline.HORIZONTAL : Guideline.VERTICAL;
        }

        private static int dimension(Context c, AttributeSet attrs, int i) {
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (ref != 0) {
                return c.getResources().getDimensionPixelSize(ref);
            }
            String value = attrs.getAttributeValue(i);
            float density = c.getResources().getDisplayMetrics().density;
            try {
                if (value.endsWith("dip")) {
                    return Math.round(Float.parseFloat(value.substring(0, value.length() - 3)) * density);
                } else if (value.endsWith("dp")) {
                    return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)) * density);
                } else if (value.endsWith("px")) {
                    return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
                }
                return Math.round(Float.parseFloat(value));
            } catch (RuntimeException e) {
                return UNSET;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Copies only size and margins, so a ConstraintLayout.LayoutParams passed here loses its
         * constraints, which the library's copy constructor keeps.
         */
        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
