/*
 * Callbacks for a mediation interstitial's lifecycle, each naming its
 * MediationInterstitialAdapter; a load failure has two overloads, one taking an int code and one
 * taking an AdFailure.
 */
package ads;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import adcore.AdFailure;

public interface MediationInterstitialListener {
    void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int i);

    void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, AdFailure adError);

    void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter);
}
