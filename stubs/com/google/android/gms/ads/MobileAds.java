// Stand-in for the Mobile Ads SDK entry point: initialising does nothing but report completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final InitializationStatus STATUS = new InitializationStatus() {
    };

    private MobileAds() {
    }

    // The listener is told on the main thread, after the call returns, as the SDK does.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(STATUS));
        }
    }

    // The obfuscated initialize.
    public static void a(Context context, OnInitializationCompleteListener listener) {
        initialize(context, listener);
    }

    // Some callers of the obfuscated initialize pass merged classes that are not completion listeners.
    public static void a(Context context, Object listener) {
        if (listener instanceof OnInitializationCompleteListener) {
            initialize(context, (OnInitializationCompleteListener) listener);
        }
    }
}
