// Stand-in for an internal Play services parcel helper, used only by copied logging code; writes nothing.
package com.google.android.gms.internal.base;

import android.os.Parcel;

import com.google.android.gms.common.internal.u_2;

public final class zac {
    private zac() {
    }

    public static void zac(Parcel parcel, u_2 value) {
    }
}
