// Stand-in for an internal Mobile Vision class: the region of the frame to recognise in.
package com.google.android.gms.internal.vision;

import android.graphics.Rect;

public class zzaj {
    public final Rect zza;

    public zzaj(Rect region) {
        this.zza = region;
    }
}
