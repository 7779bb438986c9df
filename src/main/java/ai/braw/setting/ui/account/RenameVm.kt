package ai.braw.setting.ui.account

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.UserApi
import javax.inject.Inject

/**
 * RenameActivity finishes as soon as nameLiveData receives any value.
 */
class RenameVm @Inject constructor(
    val userService: UserApi
) : BaseHttpViewModel() {

    val nameLiveData = MutableLiveData<String>()

    override fun httpError(e: Exception) {

    }

    override suspend fun httpRequest(bundle: Bundle?) {
    }


    override fun loadData(bundle: Bundle?) {
    }


}
