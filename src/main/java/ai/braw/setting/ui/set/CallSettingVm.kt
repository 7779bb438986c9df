/*
 * Holds the call-setting screen's LiveData, chiefly the names of the translation language and of
 * the auto-translate choice, both read from preferences. loadData resets the state to 0, loads
 * both names, raises showLoading and starts an empty coroutine. httpRequest and httpError do
 * nothing. refreshTransNames re-reads the two names and is what the screen calls after a language
 * change.
 */
package ai.braw.setting.ui.set

import unnamed.CommonUtilsKt

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.getPrefValue

@HiltViewModel
class CallSettingVm @Inject constructor(val userService: UserApi) : BaseHttpViewModel() {
    val stateLiveData = MutableLiveData<Int>()
    val transLanNameLive = MutableLiveData<String>()
    val autoTransNameLive = MutableLiveData<String>()
    val extraLive = MutableLiveData<Any>()

    override suspend fun httpRequest(extra: Bundle?) {
    }

    /**
     * 请求数据
     */
    override fun loadData(extra: Bundle?) {
        stateLiveData.value = 0
        // The defaults are "" for the language and "OFF" for auto-translate. The cast throws if
        // the stored value is not a String.
        transLanNameLive.value = CommonUtilsKt.getPrefValue(BaseApplication.Companion, "TRANS_LAN_NAME_2", "") as String
        autoTransNameLive.value = CommonUtilsKt.getPrefValue(BaseApplication.Companion, "AUTO_TRANS_NAME_2", "OFF") as String
        // showLoading comes from the base view model.
        showLoading.value = true

        viewModelScope.launch {
        }
    }

    override fun httpError(error: Exception) {
    }

    /** Re-reads the chosen translation languages (refreshTransNames), as the language pickers call it. */
    fun refresh() = refreshTransNames()

    /**
     * It sets LiveData values directly, so it must be called on the main thread.
     */
    fun refreshTransNames() {
        transLanNameLive.value = CommonUtilsKt.getPrefValue(BaseApplication.Companion, "TRANS_LAN_NAME_2", "") as String
        autoTransNameLive.value = CommonUtilsKt.getPrefValue(BaseApplication.Companion, "AUTO_TRANS_NAME_2", "OFF") as String
    }
}
