// Part of the Play Billing stand-in (see BillingClient): the store's own small catalogue, what it sells and
// for how much. Subscriptions have one offer of one paid phase (its billing period); in-app products one price.
package com.android.billingclient.api;

final class Catalogue {
    private static final ProductDetails[] PRODUCTS = {
            ProductDetails.subscription("call_week", "AI calls, weekly", 4_990_000L, "P1W"),
            ProductDetails.subscription("call_month", "AI calls, monthly", 14_990_000L, "P1M"),
            ProductDetails.subscription("num_month", "Second number, monthly", 9_990_000L, "P1M"),
            ProductDetails.subscription("num_year", "Second number, yearly", 59_990_000L, "P1Y"),
            ProductDetails.inApp("credit_100", "100 credits", 1_990_000L),
            ProductDetails.inApp("credit_500", "500 credits", 7_990_000L),
    };

    private Catalogue() {
    }

    static ProductDetails find(String productId) {
        for (ProductDetails product : PRODUCTS) {
            if (product.getProductId().equals(productId)) {
                return product;
            }
        }
        return null;
    }
}
