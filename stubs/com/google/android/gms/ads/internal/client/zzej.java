// Stand-in for the Mobile Ads SDK's internal entry point: e() is the one instance, f() initialises like MobileAds.initialize.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zzej {
    private static final zzej INSTANCE = new zzej();

    private zzej() {
    }

    public static zzej e() {
        return INSTANCE;
    }

    public void f(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
