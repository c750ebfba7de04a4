package androidx.viewpager2.widget;

import java.util.ArrayList;

/** Passes page events to each registered callback; the copied code reads the list as {@code b}. */
public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ArrayList<ViewPager2.OnPageChangeCallback> b = new ArrayList<>();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Iterates a copy, so a callback may change the list mid-dispatch; AndroidX throws
        // IllegalStateException then.
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageScrollStateChanged(state);
        }
    }
}
