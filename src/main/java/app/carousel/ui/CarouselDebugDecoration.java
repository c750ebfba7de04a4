/*
 * For each entry in items, draws one divider line along a carousel edge: a vertical line at x = 0
 * when the layout manager's C0() holds, otherwise a horizontal line at y = 0. Both endpoints come
 * from the manager's CarouselStrategy q, whose mode chooses between a zero or full extent (o or n)
 * and a value trimmed by G(), D(), E() or F(). The stroke width is reread from the
 * m3_carousel_debug_divider_width dimension on every draw, so the 5f set at construction lasts
 * only until the first draw.
 */
package app.carousel.ui;

import app.core.RecyclerDecoration;
import app.core.RecyclerLayoutManager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws debug divider lines along the edges of a RecyclerView that uses a {@link
 * com.google.android.material.carousel.CarouselLayoutManager}.
 */
public final class CarouselDebugDecoration extends RecyclerDecoration {
    public final Paint paint = new Paint();
    public final List<DebugItem> items = Collections.unmodifiableList(new ArrayList<DebugItem>());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView parent) {
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_divider_width));

        for (DebugItem item : items) {
            // Blend magenta towards blue with a fraction of zero.
            float fraction = 1.0f - 0.0f;
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * fraction;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * fraction;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * fraction;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * fraction;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The cast assumes the RecyclerView uses a CarouselLayoutManager; any other layout
            // manager throws ClassCastException here.
            if (((CarouselLayoutManager) parent.getLayoutManager()).C0()) {
                CarouselStrategy startStrategy = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int start;
                // Mode 0 starts the vertical line at the top (0); any other mode starts it at G().
                switch (startStrategy.mode) {
                    case 0 -> start = 0;
                    default -> start = startStrategy.layoutManager.G();
                }
                CarouselStrategy endStrategy = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int end;
                // Mode 0 ends at o; any other mode ends at o minus D(), so o = 1200 and D() = 48
                // end the line at 1152.
                switch (endStrategy.mode) {
                    case 0 -> end = endStrategy.layoutManager.o;
                    default -> {
                        RecyclerLayoutManager layoutManager = endStrategy.layoutManager;
                        end = layoutManager.o - layoutManager.D();
                    }
                }
                canvas.drawLine(
                        0,
                        start,
                        0,
                        end,
                        paint);
            } else {
                CarouselStrategy startStrategy = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int start;
                switch (startStrategy.mode) {
                    // Mode 0 starts the horizontal line at E(); any other mode starts it at 0.
                    case 0 -> start = startStrategy.layoutManager.E();
                    default -> start = 0;
                }
                CarouselStrategy endStrategy = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int end;
                switch (endStrategy.mode) {
                    case 0 -> {
                        RecyclerLayoutManager layoutManager = endStrategy.layoutManager;
                        // With n = 1080 and F() = 32, the line ends at 1048.
                        end = layoutManager.n - layoutManager.F();
                    }
                    default -> end = endStrategy.layoutManager.n;
                }
                canvas.drawLine(
                        start,
                        0,
                        end,
                        0,
                        paint);
            }
        }
    }
}
