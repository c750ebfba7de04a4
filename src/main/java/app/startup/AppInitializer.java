/*
 * Process-wide singleton that builds the Component classes listed in a Bundle, each after its
 * dependencies. discoverAndInitialize gathers classes whose bundle value equals a string resource,
 * then doInitialize creates each one depth-first and caches the results in initialized, so a
 * shared dependency is built only once; the hashSet passed along holds the classes still under
 * construction and exposes cycles.
 */
package app.startup;

import app.errors.InitializationException;
import app.update.AppUpdateHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built object.
     */
    public static volatile AppInitializer instance;

    public final Context context;

    /**
     * Never cleared, so a later call revisits earlier finds, which then come straight from the
     * cache.
     */
    public final HashSet discovered;

    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String string = this.context.getString(2131951651);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet<>();
                for (String str : bundle.keySet()) {
                    // getString returns null for a non-string value, so such keys never match; a
                    // matching key that names no class throws ClassNotFoundException, which is
                    // wrapped below.
                    if (string.equals(bundle.getString(str, (String) null))) {
                        Class<?> cls = Class.forName(str);
                        if (Component.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                for (Class cls2 : (HashSet<Class>) this.discovered) {
                    doInitialize(cls2, hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException((Throwable) e);
            }
        }
    }

    public final Object doInitialize(Class cls, HashSet hashSet) {
        Object newInstance;
        boolean tracing = AppUpdateHolder.isTracingEnabled();
        try {
            if (tracing) {
                Trace.beginSection(AppUpdateHolder.sectionName(cls.getSimpleName()));
            }
            // A class still in the set lies on the current path: when A needs B and B needs A, A
            // is added, then B, then A is found here; when nested, this error reaches the top
            // wrapped in InitializationException.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{cls.getName()}));
            } else if (!this.initialized.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs an accessible no-argument constructor; a failure here, in the
                    // dependencies or in create is rethrown as InitializationException.
                    Component component = (Component) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) dependencies) {
                            if (!this.initialized.containsKey(cls2)) {
                                doInitialize(cls2, hashSet);
                            }
                        }
                    }
                    newInstance = component.create(this.context);
                    // Removed only once create succeeds, so the set holds just the current chain.
                    hashSet.remove(cls);
                    this.initialized.put(cls, newInstance);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            } else {
                newInstance = this.initialized.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return newInstance;
    }
}
