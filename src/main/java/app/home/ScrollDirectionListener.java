/*
 * Watches the home scroll view's offset. Once it has moved more than 50 pixels from the last
 * recorded value, it calls fab.d(true) if the offset grew and fab.f(true) if it shrank.
 */
package app.home;

import android.view.ViewTreeObserver;

public final class ScrollDirectionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeFragment fragment;
    public final int[] lastScrollY;

    public ScrollDirectionListener(HomeFragment homeFragment, int[] lastScrollY) {
        this.fragment = homeFragment;
        this.lastScrollY = lastScrollY;
    }

    @Override
    public final void onScrollChanged() {
        HomeFragment homeFragment = this.fragment;
        int scrollY = homeFragment.scrollView.getScrollY();
        int[] lastY = this.lastScrollY;
        // Only react once the scroll position moved by more than 50 pixels
        if (Math.abs(scrollY - lastY[0]) > 50) {
            if (scrollY > lastY[0]) {
                homeFragment.fab.d(true);
            } else if (scrollY < lastY[0]) {
                homeFragment.fab.f(true);
            }
            // Recorded only when the threshold is crossed, so small moves add up. From 80,
            // reaching 100 does nothing, but 131 (a change of 51) triggers fab.d.
            lastY[0] = scrollY;
        }
    }
}
