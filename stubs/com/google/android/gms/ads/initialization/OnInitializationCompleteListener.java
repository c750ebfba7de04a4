// Stand-in for the Mobile Ads OnInitializationCompleteListener: told when initialisation has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
