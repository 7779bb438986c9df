package ai.braw.common.model

/**
 *<pre>
 * desc: 上传远程推送ID
 *</pre>
 */
data class ReportPushTokenReq(
    var aiDevice: String = "",//设备id
    var aiTenant: String = "",//应用租户
    var aiPushToken: String = "",//推送ID
    var aiPushTokenVer: String = "",//本次签名
)
