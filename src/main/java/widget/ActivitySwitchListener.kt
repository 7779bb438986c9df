package widget

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.UpdateNotificationSettingReq
import ai.braw.setting.ui.notification.NotificationSetActivity
import androidx.lifecycle.viewModelScope
import app.dialog.BooleanCallback
import app.util.getDataStore
import app.util.putPreference
import kotlinx.coroutines.launch

/**
 * A switch of NotificationSetActivity, told apart by [kind]. Kind 7: message preview. A change
 * (not the value the screen already shows) is stored, shown and saved on the server (msgPre 1 on,
 * 0 off).
 */
class ActivitySwitchListener(private val activity: NotificationSetActivity, private val kind: Int) : BooleanCallback {
    override fun onToggled(enabled: Boolean) {
        if (kind != 7) return
        val vm = activity.viewModel
        if (vm.showMsgPreview.value == enabled) return
        getDataStore(BaseApplication.instance).putPreference("show_msg_preview", enabled)
        vm.showMsgPreview.value = enabled
        vm.viewModelScope.launch {
            try {
                vm.userService.saveOrUpdateNotificationSetting(
                    UpdateNotificationSettingReq(
                        msgPre = if (enabled) 1 else 0,
                        userId = BaseApplication.instance.getUserIdLongValue(),
                        aiToken = BaseApplication.instance.user.aiToken.orEmpty(),
                    )
                )
            } catch (e: Exception) {
                vm.httpError(e)
            }
        }
    }
}

/**
 * The alert (kind 0) and ringtone (kind 1) switches of NotificationSetActivity: each change is
 * stored in the preferences NotificationVm reads ("alert_notification", "incoming_ringtone").
 */
class NotificationSwitchListener(private val kind: Int) : BooleanCallback {
    override fun onToggled(enabled: Boolean) {
        val key = if (kind == 0) "alert_notification" else "incoming_ringtone"
        getDataStore(BaseApplication.instance).putPreference(key, enabled)
    }
}
