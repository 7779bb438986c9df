package ai.braw.aichat.ui

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat2.MeRefreshTask
import app.network3.ApiService
import kotlinx.coroutines.launch

/**
 * View model of the "Me" page's refresh: reloads the user's numbers and assets together
 * (MeRefreshTask); resultLiveData turns true when both are done, a failure goes to toastText.
 */
class MeFragmentViewModel(val commonService: ApiService) : BaseViewModel() {

    val resultLiveData = MutableLiveData<Boolean>()

    override fun loadData(bundle: Bundle?) {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            with(MeRefreshTask(this@MeFragmentViewModel)) { run() }
        }
    }
}
