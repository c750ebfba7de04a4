/*
 * Click handler for entries in the file explorer. Mode 0 opens the entry as a folder by reloading
 * the explorer at its path. Any other mode opens the entry as an editor tab. It turns the path
 * into one relative to the project, refuses a new tab once three are open, and loads the file's
 * text unless its type is one opened empty. In the tab mode the explorer dialog is closed
 * afterwards whatever happened.
 */
package app.filebrowser;

import android.app.Dialog;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.editor.upload.ThemeColors;
import app.callback.ErrorCallback;
import storage.AssetStorage;
import app.host.ActivityHolder;
import app.projects.DialogDismissListener;
import app.solver.IntOps;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

import java.io.File;
import java.util.HashMap;

public final class TabClickListener implements View.OnClickListener {
   public final int mode;
   public final FileExplorer host;
   public final File file;

   public TabClickListener(FileExplorer host, File file, int mode) {
      this.mode = mode;
      this.host = host;
      this.file = file;
   }

   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            FileExplorer explorer = this.host;
            explorer.loadDirectory(explorer.fileHelper.getPath(this.file));
            return;
         }
         default: {
            FileExplorer explorer = this.host;
            String path = explorer.fileHelper.getPath(this.file);
            ErrorCallback callback = explorer.builder;
            // With no callback nothing is opened, but the dialog is still closed below.
            if (callback != null) {
               CodeEditorActivity editor = (CodeEditorActivity)((ActivityHolder)callback.handler).activity;
               // Removes every "projectTitle/" occurrence, so with title "site" the path
               // "site/css/a.css" becomes "css/a.css".
               String relativePath = path.replace(editor.projectTitle + "/", "");
               // at most three tabs may be open at once
               if (!((HashMap)editor.editorSession.unsavedFlags).containsKey(relativePath) && editor.pageList.size() >= 3) {
                  // Builds the limit dialog from a custom layout; only the positive button stays
                  // visible, and both buttons get dismissing listeners.
                  View dialogView = LayoutInflater.from(editor).inflate(2131558625, null);
                  TextView titleView = (TextView)dialogView.findViewById(2131362521);
                  TextView messageView = (TextView)dialogView.findViewById(2131362519);
                  View positiveButton = (Button)dialogView.findViewById(2131362508);
                  View negativeButton = (Button)dialogView.findViewById(2131362506);
                  negativeButton.setVisibility(View.GONE);
                  titleView.setText("Maximum tab limit reached.");
                  messageView.setText("You've reached the maximum limit of " + String.valueOf(3)
                        + " tabs. Please close a tab to open a new one.\"");
                  AlertDialog.Builder builder = new AlertDialog.Builder(editor);
                  AlertController.AlertParams params = (AlertController.AlertParams)builder.params;
                  params.view = dialogView;
                  params.cancelable = true;
                  AlertDialog dialog = builder.create();
                  ((InsetDrawable)dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
                  dialog.show();
                  positiveButton.setOnClickListener(new DialogDismissListener(dialog, 10));
                  negativeButton.setOnClickListener(new DialogDismissListener(dialog, 11));
               } else {
                  // File types 3, 4 and 5 open with empty content; every other type has its text
                  // read from project storage and passed through sanitizeCode first.
                  String extension = AssetStorage.extensionOf(relativePath);
                  int fileType = AssetStorage.typeOf(extension);
                  if (!IntOps.isEqual(fileType, 3) && !IntOps.isEqual(fileType, 4) && !IntOps.isEqual(fileType, 5)) {
                     ThemeColors tabs = editor.editorSession;
                     String content = editor.eventHelper.readFile(relativePath, editor.projectTitle);
                     tabs.openFile(relativePath, editor.appHelper.sanitizeCode(content));
                  } else {
                     editor.editorSession.openFile(relativePath, "");
                  }
               }
            }
            // Closes the explorer dialog on every path of this mode, including when the tab limit
            // dialog was shown instead.
            Dialog dialog = explorer.dialog;
            if (dialog != null && dialog.isShowing()) {
               explorer.dialog.dismiss();
            }
            return;
         }
      }
   }
}
