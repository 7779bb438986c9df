/*
 * Holds the account screen state. loadData publishes the avatar URL to avatarUrl, taken from the
 * user's extInfo or else from the "user_avatar" preference, and then runs assetPlanCheck on
 * viewModelScope. uploadAvatar turns on loading and runs the upload flow on the IO dispatcher.
 */
package ai.braw.setting.ui.account

import app.account.assetPlanCheck
import app.account.uploadAvatar as avatarUploadFlow
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import app.network3.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.getDataStore2
import app.util.getPreference
class AccountInfoVM constructor(
    val userService: UserApi,
   val iCommonService: ApiService
) : BaseHttpViewModel() {


    val avatarUrl = MutableLiveData<String>()

    val infoLiveData = MutableLiveData<Any>()

    val uploadResult = MutableLiveData<Any>()







    fun uploadAvatar(avatarBitmap: Bitmap?, tempFilePath: String?) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // A null temp path is passed on as an empty string.
            avatarUploadFlow(avatarBitmap, tempFilePath ?: "")
        }
    }

    override suspend fun httpRequest(bundle: Bundle?) {
    }

    override fun loadData(bundle: Bundle?) {
        val userInfoRes = BaseApplication.getInstance().user.extInfo
        val aiHeadPortraitUrl = userInfoRes?.aiHeadPortraitUrl
            ?: BaseApplication.getInstance().getDataStore2().getPreference("user_avatar", "") as String
        if (!TextUtils.isEmpty(aiHeadPortraitUrl)) {
            // An empty URL leaves avatarUrl unset, so its observers are not called.
            avatarUrl.value = aiHeadPortraitUrl
        }
        viewModelScope.launch {
            assetPlanCheck()
        }
    }

    override fun httpError(e: Exception) {

    }



}
