/*
 * Moves the carousel pager one page forward and then posts itself again on the carousel's handler
 * 3000 ms later. It keeps running until it is removed from that handler.
 */
package progress;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import app.tasks.ComponentContainer;

/** Turns the premium carousel to the next page every 3 seconds, wrapping round after the last. */
public final class ProgressUpdater implements Runnable {
    public final ComponentContainer carousel;
    public final int kind;

    public ProgressUpdater(ComponentContainer carousel, int kind) {
        this.carousel = carousel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewPager2 pager = (ViewPager2) carousel.pager;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        // An adapter that is missing or empty skips the move but still reschedules. With 4 pages
        // the move goes from page 3 to (3+1)%4 = 0.
        if (count > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        ((Handler) carousel.handler).postDelayed(this, 3000);
    }
}
