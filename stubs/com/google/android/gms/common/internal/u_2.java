// Stand-in for an internal Play services class: a parcelable value the copied logging call sends.
package com.google.android.gms.common.internal;

public class u_2 {
}
