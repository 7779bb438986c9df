/*
 * Immutable value type holding four required strings, compared by value.
 */
package ai.braw.aicall.model

data class CallEndedReq(
    val aiUid: String,
    val did: String,
    val cnm: String,
    val et: String
)
