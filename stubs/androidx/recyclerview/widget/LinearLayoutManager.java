package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Lays the items out in one vertical (default) or horizontal line. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    private int orientation;
    private boolean reverseLayout;
    private boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        // No relayout is asked for here; the library calls requestLayout when the flag changes.
        this.reverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        // The offset is dropped here; the library puts the item that many pixels from the start
        // edge.
        scrollToPosition(position);
    }

    @Override
    int getOrientationInternal() {
        return orientation;
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (isVisible(rv, rv.getChildAt(i), false)) {
                return rv.getChildLayoutPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (isVisible(rv, rv.getChildAt(i), true)) {
                return rv.getChildLayoutPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            if (isVisible(rv, rv.getChildAt(i), false)) {
                return rv.getChildLayoutPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            if (isVisible(rv, rv.getChildAt(i), true)) {
                return rv.getChildLayoutPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isVisible(RecyclerView rv, View child, boolean completely) {
        if (orientation == VERTICAL) {
            int top = child.getTop() - rv.getScrollY();
            int bottom = child.getBottom() - rv.getScrollY();
            // Bounds here are the whole height or width, while the library measures against the
            // area inside the padding and includes decorations and margins.
            return completely ? top >= 0 && bottom <= rv.getHeight() : bottom > 0 && top < rv.getHeight();
        }
        int left = child.getLeft() - rv.getScrollX();
        int right = child.getRight() - rv.getScrollX();
        return completely ? left >= 0 && right <= rv.getWidth() : right > 0 && left < rv.getWidth();
    }
}
