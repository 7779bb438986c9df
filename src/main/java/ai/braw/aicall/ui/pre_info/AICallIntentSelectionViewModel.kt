/*
 * Holds a CallService for the category-selection screen, but loadData does nothing, so no data is
 * fetched here.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import api.CallService

class AICallIntentSelectionViewModel(val callService: CallService) :
    BaseViewModel() {
    override fun loadData(savedInstanceState: Bundle?) {
    }
}
