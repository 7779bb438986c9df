package ai.braw.libchatinput.remote.model

/**
 * 用户输入
 */
data class ChatStreamReq(
    val aiContent: String = ""
)
