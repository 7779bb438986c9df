package app.billing.purchase

import android.content.Context
import app.logging2.Logger2
import app.network3.ApiService
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Hears the store's answer to the subscription purchase query that [PlayBillingSetupCallback]
 * starts once the store is connected (commonService = the order server, context = the page).
 * Its body comes from the merged app/callbacks3/ActionDispatcher (onPurchasesQueried, left out):
 * the subscription cache that purchase upgrades and restore read is replaced, and acknowledged
 * subscriptions whose local order was not delivered are delivered again.
 * Not carried over (their classes are in no file of the tree): the server sync of the
 * subscriptions (SubscriptionSync.syncPurchases) and the retry of not-acknowledged purchases
 * (GpBillingState.acknowledgePurchases).
 */
class PurchaseQueryListener(
    @JvmField val commonService: ApiService?,
    @JvmField val context: Context?
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val skuType = ProductType.SUBS.type
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            val tag = PlayBillingClient.logTag
            Logger2.info(
                tag,
                " queryPurchaseAsync -> onQuerySuccess type=" + skuType + " thread:" + Thread.currentThread().name + " list=" + list
            )
            val purchases = ArrayList<Purchase>()
            // Null entries are dropped, so the caches only ever see non-null purchases.
            for (purchase in list as List<Purchase?>) {
                if (purchase != null) {
                    purchases.add(purchase)
                }
            }
            // The answer goes to the connect's listener (restore) before the cache below is replaced.
            threading.MainThreadPoster.post(PurchasesNotifyTask(skuType, purchases))
            // The cache is replaced and marked as queried even when the list is empty, so
            // an empty result also counts as a completed query.
            val subsPurchases = PlayBillingClient.restorablePurchases
            subsPurchases.clear()
            subsPurchases.addAll(purchases)
            PlayBillingClient.serviceConnected = true
            val acknowledged = ArrayList<Purchase>()
            for (purchase in purchases) {
                if (purchase.isAcknowledged) {
                    acknowledged.add(purchase)
                }
            }
            if (acknowledged.isNotEmpty() && context != null) {
                OrderStore.queryOrders(context, skuType) { orders ->
                    // A null or empty list does nothing.
                    if (orders != null && !orders.isEmpty()) {
                        Logger2.info(tag, "local order list $orders")
                        // Holds the first product id of each purchase Play still reports.
                        val hashSet = HashSet<String>()
                        for (purchase in acknowledged) {
                            hashSet.add(PlayBillingClient.getFirstProductId(purchase))
                        }
                        val retry = ArrayList<Order>()
                        for (order in orders) {
                            if ((order.state == OrderStatus.stringValue(OrderStatus.PURCHASED) || order.state == OrderStatus.stringValue(OrderStatus.CONFIRMED)) && hashSet.contains(order.sku)) {
                                retry.add(order)
                            }
                        }
                        PlayBillingClient.retryDeliverFailedOrders(commonService as ApiService, context, retry)
                    }
                }
            }
        } else {
            val debugMessage = billingResult.debugMessage
            Logger2.error(
                PlayBillingClient.logTag,
                "queryPurchaseAsync -> onQueryFail errorCode=" + responseCode + " errMsg=" + debugMessage + " thread:" + Thread.currentThread().name
            )
        }
    }
}
