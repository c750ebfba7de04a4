package update;

import android.content.Context;

/** Client of the in-app update service for one application context. */
public final class UpdateServiceClient {
    public final Context context;
    public final UpdateManager manager;

    public UpdateServiceClient(Context context) {
        this.context = context;
        // Each client builds its own manager over the same context.
        this.manager = new UpdateManager(context);
    }
}
