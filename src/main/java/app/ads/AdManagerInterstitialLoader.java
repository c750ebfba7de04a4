/*
 * Static entry point for loading an interstitial ad: checkNotNull rejects a null context, ad unit
 * id or request, in that order and each with its own message, while the callback is never checked.
 */
package app.ads;

import app.interstitial.InterstitialAdBase;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AdManagerInterstitialLoader extends InterstitialAdBase {
    public static void load(Context context, String adUnitId, AdRequestBase request, AdManagerAdBase loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdManagerAdRequest cannot be null.");
        // Always fails after the argument checks.
        throw null;
    }
}
