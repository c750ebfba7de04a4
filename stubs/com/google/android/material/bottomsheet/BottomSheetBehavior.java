// Stand-in for the Material BottomSheetBehavior, as far as copied library code reaches it: its list of callbacks (W).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

public class BottomSheetBehavior<V extends View> {
    public final ArrayList<BottomSheetCallback> W = new ArrayList<>();

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
