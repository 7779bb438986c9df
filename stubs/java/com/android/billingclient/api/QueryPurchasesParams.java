// Part of the Play Billing stand-in (see BillingClient): which kind of owned purchases to list (the stand-in owns none).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public static final class Builder {
        private Builder() {
        }

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private QueryPurchasesParams() {
    }
}
