/*
 * Sends a purchase's original JSON and signature to the server for delivery, then reports the
 * result through the given ConsumeCallback. The user's app key and id, the purchase JSON and the
 * signature go into a DeliverBDReq. That request is turned into a JSON string and wrapped in a
 * DeliverReq with the current time in milliseconds as a string. Each path ends in onSuccess or
 * onFailure.
 */
package app.billing

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.DeliverBDReq
import ai.braw.common.model.DeliverReq
import app.network3.ApiService
import app.util.getAppKey
import app.util.GsonUtils
import app.logging2.Logger2
import billing.ConsumeCallback
import json.toJsonString

suspend fun deliverProductInfo(
    api: ApiService,
    callback: ConsumeCallback,
    originJsonStr: String,
    signature: String
) {
    try {
        val deliverBDReq = DeliverBDReq(
            BaseApplication.instance.getAppKey(),
            BaseApplication.instance.user.userId,
            1018,
            originJsonStr,
            signature
        )
        Logger2.log(
            "tagApSubApiRequest",
            "deliver product info:" + GsonUtils.toJson(deliverBDReq)
        )
        val deliverRequest = DeliverReq(
            10,
            1018,
            2,
            deliverBDReq.toJsonString(),
            System.currentTimeMillis().toString()
        )
        val deliverResponse: BaseRes<*> = api.deliver(deliverRequest)
        Logger2.log(
            "tagApSubApiRequest",
            "deliver product info res:" + GsonUtils.toJson(deliverBDReq)
        )
        // Success needs both non-null data and Result equal to 1, so a reply with Result 1 but
        // null data still goes to onFailure.
        if (deliverResponse.data != null && deliverResponse.Result != null &&
            deliverResponse.Result == 1
        ) {
            callback.onSuccess("")
        } else {
            // A missing ErrCode is reported as 0, and the whole response is serialized as the
            // message.
            callback.onFailure(
                deliverResponse.ErrCode ?: 0,
                GsonUtils.toJson(deliverResponse) ?: ""
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception, including one thrown by api.deliver, is reported as code -1 with its
        // message, or an empty string when the message is null.
        callback.onFailure(-1, e.message ?: "")
    }
}
