// Stand-in for the Play Billing BillingFlowParams: what a purchase flow is started with (fields as the app's copied billing code sets them).
package com.android.billingclient.api;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public Object updateSpec;
    public Object extras;
    public Object products;
    private final int flags;

    public BillingFlowParams(int flags) {
        this.flags = flags;
    }

    public static final class ProductDetailsParams {
        public final ProductDetails product;
        private final String offerToken;

        private ProductDetailsParams(ProductDetails product, String offerToken) {
            this.product = product;
            this.offerToken = offerToken;
        }

        // The app builds these from its own merged builder class, whose public fields primary (the
        // ProductDetails) and secondary (the offer token) are read here by name.
        public ProductDetailsParams(Object builder) {
            this((ProductDetails) field(builder, "primary"), (String) field(builder, "secondary"));
        }

        private static Object field(Object owner, String name) {
            try {
                return owner.getClass().getField(name).get(owner);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a product details builder: " + owner, e);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public SubscriptionUpdateParams() {
        }
    }
}
