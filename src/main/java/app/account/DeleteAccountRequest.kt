package app.account

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.setting.model.DeleteAccountReq
import ai.braw.setting.ui.account.AccountInfoVM
import app.util.DeviceUtils

suspend fun AccountInfoVM.deleteAccountRequest(): BaseRes<*> {
    val req =
        DeleteAccountReq().apply {
            // Reads the current user id, so this must run before deleteAccountFlow replaces the
            // user.
            userId = BaseApplication.instance.userId
            deviceId = DeviceUtils.getAppKey(BaseApplication.instance)
        }
    return userService.closeAccount(req)
}
