/*
 * Runs on the main thread with one batch of files that have already been read. The opened counter
 * is shared between batches, so the pager is refreshed and shown only by the batch that brings the
 * count up to total.
 */
package codetasks;

import android.util.Pair;
import android.view.View;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * On the main thread, opens each (file name, content) pair of the project as an editor tab, then
 * shows the pager again.
 */
public final class PreviewFilesRunnable implements Runnable {
    public final CodeEditorActivity activity;
    public final ArrayList<Pair<String, String>> files;
    public final AtomicInteger opened;
    public final int total;

    public PreviewFilesRunnable(CodeEditorActivity activity, ArrayList<Pair<String, String>> files, AtomicInteger opened, int total) {
        this.activity = activity;
        this.files = files;
        this.opened = opened;
        this.total = total;
    }

    @Override
    public final void run() {
        for (Pair<String, String> file : files) {
            activity.editorSession.openFile(file.first, file.second);
            opened.incrementAndGet();
        }
        // For example, with total 5 and batches of 3 and 2, the first run leaves opened at 3 and
        // stops here, while the second run reaches 5 and finishes the setup.
        if (opened.get() >= total) {
            activity.editorSession.updateTabTitles();
            activity.updateTabIcons();
            // The first tab is selected before the pager becomes visible, so it appears already on
            // the first opened file.
            activity.editorPager.setCurrentItem(0);
            activity.editorPager.setVisibility(View.VISIBLE);
        }
    }
}
