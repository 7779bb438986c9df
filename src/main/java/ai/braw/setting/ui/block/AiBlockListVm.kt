/*
 * Holds the blocked-number list for AiBlockListActivity: loadData starts LoadBlockNumbersJob in
 * viewModelScope, and resultData is the LiveData that the activity observes.
 */
package ai.braw.setting.ui.block

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import app.block.LoadBlockNumbersJob
import kotlinx.coroutines.launch
import ai.braw.setting.model.BlockNumberModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AiBlockListVm @Inject constructor(
    val userService: UserApi,
) : BaseHttpViewModel() {
    val resultData = MutableLiveData<List<BlockNumberModel>>()

    override suspend fun httpRequest(bundle: Bundle?) {
    }

    override fun httpError(error: Exception) {

    }

    override fun loadData(intentArgs: Bundle?) {
        // viewModelScope cancels this job when the view model is cleared, so a load still running
        // stops along with the screen.
        viewModelScope.launch(block = LoadBlockNumbersJob(this))
    }
}
