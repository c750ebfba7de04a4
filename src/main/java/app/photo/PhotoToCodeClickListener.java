/*
 * Click listener for PhotoToCodeActivity views: mode 0 opens a "Select Image" list dialog whose
 * taps go to DialogClickListener in its mode 0, and any other mode copies the result text to the
 * clipboard and shows a confirmation message.
 */
package app.photo;

import androidx.appcompat.app.AlertDialog;
import prefs.PreferenceHelper;
import androidx.appcompat.app.AlertController;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity;

public final class PhotoToCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoToCodeActivity activity;

    public PhotoToCodeClickListener(PhotoToCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int unused = PhotoToCodeActivity.DEFAULT_RESULT;
                String[] strArr = {"Camera", "Gallery"};
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                // Filling AlertParams directly sets the title and items; the item order fixes the
                // indices that DialogClickListener tests, 0 for Camera and 1 for Gallery.
                AlertController.AlertParams params = (AlertController.AlertParams) alertDialogBuilder.params;
                params.title = "Select Image";
                DialogClickListener dialogClickListener = new DialogClickListener(activity, 0);
                params.items = strArr;
                params.itemClickListener = dialogClickListener;
                alertDialogBuilder.create().show();
                return;
            }
            default: {
                int unused = PhotoToCodeActivity.DEFAULT_RESULT;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("textToCopy", activity.resultText.getText().toString()));
                new PreferenceHelper(activity).showMessage(1, "Text Copied Successfully!!!");
                return;
            }
        }
    }
}
