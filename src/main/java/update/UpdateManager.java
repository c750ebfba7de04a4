package update;

import android.content.Context;

import app.core.TaggedDelegate;

import service.MainHandlerHolder;

/** Sends update-info requests to the update service through its handler. */
public final class UpdateManager {
    public static final TaggedDelegate logger = new TaggedDelegate("AppUpdateService");

    /**
     * The update service is asked about this context's package (see UpdateTask).
     */
    public final Context context;
    public final MainHandlerHolder handlerHolder;

    public UpdateManager(Context context) {
        this.context = context;
        // Each manager gets its own handler holder.
        this.handlerHolder = new MainHandlerHolder();
    }
}
