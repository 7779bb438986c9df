/*
 * Bundles a question, its answer and several ids as plain strings; ron is optional.
 */
package ai.braw.aicall.model

data class FeedbackQualityReq(
    val question: String,
    val answer: String,
    val questionId: String,
    val tranId: String,
    val quliy: String,
    val ron: String = "",
)
