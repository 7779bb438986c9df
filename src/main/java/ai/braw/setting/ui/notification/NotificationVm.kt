/*
 * Holds the four notification switches as LiveData. loadData reads each one from the app's data
 * store with its own default, then starts syncNotificationSetting in viewModelScope.
 */
package ai.braw.setting.ui.notification

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import kotlinx.coroutines.launch
import app.util.getDataStore
import app.util.getPreference
import javax.inject.Inject

class NotificationVm @Inject constructor(val userService: UserApi) : BaseHttpViewModel() {
    private val tag = "NotificationVm"
    val showMsgPreview = MutableLiveData<Boolean>()
    val alertNotification = MutableLiveData<Boolean>()
    val alertSound = MutableLiveData<Boolean>()
    val incomingRingtone = MutableLiveData<Boolean>()

    override fun loadData(params: Bundle?) {
        // postValue hands each value to the main thread later, so observers see it after this call
        // returns. The defaults are off for preview and sound and on for alerts and ringtone.
        showMsgPreview.postValue(getPreference(getDataStore(BaseApplication.instance), "show_msg_preview", false))
        alertNotification.postValue(getPreference(getDataStore(BaseApplication.instance), "alert_notification", true))
        alertSound.postValue(getPreference(getDataStore(BaseApplication.instance), "alert_sound", false))
        incomingRingtone.postValue(getPreference(getDataStore(BaseApplication.instance), "incoming_ringtone", true))
        // The sync coroutine is cancelled along with the view model when the view model is
        // cleared.
        viewModelScope.launch {
            syncNotificationSetting(
                this@NotificationVm
            )
        }
    }

    override fun httpError(error: Exception) {

    }

    override suspend fun httpRequest(params: Bundle?): Any? {

        return Unit
    }

}
