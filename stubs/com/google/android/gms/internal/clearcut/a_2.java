// Stand-in for an R8 outline the app calls in this package: loads a banner into an AdView.
package com.google.android.gms.internal.clearcut;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class a_2 {
    private a_2() {
    }

    // The first argument is a merged callback the outline does not use.
    public static void o(Object unused, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
