package service;

import managers.ManagerContext;
import update.UpdateServiceClient;

/** Builds the update service client once and returns the same one afterwards. */
public final class ClientProvider {
    public final ManagerContext context;
    private UpdateServiceClient client;

    public ClientProvider(ManagerContext context) {
        this.context = context;
    }

    /**
     * synchronized ensures two threads cannot both see null and build two clients. The result
     * comes back as Object, so callers cast it.
     */
    public final synchronized Object get() {
        if (this.client == null) {
            this.client = new UpdateServiceClient(this.context.context);
        }
        return this.client;
    }
}
