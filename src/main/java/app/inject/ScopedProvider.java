/*
 * Caches the first value a delegate provider returns and hands it back on every later get() call.
 * of() wraps a delegate once, and get() reads the cached value without locking, falling back to a
 * locked re-check before calling the delegate. After the first successful call the delegate
 * reference is dropped.
 */
package app.inject;

import app.providers.ValueProvider;

public final class ScopedProvider implements ValueProvider {
    // Marks that the delegate has not been invoked yet
    public static final Object UNINITIALIZED = new Object();
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public static ValueProvider of(DelegateProvider delegate) {
        // A delegate that is already a ScopedProvider is returned unchanged, so it is never
        // wrapped twice; the cast to Object lets the instanceof check compile.
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object obj;
        // Fast path: one volatile read, with no lock taken once a value is stored.
        Object obj2 = (Object) this.instance;
        Object obj3 = UNINITIALIZED;
        if (obj2 != obj3) {
            return obj2;
        }
        synchronized (this) {
            obj = (Object) this.instance;
            // Checks again under the lock, because another thread may have stored the value after
            // the unlocked read.
            if (obj == obj3) {
                obj = this.delegate.get();
                Object obj4 = (Object) this.instance;
                // The lock is reentrant, so a delegate that calls back into get() on the same
                // thread can store a value first; a differing value throws, while an identical one
                // is accepted.
                if (obj4 != obj3 && obj4 != obj) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
                }
                this.instance = obj;
                // Clearing the delegate lets it be garbage-collected; later calls return at the
                // fast path instead.
                this.delegate = null;
            }
        }
        return obj;
    }
}
