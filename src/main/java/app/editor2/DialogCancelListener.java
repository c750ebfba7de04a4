/*
 * Button handler that cancels the dialog when kind is 0 or 1 and does nothing for any other kind;
 * the link and table dialogs pass 0 and 1.
 */
package app.editor2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Set at construction; both known values lead to the same cancel call.
     */
    public final int kind;

    public DialogCancelListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                return;
        }
    }

    private void noOp(DialogInterface dialog, int which) {

    }
}
