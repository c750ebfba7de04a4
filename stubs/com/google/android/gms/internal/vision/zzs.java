// Stand-in for an internal Mobile Vision class: the frame metadata sent to the recogniser.
package com.google.android.gms.internal.vision;

import com.google.android.gms.vision.Frame;

public class zzs {
    // Width (zza), height (zzb) and rotation in quarter turns (zze).
    public int zza;
    public int zzb;
    public int zze;

    public static zzs zza(Frame frame) {
        zzs metadata = new zzs();
        metadata.zza = frame.a.a;
        metadata.zzb = frame.a.b;
        metadata.zze = frame.a.e;
        return metadata;
    }
}
