// Stand-in for an internal Mobile Ads class: an overlay event (code and session token).
package com.google.android.gms.internal.ads;

public interface zzfsj {
    int zza();

    String zzb();
}
