package ai.braw.aicall.model

import ng.b

/**
 * Same fields as GPTTransReq, except transCt is a single plain string.
 */
data class GPTTransStreamReq(
    @b("tid")
    val transactionId: String,
    val chatCt:List<ChatContent>,
    val transCt: String,
    val tgtTxtLn: String = "",
)
