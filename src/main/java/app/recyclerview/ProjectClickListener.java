/*
 * Handles clicks on a ViewHTMLProjectActivity, and kind chooses the action. Kind 0 writes the
 * project's code into the quick-editor folder and opens the quick editor. Kind 1 saves the code as
 * a new project under a unique title and opens it. Any other kind shows a fixed message saying
 * that cloning is not available.
 */
package app.recyclerview;

import android.view.View;

import com.calraren.htmleditor.features.recyclerview.ViewHTMLProjectActivity;

public final class ProjectClickListener implements View.OnClickListener {

    public final int kind;

    public final ViewHTMLProjectActivity activity;

    public ProjectClickListener(ViewHTMLProjectActivity activity, int v) {
        kind = v;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0 -> {

                ViewHTMLProjectActivity activity = this.activity;

                // The folder is deleted before the files are written so that nothing from an
                // earlier run is left beside the new index.html and the empty style.css and
                // script.js.
                if (activity.storageHelper.exists("AloaskQuickHTMLEditor")) {

                    activity.storageHelper.deleteFolder("AloaskQuickHTMLEditor");

                }

                activity.storageHelper.writeFile("index.html", activity.projectCode, "AloaskQuickHTMLEditor");

                activity.storageHelper.writeFile("style.css", "", "AloaskQuickHTMLEditor");

                activity.storageHelper.writeFile("script.js", "", "AloaskQuickHTMLEditor");

                activity.adManager.openQuickEditor();

            }

            case 1 -> {

                ViewHTMLProjectActivity activity = this.activity;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.settingsButton.setVisibility(View.GONE);

                // The unique title serves as both the database title and the folder name. The row
                // is inserted first so its id can be passed to openProject, and a leftover folder
                // with the same name is deleted before writing.
                String name = activity.projectDatabase.uniqueTitle(activity.projectTitle);

                int projectId = activity.projectDatabase.insertProject(name, activity.projectDescription, "", 0);

                if (activity.storageHelper.exists(name)) {

                    activity.storageHelper.deleteFolder(name);

                }

                activity.storageHelper.writeFile("index.html", activity.projectCode, name);

                activity.storageHelper.writeFile("style.css", "", name);

                activity.storageHelper.writeFile("script.js", "", name);

                activity.adManager.openProject(projectId, true);

            }

            default ->

                activity.userSession.showMessage("You can't clone the HTML Projects/HTML Examples in the FREE version.");

        }
    }
}
