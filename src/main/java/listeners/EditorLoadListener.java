package listeners;

import android.os.Handler;

import app.tasks2.DispatchRunnable;

import com.susmit.aceeditor.OnLoadedEditorListener;

/**
 * Fills an editor once it reports it is loaded, on the given handler: kind 3 the quick code
 * editor of QuickCodeEditorActivity (DispatchRunnable 5), kind 9 a code editor tab
 * (DispatchRunnable 28).
 */
public final class EditorLoadListener implements OnLoadedEditorListener {
    public final int kind;
    public final Object target;
    public final Object handler;

    public EditorLoadListener(int kind, Object target, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    /**
     * The editor is filled by a task posted to the handler, not inline. Any kind other than 3
     * posts DispatchRunnable kind 28.
     */
    @Override
    public final void onCreate() {
        ((Handler) handler).post(new DispatchRunnable(target, kind == 3 ? 5 : 28));
    }

    /** Called by a result forwarder once its screen is ready; the editor content follows the load. */
    public final void onResult(Object holder) {
        // Same as onCreate; the holder is not read.
        onCreate();
    }
}
