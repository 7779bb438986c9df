/*
 * Logs the user out in two guarded stages. The first asks the user service to log out, then
 * replaces the application's user with a fresh UserInfo and registers the device with "logout".
 * The second tells the first IAiChat provider found by ServiceLoader, then runs onLogout.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import ai.braw.setting.ui.set.SettingVm
import app.info.IAiChat
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import app.network3.registerDevice
class LogoutCoroutine(
    private val viewModel: SettingVm,
    private val onLogout: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only a data value of exactly true counts as success; false or null posts logout_fail
            // and returns before any local state changes.
            viewModel.userService.logout()
                .takeIf { it.data == true }
                ?: run {
                    viewModel.toastText.postValue(
                        BaseApplication.instance.getString(R.string.logout_fail)
                    )
                    return
                }
            
            BaseApplication.instance.user = UserInfo()
            viewModel.iCommonService.registerDevice(BaseApplication.instance, "logout")
        } catch (e: Exception) {
            viewModel.toastText.postValue(e.toString())
            return
        }
        
        // A separate try, so when no IAiChat provider is found, first() throws
        // NoSuchElementException. That only posts a toast and skips onLogout.
        try {
            ServiceLoader.load(IAiChat::class.java)
                .first()
                .onLoggedOut()
            onLogout()
        } catch (e: Exception) {
            viewModel.toastText.postValue(e.toString())
        }
    }
}
