package ai.braw.libchatinput.remote.model

/**
 * 用户输入
 */
data class SMSStreamReq(
    val aiPromptCode: String,
    val aiInputContent: String = "",
    val aiContent: String = "",
    val aiFromNumber: String = "",
    val aiToNumber: String = "",
)
