/*
 * Adds extra space above the first item of a RecyclerView and below its last item, and leaves the
 * other offsets as they were given.
 */
package app.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int bottomSpacing;

    public SpacingItemDecoration(int top, int bottom) {
        this.topSpacing = top;
        this.bottomSpacing = bottom;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = RecyclerView.J(view);
        int position = -1;
        if (holder != null) {
            RecyclerView owner = holder.r;
            if (owner != null) {
                position = owner.G(holder);
            }
        }

        // With a single item, position 0 is also the last position, so that item gets both the top
        // and the bottom spacing.
        int last = state.getItemCount() - 1;

        if (position == 0) {
            outRect.top = topSpacing;
        }

        if (position == last) {
            outRect.bottom = bottomSpacing;
        }
    }
}
