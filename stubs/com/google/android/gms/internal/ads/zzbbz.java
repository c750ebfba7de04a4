// Stand-in for an internal Mobile Ads class: a feature flag, read only inside copied SDK code.
package com.google.android.gms.internal.ads;

public class zzbbz {
}
