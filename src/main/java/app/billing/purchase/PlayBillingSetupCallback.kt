/*
 * Handles the Play Billing connection result. On success it checks subscription support and
 * queries product details for each non-empty id list. Depending on extra, it then either queries
 * subscription purchases or retries confirmed local in-app orders, and finally queries in-app
 * purchases. Code 3 and any other failure each create the shared BillingClientHolder if it is
 * missing and post a DeferredCallbackTask to its callback executor.
 */
package app.billing.purchase

import android.content.Context
import app.network3.ApiService
import app.logging2.Logger2
import billing.BillingClientHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import executor.CallbackExecutor
import java.util.concurrent.Executors

/**
 * The store connection's setup callback (billing.BillingManager.connectionCallback), split out of
 * the merged BillingConnectionHolder: its Play Billing setup branch. PlayBillingClient.connectToPlayBilling
 * fills the slots: left and right hold the in-app and subscription product ids, extra is a
 * ProductType, delegate an ApiService and lazyValue a Context.
 */
class PlayBillingSetupCallback() {
    @JvmField
    var lazyValue: Any? = null
    @JvmField
    var left: Any? = null
    @JvmField
    var right: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var delegate: Any? = null

    /**
     * i is the store's response code, s its debug message and z whether setup succeeded; z alone
     * picks the success path, and i then separates code 3 from every other failure.
     */
    fun onBillingSetupFinished(i: Int, s: String, z: Boolean) {
        Logger2.log(
            PlayBillingClient.logTag,
            "connectToPlayBillingService2 -> onServiceConnectSuccess ,success= " + z + ",responseCode = " + i + ", debugMsg=" + s + " thread:" + Thread.currentThread().name
        )
        if (z) {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> onServiceConnectSuccess")
            PlayBillingClient.billingExecutor?.let {
                val client = it.billingClient
                // Feature check result; a disconnected client is reconnected below
                val result: BillingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
                val code = result.responseCode
                // Only code -1 leads to reconnect(null); any other code, OK or not, goes on to the
                // queries below.
                if (code != 0 && code == -1) it.reconnect(null)
            }
            (left as List<*>?).takeUnless(List<*>?::isNullOrEmpty)?.let {
                // Null or empty lists are skipped, so no details query is sent without ids; with
                // left empty and right holding one id, only SUBS is queried.
                PlayBillingClient.querySkuDetails(ProductType.INAPP, left as List<String>)
            }

            (right as List<*>?).takeUnless(List<*>?::isNullOrEmpty)?.let {
                PlayBillingClient.querySkuDetails(ProductType.SUBS, right as List<String>)
            }
            // A null extra takes the else branch, the same as INAPP.
            if (extra as ProductType? == ProductType.SUBS) {
                val callback = delegate as ApiService?
                val context = lazyValue as Context?
                Logger2.log(PlayBillingClient.logTag, "begin queryPurchaseAsync threadName:" + Thread.currentThread().name)
                val manager = PlayBillingClient.billingExecutor
                if (manager == null) {
                    Logger2.log(PlayBillingClient.logTag, "gpManager == null return")
                } else {
                    val listener = PurchaseQueryListener(callback, context)
                    // The query runs through executeServiceRequest, and PurchaseQueryListener gets
                    // the ApiService and Context to act on the answer.
                    manager.executeServiceRequest(Runnable { manager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener) })
                }
            } else {
                val callback = delegate as ApiService?
                val context = lazyValue as Context?
                Logger2.log(PlayBillingClient.logTag, "retryInAppDeliver ")
                // context!! throws when lazyValue was never set; the in-app rows are read on the
                // billing background thread, and ConfirmedOrdersRetry keeps only CONFIRMED ones
                // for redelivery.
                OrderStore.queryOrders(context!!, ProductType.INAPP.type, ConfirmedOrdersRetry(callback, context))
            }
            val manager = PlayBillingClient.billingExecutor
            val cb = PurchasesResponseListener { _, _ -> }
            // Runs on every successful setup, whatever extra is; its listener discards the answer.
            manager!!.executeServiceRequest(Runnable { manager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), cb) })
        } else if (i == 3) {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> failed BILLING_UNAVAILABLE thread:" + Thread.currentThread().name)
            // Built the same way OrderStore.queryOrders builds it: a single-thread background
            // executor plus a CallbackExecutor, while the three-thread pool is not kept.
            if (BillingClientHolder.instance == null) {
                val service = Executors.newSingleThreadExecutor()
                Executors.newFixedThreadPool(3)
                val handler = CallbackExecutor()
                BillingClientHolder.instance = BillingClientHolder(service, handler)
            }
            val holder = BillingClientHolder.instance!!
            // The third argument, 0 here and 1 in the other-error branch, tells the two failure
            // paths apart.
            val task = DeferredCallbackTask(i, s, 0)
            holder.executor.execute(task)
            Logger2.logMessage("connectToPlayBillingService2 -> BILLING_UNAVAILABLE $s thread:" + Thread.currentThread().name)
        } else {
            Logger2.log(PlayBillingClient.logTag, "connectToPlayBillingService2 -> other error")
            if (BillingClientHolder.instance == null) {
                val service = Executors.newSingleThreadExecutor()
                Executors.newFixedThreadPool(3)
                val handler = CallbackExecutor()
                BillingClientHolder.instance = BillingClientHolder(service, handler)
            }
            val holder = BillingClientHolder.instance!!
            val task = DeferredCallbackTask(i, s, 1)
            holder.executor.execute(task)
            Logger2.logMessage("connectToPlayBillingService2 ->  responseCode=$i debugMessage=$s")
        }
    }

}
