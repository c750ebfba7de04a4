package billing;

import android.content.Context;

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
 * yet acknowledged is verified, an acknowledged one stores the pro state and switches the screen to its
 * premium views.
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
        // Code 0 is OK; only a confirmed acknowledgement unlocks pro.
        if (billingResult.getResponseCode() == 0) {
            premium();
        }
    }

    private void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        // A failed answer or a null list changes nothing, so this code never clears a stored pro
        // state.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        // premium() can run once per purchased entry; each run writes the same flag again.
        for (Purchase purchase : purchases) {
            // purchaseState 1 is PURCHASED; pending and unspecified purchases are left alone.
            if (purchase.c.optInt("purchaseState", 1) != 1) {
                continue;
            }
            // The defaults here and for purchaseState mean a purchase missing both fields counts
            // as purchased and acknowledged, and unlocks at once.
            if (purchase.c.optBoolean("acknowledged", true)) {
                premium();
            } else {
                activity.verifyPurchase(purchase);
            }
        }
    }

    /** Stores the pro state that the other screens read, then shows the premium views. */
    private void premium() {
        // apply writes to disk asynchronously, but later reads in this process see the value at
        // once.
        activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("isSubscribed", true).apply();
        // Billing answers may come on a background thread, so the views change on the UI thread.
        activity.runOnUiThread(new DispatchRunnable(activity, 22));
    }
}
