/*
 * Settings view model. loadData derives loginType from the current user's isGoogleLogin(), 1 or 3,
 * then launches httpRequest in viewModelScope. SettingListActivity observes loginType for its
 * login block and result for the unlink signal.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network3.ApiService

@HiltViewModel
class SettingVm @Inject constructor(val userService: UserApi, val iCommonService: ApiService) : BaseHttpViewModel() {

    /**
     * 1 google账号登陆
     * 3 非google账号登陆
     */
    val loginType = MutableLiveData<Int>()
    val result = MutableLiveData<Any>()
    override suspend fun httpRequest(bundle: Bundle?) {
    }

    override fun loadData(bundle: Bundle?) {
        // setValue is synchronous on the main thread, so active observers see the new type before
        // loadData returns.
        loginType.value =
            if (BaseApplication.instance.user.isGoogleLogin())
                1
            else
                3
        viewModelScope.launch {
            httpRequest(null)
        }
    }

    override fun httpError(error: Exception) {
    }
}
