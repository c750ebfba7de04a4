package listeners;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the screen's root view by the system bar and cutout insets (type mask 519) and passes the
 * insets on unconsumed.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public final int kind;

    public InsetsListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // This padding replaces any padding the root view had.
        Insets bars = insets.getInsets(519);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed so that child views still receive the insets.
        return insets;
    }
}
