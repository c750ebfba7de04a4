/*
 * Closes its dialog when a view is clicked. action selects a switch branch, but every branch ends
 * in cancel, so the visible effect is the same for each value. ConfirmDialogListener passes 1 and
 * ProjectAdapter's showWelcomeDialog passes 0.
 */
package app.projects;

import android.app.Dialog;
import android.view.View;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;
import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
   /**
    * Values 0 to 14 have their own cases; anything else, including negatives, takes the default.
    */
   public final int action;
   /**
    * The only dialog this listener touches, so one instance can serve any button of that dialog.
    */
   public final AlertDialog dialog;

   public DialogDismissListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The AlertDialog dialog is assigned to a Dialog here, so it must be a Dialog subclass.
      Dialog target = this.dialog;
      // The switch has sixteen paths, and all of them reach cancel, so a change to the action
      // value passed by a caller does not change the result.
      switch(this.action) {
         case 0:
            // cancel runs the dialog's cancel listener, if one is set, and then dismisses the
            // dialog.
            target.cancel();
            return;
         case 1:
            target.cancel();
            return;
         case 2:
            target.cancel();
            return;
         case 3:
            target.cancel();
            return;
         case 4:
            target.cancel();
            return;
         case 5:
            target.cancel();
            return;
         case 6:
            target.cancel();
            return;
         case 7:
            target.cancel();
            return;
         case 8:
            int tabIndex = HomeActivity.DEFAULT_TAB_INDEX;
            target.cancel();
            return;
         case 9:
            target.cancel();
            return;
         case 10:
            int editorType = CodeEditorActivity.DEFAULT_TYPE;
            target.cancel();
            return;
         case 11:
            int otherEditorType = CodeEditorActivity.DEFAULT_TYPE;
            target.cancel();
            return;
         case 12:
            target.cancel();
            return;
         case 13:
            target.cancel();
            return;
         case 14:
            int detailsFlag = CreateUpdateProjectDetailsActivity.defaultFlag;
            target.cancel();
            return;
         default:
            // Values above 14 and negatives arrive here and still cancel.
            int noId = ViewCodeProjectActivity.NO_ID;
            target.cancel();
      }
   }
}
