package ai.braw.common.model

/**
 * gpt实时转译的流式返回结构
 */
data class GptTransStreamRes(
    var translateText: String = "",
    var originalText: String = "",
    val resultId: String = "",
    var audioDuration: Long = 0L,
    var remainingTime: Long = 0L,
)
