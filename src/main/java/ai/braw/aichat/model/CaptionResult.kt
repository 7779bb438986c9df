/*
 * Immutable pair of caption text and its confidence score.
 */
package ai.braw.aichat.model

data class CaptionResult (
    val confidence: Double,
    val text: String
)
