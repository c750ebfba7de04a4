// Stand-in for an internal Play Billing class: reads a billing result from an intent, and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class zze {
    private zze() {
    }

    // A missing intent or response code counts as an error.
    public static BillingResult zzf(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzl(tag, "Got null intent!");
            return new BillingResult(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.");
        }
        int responseCode = extras.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR);
        String debugMessage = extras.getString("DEBUG_MESSAGE", "");
        return new BillingResult(responseCode, debugMessage);
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
