// Stand-in for the Mobile Ads MediationInterstitialAdapter: a type the app's listener interfaces name.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
