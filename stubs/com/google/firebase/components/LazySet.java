// Stand-in for the Firebase LazySet: a set of provided values; providers wait in pending until the values are made.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySet implements Provider {
    public volatile Set<Object> values;
    public final Set<Provider> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public LazySet(Set<Provider> providers) {
        pending.addAll(providers);
    }

    // The first call resolves every pending provider; later calls give the same set.
    @Override
    public Object get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set<Object> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (Provider provider : pending) {
                        resolved.add(provider.get());
                    }
                    pending.clear();
                    values = resolved;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
