package app.subscribe.flow

import com.android.billingclient.api.ProductDetails

/** Orders entries by the price of their first offer's first phase, highest first. */
internal object SubscriptionPriceComparator : (Map.Entry<*, ProductDetails>, Map.Entry<*, ProductDetails>) -> Int {
    /** The name AISubAndCreditActivity sorts with. */
    val ASC get() = this

    override fun invoke(p1: Map.Entry<*, ProductDetails>, p2: Map.Entry<*, ProductDetails>): Int {
        // Throws if i is null or empty. Comparing p2 to p1 gives descending order, so a price of 9
        // sorts before 5.
        val price2 = p2.value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
        val price1 = p1.value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
        return price2.compareTo(price1)
    }
}
