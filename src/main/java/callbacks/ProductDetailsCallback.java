package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the subscription products of the subscription screen: keeps them for the plan buttons
 * and shows the weekly price and the trial text.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    /** Products last found, in the order of the plan buttons; empty until the query answers. */
    public static volatile List products = new ArrayList<>();
    public final SubscriptionActivity activity;

    public ProductDetailsCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A failed or empty answer keeps the products of the last good answer, so the plan buttons
        // go on working.
        if (billingResult.getResponseCode() != 0 || productDetailsList == null || productDetailsList.isEmpty()) {
            return;
        }
        // Stores a copy, so the static list never shares the billing client's list.
        ArrayList list = new ArrayList<>(productDetailsList);
        products = list;
        // The first product's first offer price is shown as the weekly price, so the weekly plan
        // must come first in the answer.
        String weeklyPrice = ((ProductDetails.PricingPhase) productDetailsList.get(0).details.offers.get(0)).price;
        // The screen's views change only on the UI thread.
        activity.runOnUiThread(new TaskRunnable(activity, weeklyPrice, list, 12));
    }
}
