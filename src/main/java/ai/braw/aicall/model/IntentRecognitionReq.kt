/*
 * Groups asrLn, transLn and ChatContent values into one intent-recognition request.
 */
package ai.braw.aicall.model

data class IntentRecognitionReq(
    var asrLn: String = "",
    var transLn: String?,
    var aiChatCts: MutableList<ChatContent>? = null,
    var aiCtForIntRgn: ChatContent? = null
)
