package colorpicker;

/** Receives the colour picked in a colour picker dialog, with the id the dialog was built with. */
public interface ColorChooserListener {
    /**
     * dialogId lets one listener serve several dialogs; color is an ARGB int.
     */
    void onColorChosen(int dialogId, int color);
}
