// Stand-in for an internal Mobile Ads class: a value passed between SDK listeners.
package com.google.android.gms.internal.ads;

public class zzaps {
}
