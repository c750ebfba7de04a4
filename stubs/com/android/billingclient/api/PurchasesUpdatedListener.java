// Stand-in for the Play Billing PurchasesUpdatedListener: told about new purchases (never, here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
