package app.state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import premium.PremiumFeatures;

/**
 * Pro state of the screens: the theme, the subscription flag in app_preferences and the billing
 * connection that refreshes it.
 */
public final class AppStateHelper {
    public final Activity activity;
    public final Context context;
    public final SharedPreferences preferences;
    public BillingClient billingClient;

    public AppStateHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // The subscription flag defaults to false, so premium stays off until a purchase query
        // stores it.
        this.preferences = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public final boolean isPremium() {
        return preferences.getBoolean("isSubscribed", false);
    }

    /**
     * Ad-free follows the subscription flag exactly.
     */
    public final boolean isAdFree() {
        return isPremium();
    }

    /** Offline tutorials are open to premium users only. */
    public final boolean isOffline() {
        return isPremium();
    }

    /** Applies the chosen app theme; call before setContentView. */
    public final void setUp() {
        applyTheme();
    }

    public final void applyTheme() {
        // A new helper of the same simple name from app.listeners is made on every call.
        new app.listeners.AppStateHelper(activity).applyTheme();
    }

    public final void onSetupComplete() {
    }

    /** Turns stored code, with its line markers, into file text. */
    public final String formatCode(String code) {
        // Each marker becomes one newline; code without markers comes back unchanged.
        return code.replace("<ALOASK-NEW-LINE-TAG>", "\n");
    }

    public final void showPremiumDialog(PremiumFeatures feature) {
        new app.listeners.AppStateHelper(activity).showProFeatureDialog(feature.label);
    }

    public final void finishSetUp() {
        queryPurchases();
    }

    public final void connect() {
        // Purchase updates go to the same handler as the query, so either source rewrites the
        // flag.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The query runs only when setup succeeds; a disconnect does nothing and the flag
                // keeps its last value.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Stores whether an active subscription is among the user's purchases. */
    public final void queryPurchases() {
        // Before connect, or while the client is not ready, the stored flag stays as it is.
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchasesAsync(params, this::onPurchasesUpdated);
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A failed or null result keeps the stored flag; an OK empty list stores false.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        boolean subscribed = false;
        for (Purchase purchase : purchases) {
            // Only purchases in the PURCHASED state count, so pending ones leave the flag false.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                subscribed = true;
            }
        }
        // apply writes in the background; isPremium reads the new value at once from memory.
        preferences.edit().putBoolean("isSubscribed", subscribed).apply();
    }

    /** Name of the project type with the given value, from the project type list. */
    public final String getProjectTypeName(int type) {
        // Types are 1-based: type 1 gives the first entry, and 0 or a type past the array's end
        // throws ArrayIndexOutOfBoundsException.
        return activity.getResources().getStringArray(2130903049)[type - 1];
    }

    /** The project's type as shown in its details; the record keeps the type in its size slot. */
    public final String formatSize(int type) {
        return getProjectTypeName(type);
    }
}
