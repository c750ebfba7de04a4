// Stand-in for the Firebase components Lazy: makes its value on first use, once.
package com.google.firebase.components;

import java.util.function.Supplier;

public class Lazy<T> {
    private Supplier<T> supplier;
    private volatile T instance;

    public Lazy(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = supplier.get();
                    instance = value;
                    supplier = null;
                }
            }
        }
        return value;
    }
}
