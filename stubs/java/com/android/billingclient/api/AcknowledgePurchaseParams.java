// Part of the Play Billing stand-in (see BillingClient): the purchase to acknowledge (the stand-in acknowledges none).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public static final class Builder {
        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private AcknowledgePurchaseParams() {
    }
}
