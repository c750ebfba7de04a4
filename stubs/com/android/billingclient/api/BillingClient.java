// Stand-in for the Play Billing client: it connects at once, finds no products and no purchases, and sells nothing,
// unless a test's own call puts products on offer.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    // The store's offer: the products on sale and the purchase that buying one makes, and that purchase once made.
    // Only a test's call sets them: no start, setting or default reaches offerForTest.
    private static List<ProductDetails> products = Collections.emptyList();
    private static String purchaseJson;
    private static Purchase bought;

    public static void offerForTest(String purchaseJson, String... productJsons) throws JSONException {
        List<ProductDetails> list = new ArrayList<>();
        for (String json : productJsons) {
            list.add(new ProductDetails(json));
        }
        products = list;
        BillingClient.purchaseJson = purchaseJson;
        bought = null;
    }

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
        // Succeeds at once with no Play service to bind, unlike the real client.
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
        // Ignores which products the params ask for and gives every product on offer.
        List<ProductDetails> found = ready ? products : Collections.emptyList();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = currentResult();
        List<Purchase> owned = ready && bought != null ? Collections.singletonList(bought) : Collections.emptyList();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    // queryPurchasesAsync under the name the app's copied billing code uses.
    public void queryPurchases(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params, listener);
    }

    // Only the purchase made here, named by its token, can be acknowledged.
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
                : currentResult();
        if (ready && bought != null && bought.c.optString("purchaseToken").equals(params.purchaseToken)) {
            bought = purchase(true);
            result = currentResult();
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    // With no product on offer the flow does not start and the purchases listener is not told. Otherwise the flow's
    // screen opens and the purchase it makes, not yet acknowledged, goes to the purchases listener.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || products.isEmpty()) {
            return ready ? new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available.")
                    : currentResult();
        }
        activity.startActivity(new Intent(activity, ProxyBillingActivityV2.class));
        // The params are ignored: the purchase made is always the one offerForTest set.
        bought = purchase(false);
        List<Purchase> made = Collections.singletonList(bought);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(currentResult(), made));
        return currentResult();
    }

    private static Purchase purchase(boolean acknowledged) {
        try {
            return new Purchase(new JSONObject(purchaseJson).put("acknowledged", acknowledged).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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

        /**
         * Not recorded: build() succeeds without it, whereas the real builder throws unless
         * pending purchases are enabled.
         */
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
