// Stand-in for the Play Billing client: it connects at once, finds no products and no purchases, and sells nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        queryProductDetails(params, listener);
    }

    // The product query under the name the app's copied billing code uses; its params are the app's own builder.
    public void queryProductDetails(Object params, ProductDetailsResponseListener listener) {
        BillingResult result = currentResult();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = currentResult();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
    }

    // queryPurchasesAsync under the name the app's copied billing code uses.
    public void queryPurchases(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params, listener);
    }

    // Nothing was ever bought, so there is nothing to acknowledge.
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
                : currentResult();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    // No product can be bought here: the flow does not start and the purchases listener is not told.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return ready ? new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available.")
                : currentResult();
    }

    // launchBillingFlow under the name the app's copied billing code uses.
    public BillingResult launchFlow(Activity activity, BillingFlowParams params) {
        return launchBillingFlow(activity, params);
    }

    private BillingResult currentResult() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    // The app's copied code also fills the builder's fields directly (a: pending-purchases setting, c: the
    // purchases listener) and builds with a().
    public static final class Builder {
        public Object a;
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.c = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(c);
        }

        public BillingClient a() {
            return build();
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
