/*
 * Maps one argument before or after calling a delegate, in a way chosen by type. Type 0 turns a
 * product list into an AISubInfo or null and passes it on; type 3 forwards a Boolean. Both return
 * Unit. Types 4 and 5 allocate or register state ids under StateRegistry.lock. Type 6 stringifies
 * the delegate's result, and any other type passes a Throwable through the delegate and keeps the
 * result only if its message matches.
 */
package unnamed

import ai.braw.common.model.AISubInfo
import app.util.SubscriptionViewHelper
import app.util.PhoneNumberUtils2
import app.subscribe.PricingPhase
import app.subscribe.ProductDetail
import app.state.IdSet
import app.state.ReadOnlyState
import app.state.StateRegistry
import app.state.StateSnapshot
import app.model.Entry
import kotlin.jvm.internal.Lambda

/**
 * 按 type 分派的单参数函数，持有一个委托 lambda，
 * 调用时做相应转换后转发给该 lambda
 */
class ResultMappingFunction(
    val type: Int,
    val delegate: (Any?) -> Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<ProductDetail>?
                if (result.isNullOrEmpty()) {
                    delegate(null)
                    return Unit
                }
                val skuDetail = result.first()
                val offers = skuDetail.offerDetails
                // The first pricing phase of the first offer, or null when the product has no
                // offers.
                var firstPhaseOfFirstOffer: PricingPhase? = offers?.get(0)?.pricingPhases?.phaseList?.get(0)

                var price: String? = null
                var offerPrice: String? = null
                var offerPhase: PricingPhase? = null

                // A free first phase followed by a paid one counts as a trial. For example, phases
                // [0 micros, paid monthly] give trial days from phase 0 and the price from phase
                // 1, with no offer price.
                if (firstPhaseOfFirstOffer != null && firstPhaseOfFirstOffer.priceMicros == 0L) {
                    if (offers?.get(0)?.pricingPhases!!.phaseList.size > 1) {
                        offerPhase = offers?.get(0)?.pricingPhases?.phaseList?.get(0)
                        firstPhaseOfFirstOffer = offers?.get(0)?.pricingPhases?.phaseList?.get(1)
                        price = firstPhaseOfFirstOffer?.formattedPrice
                        offerPrice = null
                    } else {
                        // A single free phase, or a paid first phase, takes the regular and offer
                        // prices from offerPair instead.
                        val phaseMap = SubscriptionViewHelper.offerPair(skuDetail)
                        price = phaseMap.first?.formattedPrice
                        offerPrice = phaseMap.second?.formattedPrice
                        offerPhase = null
                    }
                } else {
                    val phaseMap = SubscriptionViewHelper.offerPair(skuDetail)
                    price = phaseMap.first?.formattedPrice
                    offerPrice = phaseMap.second?.formattedPrice
                    offerPhase = null
                }

                // Trial days are 0 whenever no trial phase was chosen.
                val introductoryPeriodDays = if (offerPhase != null) SubscriptionViewHelper.parsePeriodDays(offerPhase.billingPeriod) else 0
                // Both a price and a phase are required; otherwise the delegate receives null. The
                // same period label fills both period fields.
                if (price != null && firstPhaseOfFirstOffer != null) {
                    val periodLabel = SubscriptionViewHelper.periodLabel(firstPhaseOfFirstOffer.billingPeriod)
                    val productId = skuDetail.productId
                    delegate(AISubInfo(productId, introductoryPeriodDays, offerPrice, periodLabel, price, periodLabel))
                } else {
                    delegate(null)
                }
                return Unit
            }
            3 -> {
                val granted = p1 as Boolean
                delegate(granted)
                return Unit
            }
            4 -> {
                val request = p1 as IdSet
                val newId: Int
                // Incrementing under the lock gives concurrent callers distinct ids.
                synchronized(StateRegistry.lock) {
                    newId = StateRegistry.nextId++
                }
                return ReadOnlyState(newId, request, delegate)
            }
            5 -> {
                val request = p1 as IdSet
                val response = delegate(request) as StateSnapshot
                // The new snapshot's id joins openIds under the same lock as id allocation.
                synchronized(StateRegistry.lock) { StateRegistry.openIds = StateRegistry.openIds.plusId(response.snapshotId()) }
                return response
            }
            6 -> {
                val p1Request = p1 as Entry
                // A null delegate result throws NullPointerException here.
                return delegate(p1Request)!!.toString()
            }
            else -> {
                val thr = p1 as Throwable
                // Any exception, or a message that matches neither the original message nor its
                // toString(), yields null.
                return runCatching {
                    val finalThr = delegate(thr) as Throwable
                    if (thr.message == finalThr.message || finalThr.message == thr.toString()) finalThr else null
                }.getOrNull()
            }
        }
    }
}
