/*
 * Adds a fixed left and bottom offset, in pixels, to every item whatever its position.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every list item the same left and bottom margin. */
public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int bottom;

    public MarginItemDecoration(int left, int bottom) {
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and right are left unset. RecyclerView clears outRect to zero before this call, so
        // items get no top or right gap.
        outRect.left = this.left;
        outRect.bottom = this.bottom;
    }
}
