/*
 * A view model whose three overrides are all empty, so it loads nothing and handles no errors.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnjoyVm @Inject constructor() : BaseHttpViewModel() {
    override suspend fun httpRequest(extra: Bundle?) {
    }

    override fun httpError(error: Exception) {
    }

    override fun loadData(extra: Bundle?) {
    }
}
