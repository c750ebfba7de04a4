// Stand-in for the Play services Api: a named API with its client builder and key (the copied clients only build these).
package com.google.android.gms.common.api;

public final class Api {
    private final String name;
    private final AbstractClientBuilder clientBuilder;
    private final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();
        // The name the copied SMS client uses for NO_OPTIONS.
        NoOptions r = NO_OPTIONS;

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    public abstract static class AbstractClientBuilder {
    }

    public static final class ClientKey {
    }
}
