// Stand-in for an internal Mobile Ads class: a listener that receives a zzaps.
package com.google.android.gms.internal.ads;

public interface zzapn {
    void zza(zzaps value);
}
