/*
 * Click listener for the template screen. Kind 0 records the tapped template view, and any other
 * kind acts on the chosen template: it opens the project, starts a file picker, or resets the
 * project to an empty index.html and opens it after a delay.
 */
package app.ui.projects;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.solver.IntOps;

import androidx.appcompat.app.AppCompatActivity;

import version.Handler2;

import storage.AssetStorage;

import com.calraren.htmleditor.features.code_projects.ProjectTemplateActivity;

public final class TemplateClickListener implements View.OnClickListener {

    public final int kind;

    public final ProjectTemplateActivity activity;

    public TemplateClickListener(final ProjectTemplateActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                final int flags = ProjectTemplateActivity.defaultFlag;
                activity.selectTemplate(v);
                break;
            default:
                // Results 0, 1 and 2 of IntOps.decrement on selectedTemplate are handled, and any
                // other result does nothing.
                switch (IntOps.decrement(activity.selectedTemplate)) {
                    case 0:
                        activity.navigator.openProject(activity.projectId, true);
                        break;
                    case 1:
                        final Handler2 handler = activity.fileReader;
                        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        ((AppCompatActivity) handler.target).startActivityForResult(intent, 1);
                        break;
                    case 2:
                        // The project row is reset first, and then the empty index.html is written
                        // into the folder named by the project's reloaded title.
                        activity.projectRepository.updateProject(activity.projectId, "", "", "", 0, 2);
                        new AssetStorage(activity, 0).writeFile("index.html", "", activity.projectRepository.loadProject(activity.projectId).title);
                        // The Handler uses the calling thread's looper, so ActivityRunnable kind 0
                        // opens the project on that thread about 500 ms later.
                        new Handler().postDelayed(new ActivityRunnable(activity, 0), 500);
                        break;
                }
                break;
        }
    }
}
