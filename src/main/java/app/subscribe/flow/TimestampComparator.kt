package app.subscribe.flow

import vd.ProductDetail

/**
 * Sorts by first option's first phase timestamp, largest first; empty options or phases fail.
 */
object TimestampComparator : (Map.Entry<String, ProductDetail>, Map.Entry<String, ProductDetail>) -> Int {
    override fun invoke(
        p0: Map.Entry<String, ProductDetail>,
        p1: Map.Entry<String, ProductDetail>
    ): Int {
        // 从大到小排序
        return p1.value.options[0].pricing.phases[0].timestamp.compareTo(
            p0.value.options[0].pricing.phases[0].timestamp
        )
    }
}
