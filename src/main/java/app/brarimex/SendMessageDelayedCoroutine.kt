/*
 * Suspends for 100 ms, then passes the message and both strings to handler.sendMessage; cancelling
 * during the delay skips the send.
 */
package app.brarimex

import ai.braw.common.base.speech.LocalStreamMessage
import kotlinx.coroutines.delay

internal suspend fun sendMessageDelayedCoroutine(
    handler: ZalvoNiaSpeechHandler,
    localStreamMessage: LocalStreamMessage,
    str: String,
    str2: String
) {
    delay(100L)
    handler.sendMessage(localStreamMessage, str, str2)
}
