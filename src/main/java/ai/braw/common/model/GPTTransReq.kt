package ai.braw.common.model

import com.google.gson.annotations.SerializedName

/**
 * GPT翻译请求
 */
data class GPTTransReq (
    @SerializedName("tid")
    val transactionId: String,                  // 事务ID
    val chatCt: List<ChatContent>,              // 上下文
    val transCt: List<ChatContent>,             // 需要翻译内容
    val tgtTxtLn: String = "",                  // 指定翻译的目标语言
)
