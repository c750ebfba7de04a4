/*
 * Dialog fragment that asks for two text values for a link and hands them to the editor. T
 * inflates a layout with two TextInputEditText fields, wraps it in an AlertDialog, and wires OK to
 * InsertDialogOkListener kind 0 and Cancel to DialogCancelListener kind 0. The caller must set
 * editorHost before OK is pressed, or the input is dropped.
 */
package app.editor2;

import callbacks.ErrorCallback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

public class InsertLinkDialogFragment extends DialogFragment {
    /**
     * Read by InsertDialogOkListener at click time, not at creation, so it can be set after T
     * runs.
     */
    public ErrorCallback editorHost;

    @Override
    public final void W(FragmentManager fragmentManager, String tag) {
        // The passed tag is ignored, and a request made while an insert-link-dialog fragment is
        // found is dropped, so repeated taps open only one dialog.
        if (fragmentManager.findFragmentByTag("insert-link-dialog") == null) {
            super.W(fragmentManager, "insert-link-dialog");
        }
    }

    @Override
    public final void w() {
        // Set directly because this override does not call super.
        mCalled = true;
        if (u0.getWindow() != null) {
            // Raises the keyboard when the dialog opens. It is skipped when there is no window.
            u0.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public final Dialog T(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(m()).inflate(2131558643, null);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(2131362681);
        TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(2131362344);
        AlertDialog.Builder builder = new AlertDialog.Builder(k());
        AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
        params.d = params.a.getText(2131951920);
        params.p = inflate;
        // The order of these two fields decides which input insertLink receives first.
        InsertDialogOkListener okL = new InsertDialogOkListener(this, textInputEditText, textInputEditText2, 0);
        params.f = params.a.getText(2131951747);
        params.g = okL;
        DialogCancelListener canL = new DialogCancelListener(0);
        params.h = params.a.getText(android.R.string.cancel);
        params.i = canL;
        return builder.create();
    }
}
