package ai.braw.setting.model

/**
 * 验证码登录返回对象
 */
data class LoginWithCodeResp(
    var aiAccToken: String = "",
    var aiStartMsgId: Long = 0,
    var aiTimestamp: Long = 0,
    var aiToken: String = "",
    var aiUid: String = ""
)
