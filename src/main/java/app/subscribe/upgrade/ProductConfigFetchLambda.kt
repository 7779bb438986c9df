/*
 * Requests the upgrade product config for the current subscription and publishes the outcome
 * through the view model. A non-empty list goes to upgradeResult. An empty or missing list, a
 * server failure or any thrown exception instead posts true to loadingState. It also reports the
 * failure with the reason tag empty, server or exception. Each report's detail starts with the
 * prefix reference's element as a string, so a null element gives the text "null".
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import androidx.lifecycle.viewModelScope
import app.util.GsonUtils
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import renreLor.SubscribeUpgradeVM

private suspend fun fetchUpdateProductConfig(
    vm: SubscribeUpgradeVM,
    curSubId: String,
    showClientType: Int,
    prefixRef: Ref.ObjectRef<*>
) {
    try {
        val service = vm.service
        val user = BaseApplication.getInstance().user
        val baseRes = service.upgradeProductConfig(
            ProductConfigReq(
                curSubProductId = curSubId,
                prodTp = "phonePlan",
                ba = user.aiToken ?: "",
                lid = 4,
                showClientType = showClientType
            )
        )
        Logger2.log(
            "getUpdateProductConfig" +
                    "==>prodTp:phonePlan,curSubId:$curSubId,showClientType:$showClientType" +
                    "----${baseRes.data}"
        )
        if (baseRes.isSuccess) {
            // Null data counts as empty, so a success with no data takes the empty path.
            val isEmpty = baseRes.data?.isEmpty() ?: true
            if (isEmpty) {
                vm.loadingState.postValue(true)
                vm.reportProductFailed(
                    baseRes.errorCode,
                    "${prefixRef.element}" + GsonUtils.toJson(baseRes),
                    "empty",
                    curSubId
                )
            } else {
                vm.upgradeResult.postValue(baseRes.data ?: emptyList())
                // Client type 5 starts a follow-up load in the view model scope.
                if (showClientType == 5) {
                    // The follow-up runs in its own coroutine. This function returns without
                    // waiting for it, and the catch below never sees its exceptions.
                    vm.viewModelScope.launch {
                        vm.loadGpProducts()
                    }
                }
            }
        } else {
            vm.loadingState.postValue(true)
            vm.reportProductFailed(
                baseRes.errorCode,
                "${prefixRef.element}" + GsonUtils.toJson(baseRes),
                "server",
                curSubId
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        vm.loadingState.postValue(true)
        // With no server response there is no error code, so -1 is reported with the exception
        // message as the detail.
        vm.reportProductFailed(
            -1,
            "${prefixRef.element}" + e.message,
            "exception",
            curSubId
        )
    }
}
