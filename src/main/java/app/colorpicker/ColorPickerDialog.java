package app.colorpicker;

import android.widget.LinearLayout;
import android.widget.TextView;

import colorpicker.ColorChooserListener;

/**
 * Colour picker dialog whose picked colour goes to its {@link #colorListener}, or else to the
 * host activity's {@link ColorChooserListener}, under the dialog id.
 */
public class ColorPickerDialog extends com.jaredrummler.android.colorpicker.ColorPickerDialog {
    public int dialogId;
    public int color;
    public int currentColor;
    public int selectedColor;
    public TextView transparencyText;
    public LinearLayout shadesLayout;
    public LinearLayout swatchContainer;
    public ColorSwatchAdapter paletteAdapter;
    public ColorSwatchAdapter swatchAdapter;
    /** Listener set by the caller; when unset the host activity hears the colour. */
    public ColorChooserListener colorListener;

    public static ActivityHolder builder() {
        return new ActivityHolder();
    }

    /**
     * Delivers before dismissing, because deliver may fall back to getActivity(), which needs the
     * dialog attached.
     */
    public static void selectColor(ColorPickerDialog dialog, int color) {
        dialog.deliver(color);
        dialog.dismiss();
    }

    public static void applyColor(ColorPickerDialog dialog, int color) {
        selectColor(dialog, color);
    }

    /**
     * Both arguments are ignored; it closes only a showing dialog, so a second call does nothing.
     */
    public final void hideSelector(boolean animate, boolean notify) {
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    final void deliver(int color) {
        this.color = color;
        // Without colorListener the host activity must implement ColorChooserListener, or the cast
        // throws.
        ColorChooserListener listener = colorListener != null ? colorListener : (ColorChooserListener) getActivity();
        // The dialog id lets one listener tell several pickers apart.
        listener.onColorChosen(dialogId, color);
    }
}
