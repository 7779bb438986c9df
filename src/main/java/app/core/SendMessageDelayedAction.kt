/*
 * Waits 100 ms without blocking a thread, then sends the message through the listener's
 * sendMessage.
 */
package app.core

import ai.braw.common.base.speech.LocalStreamMessage
import kotlinx.coroutines.delay

/**
 * 发送消息
 */
suspend fun ZalvoNiaSpeechListener.sendMessageDelayedAction(
    context: LocalStreamMessage,
    channelId: String,
    messageId: String
) {

    delay(100)
    sendMessage(context, channelId, messageId)
}
