/*
 * Orders product entries from highest to lowest price in micros, using the first offer's first
 * pricing phase. An entry at 9,990,000 comes before one at 4,990,000, and an entry whose offer
 * list is null throws on the !!.
 */
package app.subscribe.flow

import com.android.billingclient.api.ProductDetails

object TimestampComparator : (Map.Entry<String, ProductDetails>, Map.Entry<String, ProductDetails>) -> Int {
    override fun invoke(
        p0: Map.Entry<String, ProductDetails>,
        p1: Map.Entry<String, ProductDetails>
    ): Int {
        // 从大到小排序
        return p1.value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros.compareTo(
            p0.value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
        )
    }
}
