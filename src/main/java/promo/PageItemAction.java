package promo;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.tasks.ComponentContainer;

/** Tap on carousel page index: moves the carousel on to the following page, back to the first after the last. */
public final class PageItemAction implements View.OnClickListener {
    public final ComponentContainer carousel;
    public final int index;

    public PageItemAction(ComponentContainer carousel, int index) {
        this.carousel = carousel;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 pager = (ViewPager2) carousel.pager;
        // With no adapter, or with zero items, the tap does nothing.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        if (count > 0) {
            // The move starts from the tapped page's index, not from the pager's current item.
            // With 3 pages, a tap on index 2 goes to page 0.
            pager.setCurrentItem((index + 1) % count, true);
        }
    }
}
