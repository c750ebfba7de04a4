package androidx.viewpager2.widget;

import android.view.View;

/** Puts a margin between pages while they scroll; a page at rest (position 0) is left as it is. */
public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    private final int marginPx;

    public MarginPageTransformer(int marginPx) {
        if (marginPx < 0) {
            throw new IllegalArgumentException("Margin must be non-negative");
        }
        this.marginPx = marginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        // Always X in this stub; AndroidX translates along Y in a vertical pager.
        page.setTranslationX(marginPx * position);
    }
}
