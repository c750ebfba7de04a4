/*
 * Keeps an overlay drawable's bounds in step with a fragment's content view each time a watched
 * view's layout changes; the kind given to the constructor picks the branch that onLayoutChange
 * runs.
 */
package app.layout;

import android.graphics.Rect;
import android.view.View;

import bindings.BoundFragment;
import overlay.OverlayDrawable;
import wrappers.FragmentWrapper;

public final class DrawableBoundsListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public DrawableBoundsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                // Kind 0 is not handled by this listener.
                throw null;
            default: {
                // Every nonzero kind needs target to be a FragmentWrapper; any other object fails
                // this cast with a ClassCastException.
                BoundFragment boundFragment = (FragmentWrapper) target;
                View targetView = boundFragment.contentView;
                
                // While the content view is invisible or gone, the overlay keeps whatever bounds
                // it last received.
                if (targetView.getVisibility() == View.VISIBLE) {
                    OverlayDrawable overlayDrawable = boundFragment.overlayDrawable;
                    if (overlayDrawable != null) {
                        Rect bounds = new Rect();
                        // Bounds come from targetView, not from v or the passed coordinates; an
                        // unscrolled 200 by 100 view yields the rect 0,0,200,100.
                        targetView.getDrawingRect(bounds);
                        overlayDrawable.setBounds(bounds);
                        overlayDrawable.setAnchor(targetView, null);
                    }
                }
                return;
            }
        }
    }
}
