package app.recyclerview;

import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;

import app.projects.ProjectInfo;

import java.util.List;

/**
 * Copies the next page of htmlTags into items and hands that page to the main thread.
 */
public final class LocalContentLoader implements Runnable {

    public final RecyclerViewActivity activity;
    public final int start;
    public final int count;

    public LocalContentLoader(RecyclerViewActivity activity, int start, int count) {
        this.activity = activity;
        this.start = start;
        this.count = count;
    }

    @Override
    public void run() {

        // Clamps the page end: start 40, count 20 and 50 tags give 40 to 50.
        int end = Math.min(start + count, activity.htmlTags.size());

        int oldSize;

        if (start < activity.htmlTags.size()) {
            // subList is a view of htmlTags, so htmlTags must not change structurally before the
            // posted runnable has used chunk.
            List<ProjectInfo> chunk = activity.htmlTags.subList(start, end);

            // Captured before the page is added on the main thread (DispatchRunnable kind 0, which
            // adds it to the adapter's lists, one of them activity.items), so it knows where the
            // new rows begin.
            oldSize = activity.items.size();

            activity.mainHandler.post(new DispatchRunnable(activity, chunk, oldSize));

        } else {
            // Once start is past the end, kind 6 is posted instead of a page.
            activity.mainHandler.post(new app.tasks2.DispatchRunnable(activity, 6));
        }
    }
}
