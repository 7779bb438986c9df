/*
 * Immutable event record of category, action, label, numeric value and timestamp, plus optional
 * extra properties.
 */
package ai.braw.event.model

import androidx.annotation.Keep

@Keep
data class EventDataBean(
    val eventCategory: String,
    val eventAction: String,
    val eventLabel: String,
    val eventValue: Long,
    val timestamp: Long,
    val customProperties: Map<String, Any>? = null
)
