/*
 * Handles the buttons of the create and edit project form. Three buttons set the language, and the
 * submit button checks the title and then either renames an existing project or creates a new one.
 * Renaming goes through uniqueTitle, and when the entered name is taken it opens a dialog whose
 * positive button is a RenameConfirmClickListener. Creating a project needs premium status or an
 * empty user_projects table.
 */
package app.ui.projects;

import app.projects.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import premium.PremiumFeatures;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.code_projects.CreateUpdateProjectDetailsActivity;

import java.util.Objects;

/**
 * Kinds 0 to 2 pick a project language, any other kind submits the project form.
 */
public final class ProjectFormClickListener implements View.OnClickListener {

    public final int kind;

    public final CreateUpdateProjectDetailsActivity activity;

    public ProjectFormClickListener(final CreateUpdateProjectDetailsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final int flags = CreateUpdateProjectDetailsActivity.defaultFlag;
                activity.setLanguage("PHP");
                break;
            }
            case 1: {
                final int flags = CreateUpdateProjectDetailsActivity.defaultFlag;
                activity.setLanguage("HTML");
                break;
            }
            case 2: {
                final int flags = CreateUpdateProjectDetailsActivity.defaultFlag;
                activity.setLanguage("Python");
                break;
            }
            default:
                // The form values are copied into the activity's fields before any check, so the
                // later steps and the rename dialog read those copies and not the views.
                activity.projectLabel = activity.nameEdit.getText().toString();
                activity.projectDescription = activity.descriptionEdit.getText().toString();
                activity.defaultLanguage = activity.selectedLanguage;
                // An empty title only marks the name field with an error, and nothing is saved.
                if (TextUtils.isEmpty(activity.projectLabel)) {
                    activity.nameEdit.setError("Please enter the title of the project.");
                } else if (activity.projectId != 0) {
                    final String newProjectTitle = activity.projectRepository.uniqueTitle(activity.projectLabel);
                    // The update goes ahead when the title is unchanged, or when uniqueTitle
                    // returns the entered label itself. Otherwise the label counts as taken, and
                    // the returned title, say X, is offered in its place.
                    if (Objects.equals(activity.projectTitle, activity.projectLabel) || Objects.equals(activity.projectLabel, newProjectTitle)) {
                        activity.updateProjectDetails(activity.projectTitle, activity.projectLabel);
                    } else {
                        final String oldProjectTitle = activity.projectTitle;
                        final String newProjectTitle2 = activity.projectLabel;
                        final View projectExistsDialogView = LayoutInflater.from(activity).inflate(2131558625, null);
                        final TextView renamePrompt = projectExistsDialogView.findViewById(R.id.rename_prompt);
                        final TextView renameSuggestion = projectExistsDialogView.findViewById(R.id.rename_suggestion);
                        final Button buttonPositive = projectExistsDialogView.findViewById(R.id.buttonPositive);
                        final Button buttonNegative = projectExistsDialogView.findViewById(R.id.buttonNegative);
                        // The prompt names the entered title as taken and suggests renaming the
                        // old title to the value returned by uniqueTitle.
                        renamePrompt.setText("Project name '" + newProjectTitle2 + "' already exists.");
                        renameSuggestion.setText("Would you like to rename the project '" + oldProjectTitle + "' to '" + newProjectTitle + "'?");
                        final AlertDialog.Builder aB = new AlertDialog.Builder(activity);
                        final AlertController.AlertParams params = (AlertController.AlertParams) aB.params;
                        params.view = projectExistsDialogView;
                        params.cancelable = true;
                        final AlertDialog aD = aB.create();
                        ((InsetDrawable) aD.getWindow().getDecorView().getBackground()).setAlpha(0);
                        aD.show();
                        final CreateUpdateProjectDetailsActivity activity2 = activity;
                        // Only the positive button applies the rename, and it uses the suggested
                        // title, not the one that was entered.
                        buttonPositive.setOnClickListener(new RenameConfirmClickListener(activity2, oldProjectTitle, newProjectTitle, aD));
                        buttonNegative.setOnClickListener(new DialogDismissListener(aD, 14));
                    }
                } else if (activity.templateHelper.isPremium()) {
                    final String tempProjectName = activity.projectLabel;
                    final String tempProjectDescription = activity.projectDescription;
                    activity.createProject(activity.projectType, tempProjectName, tempProjectDescription);
                } else {
                    final SQLiteDatabase db = activity.projectRepository.getReadableDatabase();
                    final long count = DatabaseUtils.queryNumEntries(db, "user_projects");
                    db.close();
                    // Free users may only create a project while the table is empty. A count of 0
                    // creates the project, and a count of 1 or more shows the premium dialog.
                    if (count < 1) {
                        final String tempProjectName = activity.projectLabel;
                        final String tempProjectDescription = activity.projectDescription;
                        activity.createProject(activity.projectType, tempProjectName, tempProjectDescription);
                    } else {
                        activity.templateHelper.showPremiumDialog(PremiumFeatures.PROJECTS);
                    }
                }
                break;
        }
    }
}
