// Stand-in for the consent SDK's component holder: zza(context).zzb() gives the one ConsentInformation.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zza INSTANCE = new zza();
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
