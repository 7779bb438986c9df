/*
 * Holds one non-null voiceprintUrl string, which has no default and must be supplied.
 */
package ai.braw.aichat.model

data class VoicePrintReq(
    val voiceprintUrl: String
)
