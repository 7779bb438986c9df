/*
 * Builds a message with a code and text. The timestamp defaults to the creation time in
 * milliseconds.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class LocalStreamMessage(
    val messageCode: Int,
    val message: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    var messageId: String = "",
    val messageType: Int = 1
)
