/*
 * Holds a mutable notification-setting update: message-preview flag, optional config id, user,
 * device and tenant.
 */
package ai.braw.setting.model

data class UpdateNotificationSettingReq(
    var id: Long? = null,  //（修改时传）配置id
    var msgPre: Int? = null, //消息预览 0-关 1-开
    var userId: Long? = null,  //用户ID
    var aiToken: String = "",
    var deviceId: String? = null,
    var tenantId: Int? = null,
)
