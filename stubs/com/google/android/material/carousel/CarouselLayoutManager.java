// Stand-in for the Material CarouselLayoutManager, as far as the app's copied carousel helpers reach it.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    // Width (n) and height (o) of the carousel, as the copied debug decoration reads them; n0 refreshes them.
    public int n;
    public int o;
    private final int orientation = HORIZONTAL;

    // isHorizontal
    public boolean C0() {
        return orientation == HORIZONTAL;
    }

    // isLayoutRtl: layouts here are left to right.
    public boolean D0() {
        return false;
    }

    // Left and top padding: none.
    public int E() {
        return 0;
    }

    public int G() {
        return 0;
    }

    // Called after the carousel's bounds changed: takes the new size and asks for a new layout.
    public void n0() {
        n = getWidth();
        o = getHeight();
        requestLayout();
    }
}
