/*
 * Pairs a message's content string with its ContentType, text or image.
 */
package ai.braw.aichat.ui.chat.model

data class MessageContentInfo(
    val type: ContentType,
    val content: String,
)
