/*
 * Positive button of the name-exists dialog. It renames the project from oldName to the suggested
 * newName and then cancels the dialog.
 */
package app.ui.projects;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;

public final class RenameConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final String newName, oldName;

    public final CreateUpdateProjectDetailsActivity activity;

    public RenameConfirmClickListener(final CreateUpdateProjectDetailsActivity activity, final String oldName, final String newName, final AlertDialog dialog) {
        this.activity = activity;
        this.oldName = oldName;
        this.newName = newName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final int flags = CreateUpdateProjectDetailsActivity.defaultFlag;
        // The rename runs before cancel, so the dialog stays up until updateProjectDetails
        // returns.
        activity.updateProjectDetails(oldName, newName);
        dialog.cancel();
    }
}
