// Stand-in for the Play Billing QueryPurchasesParams: the product type whose purchases are asked for.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    public QueryPurchasesParams(Builder builder) {
        if (builder.productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.productType = builder.productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String productType;

        public Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(this);
        }
    }
}
