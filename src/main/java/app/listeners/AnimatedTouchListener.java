/*
 * Plays a press animation when a view is touched down and a release animation when the finger
 * lifts, loading both from the owning ThemeApplier's activity. Every kind value takes the same
 * steps, so kind only chooses between identical branches.
 */
package app.listeners;

import com.calraren.htmleditor.R;
import theme.ThemeApplier;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimatedTouchListener implements View.OnTouchListener {
    public final ThemeApplier owner;
    public final int kind;

    public AnimatedTouchListener(ThemeApplier owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                // The owner's activity is cast to Activity to serve as the context for loading;
                // both animations are reloaded on every touch event, including moves and cancels,
                // which start nothing.
                Activity activity = (Activity) owner.activity;
                Animation demo = AnimationUtils.loadAnimation(activity, R.anim.touch_press);
                Animation issue = AnimationUtils.loadAnimation(activity, R.anim.touch_release);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.startAnimation(demo);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.startAnimation(issue);
                }
                break;
            }
            default: {
                Activity activity = (Activity) owner.activity;
                Animation clear = AnimationUtils.loadAnimation(activity, R.anim.touch_press);
                Animation tab = AnimationUtils.loadAnimation(activity, R.anim.touch_release);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.startAnimation(clear);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.startAnimation(tab);
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still runs after the animation starts.
        return false;
    }
}
