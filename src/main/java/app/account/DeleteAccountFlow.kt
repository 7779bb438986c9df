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
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes the account on the IO dispatcher and, only when the server result is 1, tears down local
 * state: disconnects chat, cancels reminder alarms, clears the cached user, re-registers the
 * device and resets the guide index. Any other result posts nothing.
 */
suspend fun AccountInfoVM.deleteAccountFlow() {
    val result: BaseRes<*> =
        withContext(Dispatchers.IO) {
            deleteAccountRequest()
        }
    if (result.result == 1) {
        // first() throws if ServiceLoader finds no IAiChat implementation.
        val chat = ServiceLoader.load(
            IAiChat::class.java).first()
        chat.disconnect()

        // A fresh scope means the flow does not wait for the alarms to be cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            cancelReminderAlarms()
        }

        BaseApplication.instance.user = UserInfo()
        val isSuccess =
            registerDevice(
                BaseApplication.instance.commonService,
                BaseApplication.instance,
                "deleteAccount")
        // Reset the guide so it starts from the beginning for the next account
        getDataStore2(BaseApplication.instance).putPreference("tagGuideIndex", 0)
        infoLiveData.postValue(isSuccess)
    }
}
