/*
 * Collected info items plus answer type; intentId and messageCode stay mutable after construction.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class PreIntentMessage(
    val collectInfo: List<CollectInfo>,
    val answersType: String?,
    var intentId: String?,
    var messageCode: Int
)
