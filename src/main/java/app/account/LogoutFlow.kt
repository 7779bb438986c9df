/*
 * Logs the user out and, when the service answers with data true, clears the cached user,
 * re-registers the device, blanks the stored video create code, disconnects chat and only then
 * calls onSuccess.
 */
package app.account

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.UserInfo
import ai.braw.setting.ui.account.AccountInfoVM
import app.info.IAiChat
import app.info.disconnect
import app.network3.registerDevice
import app.util.getDataStore2
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader

suspend fun AccountInfoVM.logoutFlow(onSuccess: () -> Unit) {
    try {
        val result: BaseRes<Boolean> = userService.logout()
        // Null or false data counts as failure and shows the logout_fail string.
        if (result.data == true) {
            BaseApplication.instance.user = UserInfo()
            iCommonService.registerDevice(
                BaseApplication.instance,
                "logout")
            getDataStore2(BaseApplication.instance).putPreference(
                "VIDEO_CREATE_CODE_v2",
                "")
            val chat = ServiceLoader.load(IAiChat::class.java).first()
            chat.disconnect()
            onSuccess.invoke()
        } else {
            toastText.postValue(BaseApplication.instance.getString(R.string.logout_fail))
        }
    } catch (e: Exception) {
        // Errors from any step, including onSuccess itself, reach the user as the exception's text
        // in a toast.
        toastText.postValue(e.toString())
    }
}
