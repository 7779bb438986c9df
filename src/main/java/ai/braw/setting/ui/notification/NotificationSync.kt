package ai.braw.setting.ui.notification

import ai.braw.common.base.app.BaseApplication
import app.util.getDataStore
import app.util.putPreference

/**
 * Reads the message-preview setting the server holds for this user, shows it and stores it. A
 * failed request or a missing value leaves the stored setting as it is.
 */
internal suspend fun syncNotificationSetting(vm: NotificationVm) {
    try {
        val res = vm.userService.getNotificationSetting(BaseApplication.instance.userId_2)
        val msgPre = res.data?.msgPre ?: return
        val showPreview = msgPre == 1
        getDataStore(BaseApplication.instance).putPreference("show_msg_preview", showPreview)
        vm.showMsgPreview.postValue(showPreview)
    } catch (e: Exception) {
        vm.httpError(e)
    }
}
