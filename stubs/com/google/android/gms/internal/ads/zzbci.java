// Stand-in for an internal Mobile Ads class: the table of feature flags (only the one the code names).
package com.google.android.gms.internal.ads;

public final class zzbci {
    public static final zzbbz zzlC = new zzbbz();

    private zzbci() {
    }
}
