package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds one scrolling child; keeps the refreshing state and tells its listener when a refresh is asked for. */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** What a pull-down gesture does: shows refreshing and calls the listener. */
    public void performRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Color setters do nothing here, unlike AndroidX, which colors its progress spinner with them.
     */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setColorSchemeColors(int... colors) {
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
