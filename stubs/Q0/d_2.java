package Q0;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * An R8-renamed page transformer of androidx.viewpager2 (package Q0) whose settings the build folded
 * into a no-argument constructor, so what it did is not known; it leaves a page as it is. Used by
 * SubscriptionActivity inside a CompositePageTransformer.
 */
public final class d_2 implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
