// Stand-in for an internal Mobile Ads class: a future callback (failure, then success).
package com.google.android.gms.internal.ads;

public interface zzgbo {
    void zza(Throwable throwable);

    void zzb(Object result);
}
