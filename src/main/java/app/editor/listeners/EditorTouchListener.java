/*
 * Touch listener that starts a press animation when a finger goes down and a release animation
 * when it lifts, loading both from the activity on every event. It always returns false, leaving
 * the event unconsumed so the view's own handling, such as clicks, still runs.
 */
package app.editor.listeners;

import com.calraren.htmleditor.R;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

/**
 * Every action code behaves the same. One animation starts on ACTION_DOWN and another on
 * ACTION_UP.
 */
public final class EditorTouchListener
    implements android.view.View.OnTouchListener
{
    public final CodeEditorActivity activity;
    public final int action;

    // Plays a press animation on touch down and a release animation on touch up
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Case 1 breaks to the steps after the switch; case 0 and the default branch return from
        // inside it.
        switch (action)
        {
        default:
            // Both animations are loaded even for events such as ACTION_MOVE, where neither is
            // started.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.touch_press);
            Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.touch_release);
            if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                view.startAnimation(animation);
                return false;
            }
            if (motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                view.startAnimation(animation1);
            }
            return false;

        case 0:
            Animation animation4 = AnimationUtils.loadAnimation(activity, R.anim.touch_press);
            Animation animation5 = AnimationUtils.loadAnimation(activity, R.anim.touch_release);
            if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                view.startAnimation(animation4);
                return false;
            }
            if (motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                view.startAnimation(animation5);
            }
            return false;

        case 1:
            break;
        }
        Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.touch_press);
        Animation animation3 = AnimationUtils.loadAnimation(activity, R.anim.touch_release);
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            view.startAnimation(animation2);
            return false;
        }
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            view.startAnimation(animation3);
        }
        return false;
    }

    /**
     * action only chooses which switch branch runs.
     */
    public EditorTouchListener(CodeEditorActivity codeeditoractivity, int i)
    {
        action = i;
        activity = codeeditoractivity;
    }
}
