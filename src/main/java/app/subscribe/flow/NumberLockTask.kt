/*
 * Asks the server to lock the chosen number for the activity's country and product. On success it
 * starts buying the selected product and shows the loading view. On any other result it hides the
 * loading view and shows the lock error dialog. Exceptions are logged and shown as a toast, with a
 * fixed network message for connection failures.
 */
package app.subscribe.flow

import ai.braw.common.model.NumLockReq
import billing.getCommonService
import android.view.View
import app.analytics.EventRouter
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getStringRes
import app.util.showToast
import com.aiphone.secondphonenumber.R
import java.net.ConnectException
import subscribe.SubscribeVideoCallPageActivity

internal suspend fun NumberLockTask(activity: SubscribeVideoCallPageActivity) {
    Logger2.log("SubscribeVideoCallPageActivity", "begin lock num ${activity.subNumber}")
    try {
        val lockNumRes = activity.getCommonService().lockNumber(
            NumLockReq(
                activity.countryCode,
                activity.productId,
                activity.subNumber
            )
        )
        // The event is tracked once a response arrives, whether or not the lock succeeded.
        EventRouter.instance.trackSimpleEvent("num_pick_btn_lock", null)
        // Comparing with true makes a null data field count as a failed lock.
        if (lockNumRes.data == true) {
            Logger2.log("SubscribeVideoCallPageActivity", " lock num ${activity.subNumber} success")

            // 开始购买流程
            activity.selectedProduct?.let { activity.startPurchase(it) }
            activity.loading?.show()
        } else {
            Logger2.log(
                "SubscribeVideoCallPageActivity",
                " lock num ${activity.subNumber} failed ${GsonUtils.toJson(lockNumRes.data)}"
            )
            activity.loading?.dismiss()
            activity.showLockNumberErrorDialog(activity)
        }

    } catch (e: Exception) {
        Logger2.log("SubscribeVideoCallPageActivity", " lock num ${activity.subNumber} failed ${e.message}")
        e.printStackTrace()
        if (e is ConnectException) {
            activity.showToast(getStringRes(R.string.net_error_network))
        } else {
            // An exception without a message shows no toast.
            e.message?.let { activity.showToast(it) }
        }
    }
}
