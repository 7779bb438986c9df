/*
 * Same shape as GPTTransReq except transCt is one string; Gson writes transactionId as tid.
 */
package ai.braw.aicall.model

import com.google.gson.annotations.SerializedName

data class GPTTransStreamReq(
    @SerializedName("tid")
    val transactionId: String,
    val chatCt:List<ChatContent>,
    val transCt: String,
    val tgtTxtLn: String = "",
)
