/*
 * Handles clicks on the project actions of a ViewCodeProjectActivity, and kind chooses the action:
 * open, browse, edit, share or delete the project, or start a system picker for a file or a
 * directory. Each branch reads the helpers and project fields held by the activity, so the
 * activity must have set them up before any click. Picker results come back to the helper's target
 * activity under request codes 1 and 2.
 */
package app.ui.projects;

import app.core.AdRequestBuilder;
import app.projects.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.filebrowser.ItemClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

import version.Handler2;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;
import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;

public final class ProjectActionClickListener implements View.OnClickListener {

    public final int kind;

    public final ViewCodeProjectActivity activity;

    public ProjectActionClickListener(final ViewCodeProjectActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                final int flags = ViewCodeProjectActivity.NO_ID;
                activity.adRequestBuilder.openProject(activity.projectId, false);
                break;
            case 1:
                // Browses the project folder, named after the project title.
                activity.storageHelper.show(activity.projectData.title);
                break;
            case 2:
                final AdRequestBuilder navigator = activity.adRequestBuilder;
                final int projectId = activity.projectId;
                // The edit screen is started from the navigator's own activity. The id is sent as
                // a string, so project id 7 arrives as "7" under project_id.
                final Intent editIntent = new Intent((Activity) navigator.activity, CreateUpdateProjectDetailsActivity.class);
                editIntent.putExtra("project_id", String.valueOf(projectId));
                navigator.startActivity(editIntent, false);
                break;
            case 3:
                activity.fileHelper.shareProject(activity.projectName);
                break;
            case 4:
                final int flags2 = ViewCodeProjectActivity.NO_ID;
                // The delete confirmation is built from a custom layout, and that layout's own
                // buttons take the place of the dialog's standard ones.
                final View deleteProjectDialogView = LayoutInflater.from(activity).inflate(2131558612, null);
                final Button buttonPositive = deleteProjectDialogView.findViewById(R.id.buttonPositive);
                final Button buttonNegative = deleteProjectDialogView.findViewById(R.id.buttonNegative);
                final AlertDialog.Builder aB = new AlertDialog.Builder(activity);
                final AlertController.AlertParams params = (AlertController.AlertParams) aB.params;
                params.view = deleteProjectDialogView;
                params.cancelable = true;
                final AlertDialog aD = aB.create();
                ((InsetDrawable) aD.getWindow().getDecorView().getBackground()).setAlpha(0);
                aD.show();
                final ViewCodeProjectActivity activity3 = activity;
                // The listeners are attached after show. Both of them receive the dialog itself.
                buttonPositive.setOnClickListener(new ItemClickListener(10, activity3, aD));
                buttonNegative.setOnClickListener(new DialogDismissListener(aD, 15));
                break;
            case 5:
                final Handler2 handler = activity.fileReader;
                final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                ((AppCompatActivity) handler.target).startActivityForResult(intent, 1);
                break;
            default:
                final Handler2 handler2 = activity.fileReader;
                final Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent2.addCategory(Intent.CATEGORY_DEFAULT);
                // The tree picker is wrapped in a chooser titled Choose directory, and its result
                // comes back under request code 2.
                final Intent intent3 = Intent.createChooser(intent2, "Choose directory");
                ((AppCompatActivity) handler2.target).startActivityForResult(intent3, 2);
                break;
        }
    }
}
