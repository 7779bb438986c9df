/*
 * Reports a completed Play Billing purchase to the server through api.deliverCredit, using its
 * order id, the app's package name, the given orderNo and the purchase's first product. Success is
 * signalled with an empty string. Exceptions are reported with code -1.
 */
package app.billing

import ai.braw.common.model.CreditDeliverReq
import android.content.Context
import app.network3.ApiService
import app.util.GsonUtils
import billing.ConsumeCallback
import com.android.billingclient.api.Purchase

class DeliverCreditPurchase(
    val api: ApiService,
    val purchase: Purchase,
    val context: Context,
    val orderNo: String,
    val callback: ConsumeCallback
) {
    suspend fun run() {
        try {
            val orderParams = CreditDeliverReq(
                purchase.orderId, context.packageName,
                null, orderNo, purchase.products[0]
            )
            val res = api.deliverCredit(orderParams)
            if (res.data == null || res.Result != 1) {
                callback.onFailure(
                    res.ErrCode ?: 0,
                    GsonUtils.toJson(res) ?: ""
                )
                return
            } else {
                callback.onSuccess("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = e.message ?: ""
            callback.onFailure(-1, msg)
            return
        }

    }
}
