/*
 * Mutable holder for notification-setting details; every field except aiToken is nullable and
 * starts null.
 */
package ai.braw.setting.model

/**
 * 通知设置详情对象
 */
class NotificationSettingDetailResp {

    var deviceId: String? = null

    var id: Long? = null

    var msgPre: Int? = null

    var tenantId: Int? = null

    var userId: Long? = null

    var aiToken: String = ""
}
