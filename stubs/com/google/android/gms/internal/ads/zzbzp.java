// Stand-in for an internal Mobile Ads class: the ad listener the copied SDK code forwards to; does nothing.
package com.google.android.gms.internal.ads;

public class zzbzp {
    public void zzd(zzaps value) {
    }
}
