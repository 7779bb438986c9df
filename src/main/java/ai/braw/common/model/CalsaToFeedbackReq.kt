/*
 * Immutable feedback payload holding an answer and app version, tied to a transactionId.
 */
package ai.braw.common.model

data class CalsaToFeedbackReq(
    val answer: String,
    val appVersion: String,
    val transactionId: Long
)
