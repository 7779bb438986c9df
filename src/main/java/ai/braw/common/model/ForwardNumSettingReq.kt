package ai.braw.common.model

/**
 * 功能描述: 指定人呼转设置请求
 */
data class ForwardNumSettingReq (
    var fCc: String? = null,        // 国家码
    var fDc: String? = null,        // 国家拨号码
    var fNum: String? = null,       // 转移的手机号
    var fFlag: String? = null,      // 是否国内号拨打
    var phNum: String? = null,       // 被呼转的手机号
    var fSwitch: String? = null     // 是否开启呼转
)
