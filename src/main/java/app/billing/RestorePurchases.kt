/*
 * Asks the server to restore earlier purchases by sending all product ids and purchase tokens in
 * one request, then reports through ConsumeCallback. Both lists are joined into a RestoreBDReq,
 * which is turned into a JSON string and wrapped in a RestoreReq with the current time in
 * milliseconds.
 */
package app.billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.RestoreBDReq
import ai.braw.common.model.RestoreReq
import app.network3.ApiService
import app.util.getAppKey
import billing.ConsumeCallback
import json.toJsonString

suspend fun restorePurchases(
    productIdList: List<String>, tokenList: List<String>,
    api: ApiService,
    callback: ConsumeCallback
) {
    // The lists are joined with commas, so ids ["a", "b"] are sent as "a,b".
    val restoreBDReq = RestoreBDReq(
        BaseApplication.instance.getAppKey(),
        BaseApplication.instance.user.userId, 1018,
        java.lang.String.join(",", productIdList),
        java.lang.String.join(",", tokenList)
    )
    val restoreRequest = RestoreReq(
        10,
        1018,
        2,
        restoreBDReq.toJsonString(),
        System.currentTimeMillis().toString()
    )
    // There is no try/catch here, so an exception from restoreData reaches the caller and no
    // callback runs.
    val restoreResponse: BaseRes<*> = api.restoreData(restoreRequest)
    if (restoreResponse.data != null && restoreResponse.Result == 1) {
        callback.onSuccess("")
    } else {
        // Failure reports ErrCode, or 0 if missing, together with the server's Reason text.
        callback.onFailure(
            restoreResponse.ErrCode ?: 0,
            restoreResponse.Reason ?: ""
        )
    }
}
