// Stand-in for the Play Billing PurchasesResponseListener: receives the owned purchases (none, here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
