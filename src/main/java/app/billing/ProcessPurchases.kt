/*
 * Runs each purchase in order through PurchaseDeliveryManager.handleCallPlanInfo and stops at the
 * first one that returns true; later purchases are skipped, and an empty list makes no calls.
 */
package app.billing

import app.network3.ApiService
import billing.BillingManager
import com.android.billingclient.api.Purchase

suspend fun processPurchases(purchases: List<Purchase>, api: ApiService, listener: BillingManager) {
    for (purchase in purchases) {
        if (PurchaseDeliveryManager.handleCallPlanInfo(api, purchase, listener, true)) {
            break
        }
    }
}
