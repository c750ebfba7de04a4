package app.tasks2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.calraren.htmleditor.R;

/**
 * Press feedback for a button: one animation on finger down and another on finger up. The event
 * is not consumed, so the button's click still runs.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final Activity activity;
    public final int kind;

    public TouchHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.touch_press));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.touch_release));
        }
        return false;
    }
}
