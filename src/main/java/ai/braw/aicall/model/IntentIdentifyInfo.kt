/*
 * Holds a message's content and translation with its messageCode; useDTMFModelSend defaults to
 * false and isAutoReply to 0.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class IntentIdentifyInfo(
    val messageCode: Int,
    val content: String,
    val translateContent: String,
    val infoType: String?,
    val useDTMFModelSend: Boolean = false,
    val isAutoReply: Int = 0,
)
