/*
 * Carries one stream message with its session, timing, direction flag and language. Status and
 * duration default to 0.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class RemoteStreamMessage(
    val messageCode: Int,
    val messageId: String,
    val messageType: Int = 1,
    var sessionId: String,
    val timestamp: Long,
    val isUpStream: Int,
    val language: String?,
    val message: String?,
    val status:Int = 0,
    val duration: Long = 0
)
