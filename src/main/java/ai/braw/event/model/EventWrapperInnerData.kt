/*
 * Mutable payload nested in the wrapper; all fields are nullable, but time and index start at
 * zero.
 */
package ai.braw.event.model

import androidx.annotation.Keep

@Keep
data class EventWrapperInnerData(
    var category: String? = null,
    var event: String? = null,
    var label: String? = null,
    var value: String? = null,
    var time: Long? = 0L,
    var index: Long? = 0L,
    var properties: Map<String, Any>? = null
)
