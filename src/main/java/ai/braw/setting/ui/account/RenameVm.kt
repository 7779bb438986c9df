package ai.braw.setting.ui.account

import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.UserInfoReq
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.UserApi
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * RenameActivity finishes as soon as nameLiveData receives any value.
 */
class RenameVm @Inject constructor(
    val userService: UserApi
) : BaseHttpViewModel() {

    val nameLiveData = MutableLiveData<String>()

    /** Set true once the server took the new name. */
    val renameSuccess = MutableLiveData<Boolean>()

    /**
     * Saves [name] as the account name on the server and in the stored user; on success posts it
     * to nameLiveData (which closes the screen) and runs [onRenamed].
     */
    suspend fun rename(name: String, onRenamed: () -> Any?) {
        try {
            val user = BaseApplication.instance.user
            val res = userService.updateUserSetting(
                UserInfoReq(name, aiHeadPortraitUrl = user.extInfo?.aiHeadPortraitUrl)
            )
            if (res.isSuccess) {
                user.extInfo?.aiName = name
                BaseApplication.instance.user = user
                nameLiveData.postValue(name)
                onRenamed()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            renameSuccess.postValue(false)
        }
    }

    override fun httpError(e: Exception) {

    }

    override suspend fun httpRequest(bundle: Bundle?) {
    }


    override fun loadData(bundle: Bundle?) {
    }


}
