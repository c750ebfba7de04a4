/*
 * Handles the back key for two dialogs. Mode 0 dismisses the file explorer's dialog, and any other
 * mode dismisses the AlertDialog kept in the helper's projectTitle field. Only the release of the
 * back key is consumed by returning true; every other key event returns false and keeps its
 * default handling.
 */
package app.filebrowser;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.editor.upload.ThemeColors;
import androidx.appcompat.app.AlertDialog;

public final class KeyListener implements DialogInterface.OnKeyListener {
   public final int mode;
   public final Object target;

   public KeyListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      switch (this.mode) {
         case 0: {
            FileExplorer explorer = (FileExplorer)this.target;
            // close when the back key is released
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
               explorer.dialog.dismiss();
               return true;
            }
            return false;
         }
         default: {
            // The helper's projectTitle field must hold an AlertDialog, or the cast below throws.
            ThemeColors colors = (ThemeColors)this.target;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
               ((AlertDialog)colors.projectTitle).dismiss();
               return true;
            }
            return false;
         }
      }
   }
}
