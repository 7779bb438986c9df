/*
 * Carries a single subId string as an immutable request value.
 */
package ai.braw.common.model

data class CallPlanInfoReq(
    val subId: String
)
