// Stand-in for an internal Play services helper: i is a not-null check.
package com.google.android.gms.common.internal;

public final class E_2 {
    private E_2() {
    }

    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
