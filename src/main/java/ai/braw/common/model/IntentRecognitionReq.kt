/*
 * Mutable request holder; transLn has no default, so every caller must pass it.
 */
package ai.braw.common.model

data class IntentRecognitionReq(
    var asrLn: String = "",
    var transLn: String?,
    var aiChatCts: List<ChatContent>? = null,
    var aiCtForIntRgn: ChatContent? = null,
    var modelName: String = "gpt-4o-mini"
)
