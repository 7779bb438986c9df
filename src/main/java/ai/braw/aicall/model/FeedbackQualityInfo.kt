/*
 * Holds a feedback question's id, type and three Int resource ids.
 */
package ai.braw.aicall.model

data class FeedbackQualityInfo(
    val questionId: Int, val questionType: Int,
    val questionRes: Int, val goodRes: Int, val badRes: Int,
)
