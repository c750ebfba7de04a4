// Stand-in for the Material BottomSheetDialog: a dialog whose content sits in a sheet view; copied library code
// reaches its behaviour, sheet view and edge-to-edge callback by field.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends Dialog {
    public final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
    public final FrameLayout sheetView;
    public EdgeToEdgeCallback edgeCallback;

    /**
     * Unlike the library's sheet, this one cannot be dragged or swiped away.
     */
    public BottomSheetDialog(Context context) {
        super(context);
        sheetView = new FrameLayout(context);
    }

    // The content goes into the sheet, which sits at the bottom of the window.
    @Override
    public void setContentView(View view) {
        sheetView.removeAllViews();
        sheetView.addView(view);
        super.setContentView(sheetView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheetView, false));
    }

    // Keeps the sheet's insets for edge-to-edge drawing; the stand-in sheet never slides, so it only records them.
    public static class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
        private final View bottomSheet;
        private final WindowInsetsCompat insets;
        private Window window;

        public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
            this.bottomSheet = bottomSheet;
            this.insets = insets;
        }

        public void attach(Window window) {
            this.window = window;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }
}
