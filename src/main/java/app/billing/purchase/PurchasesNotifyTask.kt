package app.billing.purchase

import com.android.billingclient.api.Purchase

/**
 * Kind 0 of the merged app/billing/purchase/DeferredTask (left out): hands the purchases a store
 * purchase query answered to the listener of the last store connect (PlayBillingClient.connectListener,
 * restore's PurchasesUpdateListener); the flag tells a subscription query.
 */
class PurchasesNotifyTask(private val skuType: String, private val purchases: List<Purchase>) : Runnable {
    override fun run() {
        PlayBillingClient.connectListener?.onPurchasesUpdated(purchases, skuType == "subs")
    }
}
