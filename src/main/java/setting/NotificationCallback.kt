package setting

import ai.braw.setting.ui.notification.NotificationSetActivity
import app.databinding2.AbstractNotificationSettingsBinding

/**
 * Shows one notification setting of NotificationVm on its switch row of NotificationSetActivity:
 * kind 0 message preview, 1 alert notification, 2 incoming ringtone. A null value changes nothing.
 */
class NotificationCallback(private val activity: NotificationSetActivity, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(checked: Boolean?) {
        checked ?: return
        val binding = activity.mBinding as AbstractNotificationSettingsBinding
        when (kind) {
            0 -> binding.showMsgPreviewOb.setSwitchBtn(checked)
            1 -> binding.alermNotificationOb.setSwitchBtn(checked)
            else -> binding.incomingRingOb.setSwitchBtn(checked)
        }
    }
}
