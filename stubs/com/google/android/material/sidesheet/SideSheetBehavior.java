// Stand-in for the Material SideSheetBehavior, as far as copied library code reaches it: the sheet's state,
// its drag helper and its settling tracker. No sheet is ever dragged here.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public static final int STATE_HIDDEN = 5;

    // The drag helper (i) and the current state (h_2), under the names the copied code uses.
    public DragHelper i;
    public int h_2 = STATE_HIDDEN;

    /**
     * Stores any state at once, with no checks or animation, unlike the library.
     */
    public void setState(int state) {
        h_2 = state;
    }

    public int getState() {
        return h_2;
    }

    // The obfuscated setState.
    public void w(int state) {
        setState(state);
    }

    // Nothing is being dragged, so nothing is left to settle.
    public static class DragHelper {
        public boolean continueSettling() {
            return false;
        }

        public boolean continueSettling(boolean deferCallbacks) {
            return false;
        }
    }

    // Tracks the state a settling sheet is heading for; the copied code drives it.
    public static class StateSettlingTracker {
        public final SideSheetBehavior behavior;
        public boolean posted;
        public int targetState;

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        public void continueSettlingTo(int state) {
            targetState = state;
        }
    }
}
