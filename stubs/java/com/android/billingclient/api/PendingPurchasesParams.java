// Part of the Play Billing stand-in (see BillingClient): the pending-purchase setting of the client (the stand-in keeps no pending purchase).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static final class Builder {
        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private PendingPurchasesParams() {
    }
}
