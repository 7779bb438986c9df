/*
 * Request model with an optional minId that defaults to null.
 */
package ai.braw.common.model

data class ChargeHistoryReq(
    val minId: String? = null
)
