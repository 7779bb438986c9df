/*
 * Builds a close-account request from the app's userId_2 and app key, returning the service
 * response unchanged so the caller checks the result.
 */
package app.account

import app.util.getAppKey

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.setting.model.DeleteAccountReq
import ai.braw.setting.ui.account.AccountInfoVM

suspend fun AccountInfoVM.deleteAccountRequest(): BaseRes<*> {
    val req =
        DeleteAccountReq().apply {
            userId = BaseApplication.instance.userId_2
            deviceId = BaseApplication.instance.getAppKey()
        }
    return userService.closeAccount(req)
}
