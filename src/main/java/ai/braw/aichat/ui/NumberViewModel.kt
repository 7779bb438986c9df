package ai.braw.aichat.ui

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.GetAssetsRespInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat2.NumberAssetsTask
import app.chat2.userInfoLoader
import app.network3.ApiService
import kotlinx.coroutines.launch

/**
 * View model of the "Me" and number tabs (MeFragment, NumberFragment): the user's assets and
 * numbers from the server (numberListLiveData), how many SIM cards the device has
 * (simCountLiveData) and the order-delivered signal (deliverState). refresh reloads the numbers and
 * then the assets.
 */
class NumberViewModel(val commonService: ApiService) : BaseViewModel() {

    val numberListLiveData = MutableLiveData<GetAssetsRespInfo>()

    val simCountLiveData = MutableLiveData<Int>()

    val deliverState = MutableLiveData<Boolean>()

    override fun loadData(bundle: Bundle?) {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            userInfoLoader(this@NumberViewModel)
            NumberAssetsTask(this@NumberViewModel).run()
        }
    }
}
