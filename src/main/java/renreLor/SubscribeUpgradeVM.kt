package renreLor

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import app.analytics.EventRouter
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network3.ApiService
import client.ClientInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network2.NetworkMonitor

@HiltViewModel
class SubscribeUpgradeVM @Inject constructor(val service: ApiService) : BaseViewModel() {
    /**
     * Carries the raw response as Any?. The activity passes it straight to queryProductDetails.
     */
    val upgradeResult = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Boolean>()

    
    /**
     * Empty unless the caller sets it; reported as-is.
     */
    var pageName= ""
    
    var from= ""


    /**
     * Reports a failed upgrade-list load along with page context. hasNet is 1 or 0, based on
     * reachability at the moment of the call.
     */
    fun reportProductFailed(errorCode: Int?, msg: String?, reason:String?, curSubId: String?) {
        EventRouter.instance.trackSimpleEvent("apProductFailedFromServer",  mapOf(
            "pageName"  to pageName,
            "from"  to  from,
            "displayCode" to ClientInfoRepository.getCachedDisplayCode(),
            "test" to ClientInfoRepository.getCachedGreyscale(),
            "subType"  to "subs",
            "errorMsg" to msg,
            "errorCode" to errorCode,
            "errorType" to reason,
            "campaignName" to BaseApplication.instance.adCompaign,
            "curSubId" to curSubId,
            "apiTYpe" to "upgradeList",
            "hasNet"   to  if(NetworkMonitor.isNetworkReachable()) 1 else 0
        ))
    }


    fun fetchUpgradeList(subType: Int, curSubId: String) {
        var sku = "proType:phonePlan, showClientType:2"
        // The request runs on IO, so the result goes through postValue. The callback's Int is
        // ignored, and content is posted even when null.
        viewModelScope.launch(Dispatchers.IO) {
            fetchCfg(subType, curSubId, sku) { _: Int, content: Any? ->
                upgradeResult.postValue(content)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
