// Part of the Play Billing stand-in (see BillingClient): hears the answer to a consume, with the purchase token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
