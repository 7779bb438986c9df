/*
 * Locks the gift page's chosen number on the server before purchase. It then continues on the main
 * thread, going either into the subscription continuation or into the block dialog.
 */
package app.subscribe.flow

import ai.braw.common.model.BaseRes
import ai.braw.common.model.NumLockReq
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscribe.SubscribeWithGiftPageActivity
import app.util.GsonUtils
import app.logging2.Logger2
private suspend fun NumLockCoroutine(activity: SubscribeWithGiftPageActivity, subscription: ProductDetails) {
    Logger2.log("SubscribeWithGiftPageActivity", "begin lock num ${activity.subNum}")
    // The request runs on the caller's dispatcher, and only the continuations move to Main.
    val response: BaseRes<*> = activity.commonService.lockNumber(NumLockReq(activity.subCc, activity.subPid, activity.subNum))
    // Only a data value equal to true counts as a lock; false, null or any other payload takes the
    // failure branch.
    if (response.data == true) {
        Logger2.log("SubscribeWithGiftPageActivity", " lock num ${activity.subNum} success")
        withContext(Dispatchers.Main) {
            SubscribeWithGiftDataContinuation(activity, subscription)
        }
    } else {
        // The payload is serialized to JSON so the log shows what came back.
        Logger2.log("SubscribeWithGiftPageActivity", " lock num ${activity.subNum} failed ${GsonUtils.toJson(response.data)}")
        withContext(Dispatchers.Main) {
            SubscribeWithGiftBlockDialogContinuation(activity)
        }
    }
}

/**
 * The gift page's number lock before its purchase (SubscribeWithGiftPageActivity.startSubscription
 * calls it with the chosen product, which may be null: then nothing is locked or bought).
 */
internal suspend fun numLockCoroutine(activity: SubscribeWithGiftPageActivity, subscription: ProductDetails?) {
    NumLockCoroutine(activity, subscription ?: return)
}
