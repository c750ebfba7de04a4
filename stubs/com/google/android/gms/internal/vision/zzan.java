// Stand-in for the Mobile Vision text recogniser: no recognition model is available here, so it is not operational.
package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;

public class zzan {
    public zzan(Context context, zzam options) {
    }

    // isOperational: false, so callers take their "recogniser not available" path.
    public boolean zzb() {
        return false;
    }

    public zzah[] zza(Bitmap bitmap, zzs metadata, zzaj region) {
        return new zzah[0];
    }
}
