/*
 * Returns true for every touch event, consuming it before the attached view's own touch handling
 * runs.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public TouchBlocker() {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
