package ai.braw.setting.model

/**
 * 第三方登录响应参数类
 */
data class ThirdAuthRes(
    val aiTimestamp: Long? = null, //时间戳
    val aiToken: String? = null, //token
    val aiAccToken: String? = null, //acctoken
    val aiStartMsgId: Int? = null,
    val aiUid: String? = null,
)
