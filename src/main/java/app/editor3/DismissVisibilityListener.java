/*
 * When a popup window is dismissed, hides one stored view and shows the other, so the pair swaps
 * visibility as the popup closes.
 */
package app.editor3;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissVisibilityListener implements PopupWindow.OnDismissListener {
   public final View hiddenView;
   public final View shownView;

   public DismissVisibilityListener(View hiddenView, View shownView) {
      this.hiddenView = hiddenView;
      this.shownView = shownView;
   }

   @Override
   public final void onDismiss() {
      // One view is hidden, then the other shown.
      this.hiddenView.setVisibility(View.GONE);
      // If both fields hold the same view, it ends up visible because this call runs last.
      this.shownView.setVisibility(View.VISIBLE);
   }
}
