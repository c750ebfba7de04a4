// Stand-in for an internal Play Billing class: zzc is a not-null check with a message.
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    private zzbe() {
    }

    public static <T> T zzc(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
