package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** {@link View.OnTouchListener} that passes touches outside a {@link Dialog}'s content to the dialog. */
public final class DialogTouchDismisser implements View.OnTouchListener {
  public final Dialog dialog;
  public final int dialogScreenRegionLeft, dialogScreenRegionTop;
  private final int prePieSlop;

  /**
   * Only the region's left and top are kept; the content view's current offsets are added to them
   * on each touch.
   */
  public DialogTouchDismisser(Dialog dialog, Rect dialogScreenRegion) {
    this.dialog = dialog;
    this.dialogScreenRegionLeft = dialogScreenRegion.left;
    this.dialogScreenRegionTop = dialogScreenRegion.top;

    this.prePieSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Touches inside the dialog's content area are not handled here.
    View dialogContentView = v.findViewById(android.R.id.content);
    // Example: region left 40 plus content left 16 gives 56, and a content width of 300 puts the
    // right edge at 356.
    int dialogLeft = dialogScreenRegionLeft + dialogContentView.getLeft();
    int dialogRight = dialogLeft + dialogContentView.getWidth();
    int dialogTop = dialogScreenRegionTop + dialogContentView.getTop();
    int dialogBottom = dialogTop + dialogContentView.getHeight();
    RectF dialogWindowBounds = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
    if (dialogWindowBounds.contains(event.getX(), event.getY())) {
      // Returning false leaves touches on the content itself to the normal view handling.
      return false;
    }

    // Convert the up event to an outside event before passing it to the dialog.
    MotionEvent dialogEvent = MotionEvent.obtain(event);

    // On API 28 and later only UP is rewritten; down and move events keep their original action.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      dialogEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // Before API 28 the dialog ignores ACTION_OUTSIDE, so send a down event outside its bounds.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      dialogEvent.setAction(MotionEvent.ACTION_DOWN);
      dialogEvent.setLocation(-prePieSlop - 1, -prePieSlop - 1);
    }

    v.performClick();
    return dialog.onTouchEvent(dialogEvent);
  }
}
