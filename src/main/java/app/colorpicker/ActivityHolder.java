/*
 * The caller sets the fields and then calls create. The library's builder is used only to make the
 * arguments bundle, which the subclass dialog receives instead.
 */
package app.colorpicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/** Builder of a colour picker dialog: id, title and which parts of the picker are shown. */
public final class ActivityHolder {
    public int dialogId;
    public int dialogTitle;
    public boolean showAlphaSlider;
    public boolean showColorShades;

    public final ColorPickerDialog create() {
        ColorPickerDialog dialog = new ColorPickerDialog();
        // Only the library dialog's arguments are kept, so the subclass dialog shows with the same
        // id, title, alpha slider and shades settings.
        dialog.setArguments(com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder()
                .setDialogId(dialogId)
                .setDialogTitle(dialogTitle)
                .setShowAlphaSlider(showAlphaSlider)
                .setShowColorShades(showColorShades)
                .create()
                .getArguments());
        // The id is also copied to the field because deliver reports the colour under dialogId.
        dialog.dialogId = dialogId;
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int id, int color) {
                // The picked colour goes through deliver, which picks colorListener or else the
                // host activity.
                dialog.deliver(color);
            }

            @Override
            public void onDialogDismissed(int id) {
            }
        });
        return dialog;
    }
}
