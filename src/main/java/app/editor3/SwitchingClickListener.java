/*
 * Handles clicks in one of two ways, chosen by mode. Modes 0 and 1 hide one view and show another.
 * Mode 2, set by the color-picker constructor, drives swatch choice in a ColorPickerDialog. There,
 * a swatch whose tag is true applies the dialog's selected color and hides the selector. Any other
 * swatch becomes the selected color, clears the adapter's selection, and updates the image, filter
 * and tag of every swatch in the container.
 */
package app.editor3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calraren.htmleditor.R;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import androidx.core.graphics.ColorUtils;
import app.colorpicker.ColorPickerDialog;

public final class SwitchingClickListener implements View.OnClickListener {

  public final Object target;
  public final View view;
  public final int mode;

  public SwitchingClickListener(View from, View to, int mode) {
    this.mode = mode;
    this.view = from;
    this.target = to;
  }

  public SwitchingClickListener(ColorPickerDialog dialog, ColorPanelView view) {
    this.mode = 2;
    this.target = dialog;
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    switch (mode) {
      case 0:
      case 1:
        view.setVisibility(View.GONE);
        ((View) target).setVisibility(View.VISIBLE);
        break;
      default:
        ColorPickerDialog dialog = (ColorPickerDialog) target;
        // Only the swatch clicked last carries tag true, so clicking the same swatch twice applies
        // its color.
        if (clicked.getTag() instanceof Boolean && (boolean) clicked.getTag()) {
          ColorPickerDialog.applyColor(dialog, dialog.selectedColor);
          dialog.hideSelector(false, false);
        } else {
          dialog.selectedColor = ((ColorPanelView) view).getColor();
          dialog.swatchAdapter.selectedPosition = -1;
          dialog.swatchAdapter.notifyDataSetChanged();
          for (int i = 0; i < dialog.swatchContainer.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) dialog.swatchContainer.getChildAt(i);
            ColorPanelView cpv = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
            ImageView iv = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
            iv.setImageResource(cpv == clicked ? R.drawable.abc_ic_menu_deselect_mtrl_alpha : 0);
            // && binds tighter than ||, so any swatch with alpha 165 or below gets the black
            // filter even if not clicked, and the clicked one also gets it when its luminance is
            // at least 0.65.
            if (cpv == clicked && ColorUtils.calculateLuminance(cpv.getColor()) >= 0.65 || Color.alpha(cpv.getColor()) <= 165) {
              iv.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
              iv.setColorFilter(null);
            }
            // Marks only the clicked panel true; this is the tag the next click checks.
            cpv.setTag(cpv == clicked);
          }
        }
        break;
    }
  }
}
