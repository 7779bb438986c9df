/*
 * Holds the member screen's loading state. loadData turns the shared loading flag on and then
 * posts uiState, which the activity observes to finish its view-ready setup.
 */
package ai.braw.aichat.ui.member_management

import ai.braw.common.base.vm.BaseSubscribeViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.network3.ApiService
import javax.inject.Inject

@HiltViewModel
class MemberManagementViewModel @Inject constructor(val commonService: ApiService) :
    BaseSubscribeViewModel() {
    val uiState by lazy { MutableLiveData<Boolean>() }

    override fun loadData(bundle: Bundle?) {
        showLoading.setValue(true)
        // viewModelScope runs on the main dispatcher, so setting the LiveData value directly is
        // allowed here.
        viewModelScope.launch {
            uiState.value = true
        }
    }
}
