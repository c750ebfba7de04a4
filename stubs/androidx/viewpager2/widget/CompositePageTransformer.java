package androidx.viewpager2.widget;

import android.view.View;

import java.util.ArrayList;

/** Applies several page transformers in turn; the other app version ({@code Q0.c_2}) adds to the list {@code a}. */
public final class CompositePageTransformer implements ViewPager2.PageTransformer {
    public final ArrayList<ViewPager2.PageTransformer> a = new ArrayList<>();

    public void addTransformer(ViewPager2.PageTransformer transformer) {
        a.add(transformer);
    }

    public void removeTransformer(ViewPager2.PageTransformer transformer) {
        a.remove(transformer);
    }

    @Override
    public void transformPage(View page, float position) {
        for (ViewPager2.PageTransformer transformer : a) {
            transformer.transformPage(page, position);
        }
    }
}
