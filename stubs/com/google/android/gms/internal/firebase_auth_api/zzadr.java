// Stand-in for an internal Firebase Auth helper: zzd tells whether a failure calls for the reCAPTCHA fallback (never, here).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadr {
    private zzadr() {
    }

    public static boolean zzd(Exception exception) {
        return false;
    }
}
