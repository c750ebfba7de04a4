package app.carousel.ui;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.tasks2.DispatchRunnable;

/**
 * LayoutChangeListener that posts an update to the carousel when the view's bounds change.
 */
public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Nothing to do when the bounds are unchanged.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }

        final CarouselLayoutManager layout = carouselLayoutManager;

        // Posting defers the update until after the current layout pass instead of running it
        // inside onLayoutChange.
        view.post(new DispatchRunnable(layout, 24));
    }
}
