package app.tasks;

import android.os.Environment;
import android.os.Handler;

import app.ui.projects.WebViewLoader;

import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;

import java.io.File;

/**
 * Background half of the project preview: looks for the project's index.html and hands the result
 * to the main thread.
 */
public final class HandlerRunnable implements Runnable {
    public final ViewCodeProjectActivity activity;
    public final Handler handler;
    public final int kind;

    public HandlerRunnable(ViewCodeProjectActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Disk lookups stay on this background thread; only the WebViewLoader posted below touches
        // views.
        File documentsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File indexFile = new File(documentsDir, activity.projectName + "/index.html");
        boolean exists = indexFile.exists();
        String url = exists ? "file://" + indexFile.getAbsolutePath() : null;
        handler.post(new WebViewLoader(activity, exists, url));
    }
}
