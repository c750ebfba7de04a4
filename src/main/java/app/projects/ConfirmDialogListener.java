/*
 * Handles a click on the row button stored as shareButton by showing a custom dialog that confirms
 * deleting that project. It keeps the row's item, holder and adapter position from bind time. The
 * dialog's confirm button is wired to a DeleteProjectListener and its cancel button to a
 * DialogDismissListener.
 */
package app.projects;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ConfirmDialogListener implements View.OnClickListener {
   public final ProjectAdapter adapter;
   public final ProjectInfo item;
   public final ProjectViewHolder holder;
   /**
    * Adapter position from bind time; DeleteProjectListener indexes filteredItems with it, so it
    * must still match the item's index when the delete is confirmed.
    */
   public final int position;

   public ConfirmDialogListener(ProjectAdapter adapter, ProjectInfo item, ProjectViewHolder holder, int position) {
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ProjectAdapter adapter = this.adapter;
      ProjectInfo item = this.item;
      int projectId = item.id;
      String projectTitle = item.title;
      Context context = adapter.context;
      // Inflated with a null parent because the dialog window, not a view group, hosts this
      // layout.
      View dialogView = LayoutInflater.from(context).inflate(2131558612, (ViewGroup)null);
      View deleteButton = (Button)dialogView.findViewById(2131362508);
      View cancelButton = (Button)dialogView.findViewById(2131362506);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      AlertController.AlertParams params = (AlertController.AlertParams)builder.b;
      params.p = dialogView;
      params.k = true;
      // The window background is cast to InsetDrawable and given alpha 0 so only the layout's own
      // background shows; the cast throws if the theme supplies another drawable type.
      AlertDialog dialog = builder.d();
      ((InsetDrawable)dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
      dialog.show();
      // The id and title are copied out here, so later reassignment of the item's fields does not
      // change what gets deleted.
      DeleteProjectListener deleteListener = new DeleteProjectListener(adapter, projectId, projectTitle, this.holder, this.position, dialog);
      deleteButton.setOnClickListener(deleteListener);
      cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
   }
}
