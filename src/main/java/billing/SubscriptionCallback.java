package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import app.tasks2.DispatchRunnable;

import java.util.List;

/**
 * Answers of the billing client for the subscription screen: a purchased subscription that is not
 * yet acknowledged is verified, an acknowledged one switches the screen to its premium views.
 */
public final class SubscriptionCallback implements PurchasesUpdatedListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final SubscriptionActivity activity;

    public SubscriptionCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            activity.runOnUiThread(new DispatchRunnable(activity, 22));
        }
    }

    private void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // purchaseState 1 is PURCHASED; pending and unspecified purchases are left alone.
            if (purchase.c.optInt("purchaseState", 1) != 1) {
                continue;
            }
            if (purchase.c.optBoolean("acknowledged", true)) {
                activity.runOnUiThread(new DispatchRunnable(activity, 22));
            } else {
                activity.verifyPurchase(purchase);
            }
        }
    }
}
