// Stand-in for an internal Mobile Ads class: an ad-loader listener, reached only from copied SDK code.
package com.google.android.gms.internal.ads;

public interface zzddr {
    void zza(Object response);

    void zzb(String errorMessage);
}
