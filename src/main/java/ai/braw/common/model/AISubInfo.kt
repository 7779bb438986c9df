/*
 * Holds one subscription offer and builds its display text, preferring an introductory first
 * price, then a free-day count, else the plain renewal price.
 */
package ai.braw.common.model

import app.util.getStringRes
import com.aiphone.secondphonenumber.R

data class AISubInfo(
    val productId: String,//订阅id
    val freeDay: Int? = 0,//首次是否开通免费
    val firstPrice: String?,//首次价格
    val firstPeriod: String?,//首次周期
    val price: String,//续费价格
    val period: String//续费周期
) {
    /**
     * Example: no first price, freeDay 3, price "$9.99", period "month" fills the free-price
     * string with 3 and "$9.99/month".
     */
    fun getShowText(): String {
        return if (!firstPrice.isNullOrEmpty() && !firstPeriod.isNullOrEmpty()) {
            String.format(
                getStringRes(R.string.subscribe_introduce_price),
                firstPrice,
                firstPeriod,
                "${price}/${period}"
            )
        } else {
            if (freeDay != null && freeDay > 0) {
                String.format(
                    getStringRes(R.string.subscribe_free_price),
                    freeDay,
                    "$price/$period"
                )
            } else {
                "${price}/${period}"
            }
        }

    }
}
