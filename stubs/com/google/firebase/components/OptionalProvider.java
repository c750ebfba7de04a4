// Stand-in for the Firebase OptionalProvider: a provider whose delegate may arrive later (fields as the copied
// component code sets them).
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider implements Provider {
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Provider delegate;
    // Told when the delegate arrives; cleared once it has.
    public Deferred.DeferredHandler handler;

    public OptionalProvider(Deferred.DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
