package app.tasks2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a tap on a card's preview act as a tap on the card, and keeps the preview from scrolling
 * or following links.
 */
public final class CardTouchListener implements View.OnTouchListener {
    public final View target;
    public final int kind;

    public CardTouchListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the finger-up clicks, so one tap gives one click rather than one per move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            target.performClick();
        }
        // Consuming every event is what keeps the preview from scrolling or following links.
        return true;
    }
}
