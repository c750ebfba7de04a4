// Stand-in for the Play Billing AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;

    public AcknowledgePurchaseParams() {
    }
}
