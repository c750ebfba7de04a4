/*
 * Dialog fragment that asks for two numbers and has the editor insert a table of that size. T
 * builds an AlertDialog around an inflated layout with two TextInputEditText fields, with OK
 * handled by InsertDialogOkListener kind 1 and Cancel by DialogCancelListener kind 1. editorHost,
 * a TaggedDelegate whose target must be a WysiwygActivity, has to be set before OK is pressed or
 * nothing is inserted.
 */
package app.editor2;

import app.core.TaggedDelegate;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertController;

public class InsertTableDialogFragment extends DialogFragment {
    /**
     * Read only when OK is clicked.
     */
    public TaggedDelegate editorHost;

    @Override
    public final void W(FragmentManager fragmentManager, String tag) {
        // Ignores the passed tag and shows nothing while an insert-table-dialog fragment is
        // already found.
        if (fragmentManager.findFragmentByTag("insert-table-dialog") == null) {
            super.W(fragmentManager, "insert-table-dialog");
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
        View inflate = LayoutInflater.from(m()).inflate(2131558644, null);
        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(2131362071);
        TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(2131362545);
        AlertDialog.Builder builder = new AlertDialog.Builder(k());
        AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
        params.d = params.a.getText(2131951921);
        params.p = inflate;
        // The first field becomes the number before the x in insertTable, and the second the
        // number after it.
        InsertDialogOkListener okL = new InsertDialogOkListener(this, textInputEditText, textInputEditText2, 1);
        params.f = params.a.getText(2131951747);
        params.g = okL;
        DialogCancelListener canL = new DialogCancelListener(1);
        params.h = params.a.getText(android.R.string.cancel);
        params.i = canL;
        return builder.create();
    }
}
