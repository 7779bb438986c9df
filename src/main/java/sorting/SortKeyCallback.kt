package sorting

import app.plan.PlanItem
import com.android.billingclient.api.ProductDetails

/**
 * Orders the subscription pages' products (a ProductDetails, a map entry holding one, or an
 * upgrade row app.plan.PlanItem) by the
 * price of their first offer's first pricing phase, highest first: the order of every product
 * comparator of the pages (app.subscribe.flow SubscriptionPriceComparator, TimestampComparator,
 * SubscriptionTimeComparator). [kind] is the caller's number for its list; it does not change the
 * order. Items without an offer or phase count as price 0.
 */
class SortKeyCallback @JvmOverloads constructor(val kind: Int = 0) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = priceOf(b).compareTo(priceOf(a))

    private fun priceOf(item: Any?): Long {
        val details = when (item) {
            is ProductDetails -> item
            is Map.Entry<*, *> -> item.value as? ProductDetails
            is PlanItem -> item.detail
            else -> null
        }
        return details?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L
    }
}
