// Stand-in for the Play Billing proxy activity: no billing dialogs here, so it finishes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    // Receivers for the alternative-billing (K) and external-offer (L) dialog results, read by copied billing code.
    public ResultReceiver K;
    public ResultReceiver L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no billing screen, unlike Play Billing's proxy.
        finish();
    }
}
