package push

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ReportPushTokenReq
import app.logging2.Logger2
import app.util.get
import app.util.getAndroidId
import app.util.put
import app.util.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports the push token stored under "PushToken" to the app server once; a successful report
 * sets "isPushTokenReportSuccessful", which AppFeatureBridge.checkPushTokenReport reads.
 */
object PushTokenHelper {
    @JvmField
    val TAG = "AI_Push_manager"

    @JvmStatic
    var pushToken: String = ""

    @JvmStatic
    fun reportPushToken() {
        val app = BaseApplication.instance
        val token = pushToken.ifEmpty { get(store(app), "PushToken", "") as? String ?: "" }
        if (token.isEmpty()) {
            Logger2.info(TAG, "reportPushToken: no token yet")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val res = app.commonService.reportPushToken(
                    ReportPushTokenReq(aiDevice = app.getAndroidId(), aiPushToken = token)
                )
                put(store(app), "isPushTokenReportSuccessful", res.isSuccess)
                Logger2.info(TAG, "reportPushToken result=${res.isSuccess}")
            } catch (e: Exception) {
                Logger2.e(TAG, "reportPushToken failed", e)
            }
        }
    }

    /**
     * Push type 3 (a caller's message arrived; AiFirebaseMessagingService): this version's
     * ApiService has no endpoint that acknowledges a push, so the receipt is only logged.
     */
    @JvmStatic
    fun notifyMsgBackServer(pushType: Int, number: String, id: String) {
        Logger2.info(TAG, "notifyMsgBackServer type=$pushType number=$number id=$id")
    }

    /** Push type 1002: the text is shown in a dialog over the app's top activity, if one is open. */
    @JvmStatic
    fun showUserSubscribeCancelDialog(text: String) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val activity = BaseApplication.instance.activityStack.lastOrNull() ?: return@post
            android.app.AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /** Push type 9999: no screen of this version shows the emoji message, so it is only logged. */
    @JvmStatic
    fun showEmojiDialog(content: String) {
        Logger2.info(TAG, "showEmojiDialog $content")
    }
}
