package managers;

import android.content.Context;

/** Context handed to the in-app update component. */
public final class ManagerContext {
    public final Context context;
    public final boolean debug;

    /**
     * Both values are stored as given and fixed for this instance.
     */
    public ManagerContext(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }
}
