package promo;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Shrinks the neighbouring carousel pages so the current one stands out. */
public final class PageOffsetTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        // Position 0 gives scale 1, and a position of 1 or more either side gives 0.85. Only the
        // height shrinks.
        float scale = 0.85f + (1 - Math.min(1f, Math.abs(position))) * 0.15f;
        page.setScaleY(scale);
    }
}
