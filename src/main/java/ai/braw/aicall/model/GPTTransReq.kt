/*
 * Request pairing two message lists with a target language; Gson serializes transactionId under
 * key tid.
 */
package ai.braw.aicall.model

import com.google.gson.annotations.SerializedName

data class GPTTransReq(
    @SerializedName("tid")
    val transactionId: String,
    val chatCt:List<ChatContent>,
    val transCt: List<ChatContent>,
    val tgtTxtLn: String = "",
)
