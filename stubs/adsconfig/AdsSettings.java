package adsconfig;

import com.google.android.gms.internal.ads.zzbbz;

/** The Mobile Ads SDK's flag settings (no public name known); no flag is switched on here. */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public final Flags flags = new Flags();

    private AdsSettings() {
    }

    public static final class Flags {
        public Object zzb(zzbbz flag) {
            return Boolean.FALSE;
        }
    }
}
