package ai.braw.aicall.model

import ng.b

/**
 * transCt is a list of turns here; GPTTransStreamReq takes one string instead.
 */
data class GPTTransReq(
    @b("tid")
    val transactionId: String,
    val chatCt:List<ChatContent>,
    val transCt: List<ChatContent>,
    val tgtTxtLn: String = "",
)
