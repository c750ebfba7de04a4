package listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.recyclerview.FetchContentTask;
import app.recyclerview.LocalContentLoader;

import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;

/**
 * Pages the content list of RecyclerViewActivity (kind 6): when the scroll view reaches its bottom,
 * the next page is loaded, from the built-in tags for type 5 and from the API otherwise.
 */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RecyclerViewActivity activity = (RecyclerViewActivity) target;
        // This triggers only when the scroll exactly reaches the bottom, and the view must have a
        // child. For content 3000 tall in a 1000-tall view, the bottom is at 2000.
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            // page is the offset of the next page, so it moves on by one page size.
            activity.page = activity.page + activity.pageSize;
            activity.progressBar.setVisibility(View.VISIBLE);
            // Type 5 loads on the activity's executor; other types start a new thread for each
            // page.
            if (activity.contentType == 5) {
                activity.executor.execute(new LocalContentLoader(activity, activity.page, activity.pageSize));
            } else {
                new Thread(new FetchContentTask(activity, activity.page, activity.pageSize, activity.query, activity.categoryId)).start();
            }
        }
    }
}
