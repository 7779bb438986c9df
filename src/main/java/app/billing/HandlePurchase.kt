/*
 * Passes a single Google Play purchase on to PurchaseDeliveryManager.createGpSubsOrder with the
 * given ApiService.
 */
package app.billing

import app.network3.ApiService
import com.android.billingclient.api.Purchase

suspend fun handlePurchase(purchase: Purchase, api: ApiService) {
    PurchaseDeliveryManager.createGpSubsOrder(purchase, api)
}
