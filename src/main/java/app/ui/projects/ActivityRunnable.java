/*
 * Runnable that finishes a project action on one of two activities, chosen by kind. It either
 * opens the current project of a ProjectTemplateActivity, or loads the project list of a
 * ViewAllSelreVioActivity and hands that list back to the UI thread.
 */
package app.ui.projects;

import androidx.appcompat.app.AppCompatActivity;

import tasks.ListResultRunnable;

import com.calraren.htmleditor.features.code_projects.ProjectTemplateActivity;
import com.calraren.htmleditor.features.code_projects.ViewAllSelreVioActivity;

import java.util.ArrayList;

public final class ActivityRunnable implements Runnable {

    public final int kind;

    public final AppCompatActivity activity;

    public ActivityRunnable(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 expects a ProjectTemplateActivity and any other kind expects a
        // ViewAllSelreVioActivity. The wrong activity type throws ClassCastException.
        switch (kind) {
            case 0:
                final int flags = ProjectTemplateActivity.defaultFlag;
                final ProjectTemplateActivity activity2 = (ProjectTemplateActivity) activity;
                activity2.navigator.openProject(activity2.projectId, true);
                break;
            default:
                final ViewAllSelreVioActivity viewAllSelreVioActivity = (ViewAllSelreVioActivity) activity;
                // The premium flag is passed to listProjects, so the list depends on it, and the
                // query runs on whatever thread executes run.
                final ArrayList projects = viewAllSelreVioActivity.database.listProjects(viewAllSelreVioActivity.billingManager.isPremium());
                // The result goes through runOnUiThread, so ListResultRunnable runs on the UI
                // thread even when run is called from another thread.
                viewAllSelreVioActivity.runOnUiThread(new ListResultRunnable(viewAllSelreVioActivity, projects, 2));
                break;
        }
    }
}
