/*
 * Distinguishes text from image content in MessageContentInfo.
 */
package ai.braw.aichat.ui.chat.model

enum class ContentType {
    TEXT,
    IMAGE,
}
