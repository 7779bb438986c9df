/*
 * Hilt view model for the pre-call notice screen; it takes a CallService and loads nothing in
 * loadData.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api.CallService

@HiltViewModel
class AICallPreInfoImportantViewModel
@Inject
constructor(private val callService: CallService) : BaseViewModel() {
    override fun loadData(savedInstanceState: Bundle?) {
    }
}
