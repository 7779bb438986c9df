/*
 * View model for caller-ID setup; it takes a UserApi, and its load, request and error hooks do
 * nothing.
 */
package ai.braw.setting.ui.account

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import api.UserApi
import javax.inject.Inject

class SetupCallerIdVm @Inject constructor(
    val userService: UserApi
) : BaseHttpViewModel() {






    override fun loadData(bundle: Bundle?) {
    }

    override fun httpError(e: Exception) {

    }

    override suspend fun httpRequest(bundle: Bundle?) {
    }
}
