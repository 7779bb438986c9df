// Part of the Play Billing stand-in (see BillingClient): a product of the store's catalogue as the app reads it.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /** Repeats until cancelled: no fixed count of cycles. */
        public int getBillingCycleCount() {
            return 0;
        }

        /** 1: the phase recurs until cancelled (the only kind this store sells). */
        public int getRecurrenceMode() {
            return 1;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String productId, PricingPhases phases) {
            this.productId = productId;
            this.phases = phases;
        }

        public String getBasePlanId() {
            // Every subscription here has the same base plan id, unlike Play Billing, which gives
            // the id set for that plan in the store.
            return "base";
        }

        /** The base plan's offer has no offer id. */
        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            // Built from the product id (call_week gives offer-call_week), unlike Play Billing,
            // which hands over a token made by the store.
            return "offer-" + productId;
        }

        public PricingPhases getPricingPhases() {
            return phases;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }

    private static final String CURRENCY = "USD";

    private static String format(long micros) {
        // Always US dollars with two decimals: 4_990_000 micros gives 4.99, so "$4.99". Play
        // Billing formats instead by the user's locale and currency.
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    static ProductDetails subscription(String productId, String title, long priceAmountMicros, String billingPeriod) {
        PricingPhases phases = new PricingPhases(Collections.singletonList(new PricingPhase(priceAmountMicros, billingPeriod)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, title,
                Collections.singletonList(new SubscriptionOfferDetails(productId, phases)), null);
    }

    static ProductDetails inApp(String productId, String title, long priceAmountMicros) {
        return new ProductDetails(productId, BillingClient.ProductType.INAPP, title, null,
                new OneTimePurchaseOfferDetails(priceAmountMicros));
    }

    private final String productId;
    private final String productType;
    private final String title;
    private final List<SubscriptionOfferDetails> offers;
    private final OneTimePurchaseOfferDetails oneTime;

    private ProductDetails(String productId, String productType, String title,
                           List<SubscriptionOfferDetails> offers, OneTimePurchaseOfferDetails oneTime) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.offers = offers;
        this.oneTime = oneTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title here, unlike Play Billing, where the title also carries the app's name and
     * this returns the product's name alone.
     */
    public String getName() {
        return title;
    }

    /** Null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTime;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + productType + "}";
    }
}
