// Part of the Play Billing stand-in (see BillingClient): a past purchase, the element type of the user's credit purchase list (the stand-in keeps no history).
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
}
