/*
 * Toolbar click handler for WysiwygActivity, where kind picks which dialog opens. Kinds 0 and 1
 * build color pickers that differ only in dialogId and title, kind 2 opens the table dialog, and
 * every other value opens the link dialog. Each dialog is shown through W with the editor's n()
 * and a fixed tag, and the insert dialogs drop the request when a fragment with that tag already
 * exists.
 */
package app.editor2;

import android.view.View;

import com.calraren.htmleditor.features.wysiwyg_editor.WysiwygActivity;

import app.colorpicker.ActivityHolder;
import app.colorpicker.ColorPickerDialog;

public final class EditorToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final WysiwygActivity editor;

    public EditorToolbarClickListener(WysiwygActivity wysiwygActivity, int i) {
        this.kind = i;
        this.editor = wysiwygActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityHolder builder = ColorPickerDialog.builder();
                builder.dialogId = 0;
                // Both pickers are shown under the same tag, color-picker-dialog.
                builder.dialogTitle = 2131951714;
                builder.showAlphaSlider = false;
                builder.showColorShades = true;
                builder.create().W(this.editor.n(), "color-picker-dialog");
                return;
            case 1:
                ActivityHolder builder2 = ColorPickerDialog.builder();
                builder2.dialogId = 1;
                builder2.dialogTitle = 2131951713;
                builder2.showAlphaSlider = false;
                builder2.showColorShades = true;
                builder2.create().W(this.editor.n(), "color-picker-dialog");
                return;
            case 2:
                InsertTableDialogFragment insertTableDialogFragment = new InsertTableDialogFragment();
                // The host must be set before OK is pressed, because InsertDialogOkListener does
                // nothing when it is null.
                insertTableDialogFragment.editorHost = this.editor.backPressedCallback;
                insertTableDialogFragment.W(this.editor.n(), "insert-table-dialog");
                return;
            default:
                InsertLinkDialogFragment insertLinkDialogFragment = new InsertLinkDialogFragment();
                // The link dialog's host is eventHandler, not backPressedCallback as for the table
                // dialog.
                insertLinkDialogFragment.editorHost = this.editor.eventHandler;
                insertLinkDialogFragment.W(this.editor.n(), "insert-link-dialog");
                return;
        }
    }
}
