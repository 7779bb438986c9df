/*
 * Sends a product order built from the payload in payloadRef through api.createOrder and reports
 * the result to the callback. The payload is read from the ref only when run is called, so the
 * ref's contents at that moment are what gets sent. A null apDevPld still counts as success and is
 * passed on as an empty string.
 */
package app.billing

import ai.braw.common.model.CreateOrderReq
import ai.braw.common.model.CreateProductOrderBDReq
import ai.braw.common.model.CreateOrderRespInfo
import app.network3.ApiService
import app.shared.toOrderParam
import app.util.logw
import billing.ConsumeCallback
import kotlin.jvm.internal.Ref

class CreateGpSubsOrder(
    val api: ApiService,
    val payloadRef: Ref.ObjectRef<CreateProductOrderBDReq>,
    val callback: ConsumeCallback
) {
    suspend fun run() {
        try {
            // The last field is the current time in milliseconds as a string, so each call sends a
            // different value.
            val orderParams = CreateOrderReq(
                "10", "1018", "2", toOrderParam(payloadRef.element),
                System.currentTimeMillis().toString()
            )
            val res = api.createOrder(orderParams)
            if (res.data == null || res.Result != 1) {
                // This failure path passes the server's Reason text, not the serialized response.
                callback.onFailure(res.ErrCode ?: 0, res.Reason ?: "")
                return
            } else {
                val data = res.data as CreateOrderRespInfo?
                val pld = data?.apDevPld ?: ""
                callback.onSuccess(pld)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message ?: ""
            callback.onFailure(0, msg)
            logw("createGPSubsOrder $e")
            return
        }

    }
}
