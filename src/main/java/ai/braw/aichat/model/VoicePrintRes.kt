/*
 * Holds one voiceprint string that may be null, so callers must check it.
 */
package ai.braw.aichat.model

data class VoicePrintRes(
    val voiceprint: String?
)
