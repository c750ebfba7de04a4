/*
 * Callbacks for a mediation banner's lifecycle, each naming the MediationBannerAdapter that raised
 * it; a load failure carries an AdFailure, and a custom event passes two extra strings the
 * interface leaves undefined.
 */
package ads;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import adcore.AdFailure;

public interface MediationBannerListener {
    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, AdFailure adError);

    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

    void onAdCustomEvent(MediationBannerAdapter mediationBannerAdapter, String str, String str2);
}
