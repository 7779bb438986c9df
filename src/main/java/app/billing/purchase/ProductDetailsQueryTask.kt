package app.billing.purchase

import billing.BillingManager
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Asks the store for the details of [skuList] (all of product [type]); [listener] gets the answer
 * (kind 9 of the shrinker-merged unnamed.DispatchRunnable, which was
 * BillingClient.queryProductDetailsAsync inlined from the library: this is the real call).
 * PlayBillingClient.querySkuDetails runs it through BillingManager.executeServiceRequest.
 */
class ProductDetailsQueryTask(
    val skuList: List<String>,
    val type: String,
    val manager: BillingManager,
    val listener: ProductDetailsResponseListener,
) : Runnable {
    override fun run() {
        val products = skuList.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        manager.billingClient.queryProductDetailsAsync(params, listener)
    }
}
