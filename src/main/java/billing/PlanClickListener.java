/*
 * Routes a plan button by its kind. Kind 3 asks the billing client for the subscriptions already
 * owned and lets SubscriptionCallback act on them. Any other kind indexes the product list filled
 * by ProductDetailsCallback and hands that product to ItemClickListener kind 4. Until that query
 * answers, the list is empty, so every purchase button shows the toast.
 */
package billing;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.QueryPurchasesParams;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import app.filebrowser.ItemClickListener;

import callbacks.ProductDetailsCallback;

import java.util.List;

/**
 * Plan buttons of the subscription screen: kinds 0 to 2 buy the weekly, monthly or yearly plan of
 * the product found, kind 3 restores the subscriptions bought before.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int kind;

    public PlanClickListener(SubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder();
            // "subs" is the billing library's product type for subscriptions, so in-app items are
            // not returned.
            builder.productType = "subs";
            activity.billingClient.queryPurchases(new QueryPurchasesParams(builder), new SubscriptionCallback(activity));
            return;
        }
        List products = ProductDetailsCallback.products;
        // If only two products were found, kind 2 (yearly) fails this check and gets the toast
        // instead of an index error.
        if (kind >= products.size()) {
            Toast.makeText(activity, "This plan is not available right now.", Toast.LENGTH_SHORT).show();
            return;
        }
        new ItemClickListener(4, activity, products.get(kind)).onClick(view);
    }
}
