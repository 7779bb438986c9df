/*
 * Fetches the upgrade plans for a current subscription on an IO coroutine, publishes the result
 * through upgradeResult, and reports failures as analytics events. fetchUpgradeList starts the
 * work and fetchCfg does the request. Failures post null, so observers always get a value.
 */
package renreLor

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import app.analytics.EventRouter
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network3.ApiService
import app.billing.ProductInfoHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network2.NetworkMonitor

@HiltViewModel
class SubscribeUpgradeVM @Inject constructor(val service: ApiService) : BaseViewModel() {
    /**
     * Posted from the IO dispatcher with postValue. It holds the raw plan list, or null after a
     * failure.
     */
    val upgradeResult = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Boolean>()

    
    /**
     * Used only as fields of the failure event, and they stay empty unless a caller sets them.
     */
    var pageName= ""
    
    var from= ""


    fun reportProductFailed(errorCode: Int?, msg: String?, reason:String?, curSubId: String?) {
        // hasNet becomes 1 when the network is reachable at reporting time and 0 otherwise.
        EventRouter.instance.trackSimpleEvent("apProductFailedFromServer",  mapOf(
            "pageName"  to pageName,
            "from"  to  from,
            "displayCode" to ProductInfoHolder.getDisplayCode2(),
            "test" to ProductInfoHolder.getGrayScaleType2(),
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
        // This string is never sent to the server. It only prefixes the error message in failure
        // reports.
        var sku = "proType:phonePlan, showClientType:2"
        viewModelScope.launch(Dispatchers.IO) {
            fetchCfg(subType, curSubId, sku) { _: Int, content: Any? ->
                upgradeResult.postValue(content)
            }
        }
    }

    /**
     * Loads the upgrade plans offered over [curSubId] (phone plans, for page type [showClientType])
     * and hands the result code and the plan list to [onResult]. An empty list, a server failure or
     * an exception sets loadingState, is reported with [request] before the details, and hands
     * null on.
     */
    private suspend fun fetchCfg(showClientType: Int, curSubId: String, request: String, onResult: (Int, Any?) -> Unit) {
        try {
            val user = BaseApplication.getInstance().user
            val res = service.upgradeProductConfig(
                ai.braw.common.model.ProductConfigReq(
                    pid = curSubId,
                    apiVer = 4,
                    prodTp = "phonePlan",
                    aiToken = user.aiToken ?: "",
                    showClientType = showClientType
                )
            )
            // Success needs both the success flag and a non-empty data list. A successful but
            // empty reply is reported with reason "empty".
            if (res.isSuccess && !res.data.isNullOrEmpty()) {
                onResult(res.errorCode, res.data)
                return
            }
            loadingState.postValue(true)
            reportProductFailed(res.errorCode, request + app.util.GsonUtils.toJson(res), if (res.isSuccess) "empty" else "server", curSubId)
            onResult(res.errorCode, null)
        } catch (e: Exception) {
            e.printStackTrace()
            loadingState.postValue(true)
            // Exceptions are reported with error code -1, and the message is appended to the
            // request prefix.
            reportProductFailed(-1, request + e.message, "exception", curSubId)
            onResult(-1, null)
        }
    }

    /**
     * The screen loads only through fetchUpgradeList, so this does nothing.
     */
    override fun loadData(savedInstanceState: Bundle?) {
    }
}
