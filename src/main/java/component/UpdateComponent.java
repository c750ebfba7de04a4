package component;

import managers.ManagerContext;
import service.ClientProvider;

/** In-app update component; its provider hands out the update service client. */
public final class UpdateComponent {
    public final Object provider;

    public UpdateComponent(ManagerContext context) {
        // Each component builds its own ClientProvider from the given context.
        this.provider = new ClientProvider(context);
    }
}
