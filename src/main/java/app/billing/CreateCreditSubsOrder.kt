/*
 * Builds a credit order from the product's price and the user id, sends it with
 * api.createCreditOrder and reports the result to the ConsumeCallback. A response with null data
 * or a Result other than 1 goes to onFailure. Otherwise the returned apPayOrd goes to onSuccess.
 * Any exception is caught and reported as onFailure with code 0.
 */
package app.billing

import ai.braw.common.model.CreateCreditOrderReq
import ai.braw.common.model.CreateCreditOrderRespInfo
import app.network3.ApiService
import app.order.CreateOrderParams
import app.util.GsonUtils
import app.util.logw
import billing.ConsumeCallback

class CreateCreditSubsOrder(
    val orderParams: CreateOrderParams,
    val api: ApiService,
    val userId: String,
    val callback: ConsumeCallback
) {
    suspend fun run() {
        try {
            // Matches runs of digits and dots, so a price such as "$4.99/month" gives "4.99".
            val pattern = "[0-9.]+"
            val matches = orderParams?.let {
                val regex = Regex(pattern)
                regex.findAll(it.price)
            }
            // Takes the first numeric part of the price; throws if there is none
            val orderParamsNew = CreateCreditOrderReq(
                orderParams.advertiseId, userId,
                "2", matches?.first()?.value ?: ""
            )
            val res = api.createCreditOrder(orderParamsNew)
            if (res.data == null || res.Result != 1) {
                // The failure detail is the whole response as JSON, or an empty string if
                // serialization returns null.
                callback.onFailure(
                    res.ErrCode ?: 0,
                    GsonUtils.toJson(res) ?: ""
                )
                return
            } else {
                val data = res.data as CreateCreditOrderRespInfo
                // A null apPayOrd throws here, and the catch block below reports it as a failure.
                val apPayOrd = data.apPayOrd!!
                callback.onSuccess(apPayOrd)
            }
        } catch (e: Exception) {
            callback.onFailure(0, e.message ?: "")
            logw("createCreditSubsOrder $e")
            return
        }

    }
}
