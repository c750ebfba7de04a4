// Stand-in for the Play Billing BillingResult: a response code (field a, as the copied billing code reads it) and a message.
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
