package app.billing.purchase

import android.os.Handler
import android.os.Looper
import app.logging2.Logger2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Receives the store's answer to [PlayBillingClient.querySkuDetails] for [skuList] of type [c]: the
 * details are cached in [PlayBillingClient.skuDetailsList] and handed, keyed by product id in the
 * order of [skuList], to the connected page's [PlayBillingClient.connectCallback] on the main
 * thread. A failed query hands it no details (null) with the store's response code.
 */
class ProductDetailsListener(
    @JvmField val skuList: List<String>,
    @JvmField val kind: Int,
    @JvmField val c: ProductType
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        Logger2.log(PlayBillingClient.logTag, "onProductDetailsResponse $kind ${result.responseCode} ${result.debugMessage} size:${details.size}")
        var map: LinkedHashMap<String, ProductDetails>? = null
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            map = LinkedHashMap()
            synchronized(PlayBillingClient.skuDetailsList) {
                for (detail in details) {
                    PlayBillingClient.skuDetailsList.removeAll { it.productId == detail.productId }
                    PlayBillingClient.skuDetailsList.add(detail)
                }
            }
            for (sku in skuList) {
                details.find { it.productId == sku }?.let { map[sku] = it }
            }
            for (detail in details) {
                if (!map.containsKey(detail.productId)) map[detail.productId] = detail
            }
        }
        val answer = map
        Handler(Looper.getMainLooper()).post {
            PlayBillingClient.connectCallback?.onOrderResult(c, answer, result.responseCode, result.debugMessage)
        }
    }
}
