/*
 * Pairs a carousel layout manager with an orientation value (mode) and a derived type. getOffset
 * returns the manager's n only when mode is nonzero and D0() holds, and returns 0 otherwise.
 */
package app.carousel.ui;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Holds the orientation-dependent state of a carousel layout manager.
 */

public final class CarouselStrategy {

    public final int type;
    public int mode;

    public CarouselLayoutManager layoutManager;

    public CarouselStrategy(int type) {
        this.type = type;
    }
    public CarouselStrategy(CarouselLayoutManager layoutManager, int orientation) {
        // Orientation 1 gives type 0 and every other value gives type 1, while mode keeps the raw
        // orientation.
        this(orientation == 1 ? 0 : 1);
        this.mode = orientation;
        this.layoutManager = layoutManager;
    }

    public final int getOffset() {
        switch (mode) {
            case 0 -> {
                return 0;
            }
            default -> {
                return layoutManager.D0() ? layoutManager.n : 0;
            }
        }
    }
}
