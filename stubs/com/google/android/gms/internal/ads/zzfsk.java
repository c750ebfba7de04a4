// Stand-in for an internal Mobile Ads class: a listener for overlay events.
package com.google.android.gms.internal.ads;

public interface zzfsk {
    void zza(zzfsj event);
}
