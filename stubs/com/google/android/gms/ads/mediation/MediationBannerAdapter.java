// Stand-in for the Mobile Ads MediationBannerAdapter: a type the app's listener interfaces name.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
