// Stand-in for the Play Billing ProductDetails: a product's JSON, its subscription offers and their prices
// (fields named as the app's copied billing code reads them). A product query finds none here.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final JSONObject json;
    // The subscription offers (offers) and the pricing phases of the first one (details).
    public final List offers;
    public final PricingPhases details;

    ProductDetails(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        JSONArray array = json.optJSONArray("subscriptionOfferDetails");
        ArrayList<SubscriptionOfferDetails> list = null;
        if (array != null) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new SubscriptionOfferDetails(array.getJSONObject(i)));
            }
        }
        offers = list;
        details = list == null || list.isEmpty() ? new PricingPhases(null) : list.get(0).pricingPhases;
    }

    public List getSubscriptionOfferDetails() {
        return offers;
    }

    // The offer to buy with: the first subscription offer, or null when there is none.
    public SubscriptionOfferDetails getPurchaseOffer() {
        return offers == null || offers.isEmpty() ? null : (SubscriptionOfferDetails) offers.get(0);
    }

    public static final class SubscriptionOfferDetails {
        public final String offerToken;
        final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(JSONObject json) {
            offerToken = json.optString("offerIdToken");
            pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }
    }

    public static final class PricingPhases {
        public final ArrayList<PricingPhase> offers = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    JSONObject phase = phases.optJSONObject(i);
                    if (phase != null) {
                        offers.add(new PricingPhase(phase.optString("formattedPrice")));
                    }
                }
            }
        }
    }

    public static final class PricingPhase {
        public final String price;

        PricingPhase(String price) {
            this.price = price;
        }
    }
}
