/*
 * Routes a launch intent for MainActivity, first starting login when base info is not yet marked
 * as initialised. INTENT_EXTRA_TYPE 1 with a current call opens the calling screen, and a tel URI
 * starts an outgoing call. Type 2 shows a video call from a bundle, and types 3 and 4 open the
 * subscribe flow.
 */
package app.launch

import ai.braw.aicall.ui.CallActivity
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import aicall.calls.AiCallManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.chat.ChatHelper
import app.network3.appLogin
import app.notification2.NotificationSender
import app.logging2.Logger2
import app.callflow.CallController
import app.info.ISubModule

suspend fun intentHandlerCoroutine(activity: MainActivity, intent: Intent) {
    if (!BaseApplication.instance.hasBaseInfoInit) {
        ChatHelper.launchSync()
        activity.mViewModel.commonService.appLogin(
            BaseApplication.instance,
            "MainPage", true,
            BaseInfoInitCallback
        )
    }
    val type = intent.getIntExtra("INTENT_EXTRA_TYPE", 0)
    // Type 1 takes this branch only while CallController has a current call. With none, it falls
    // through to the else branch, where only a tel URI still has an effect.
    if (type == 1 && CallController.shared().currentCallInfo != null) {
        // 去接电话
        var callInfo = intent.getParcelableExtra<CallInfo>("CALL_INFO")
        if (callInfo == null) {
            // 如果 intent 中没有 callInfo，从 CalsaToCompanion 中获取
            callInfo = CallController.shared().currentCallInfo
        }
        if (callInfo != null) {
            // If openCallingPage is already true, nothing happens. Otherwise the calling screen
            // starts and the notification with id NotificationSender.notificationCounter is
            // cancelled.
            if (!BaseApplication.instance.openCallingPage) {
                (activity.aiCallService as AiCallManager).startCallingScreen(activity, callInfo)
                val context: Context = BaseApplication.instance
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(NotificationSender.notificationCounter)
            }
        }
    } else {
        // 如果 uri scheme是tel
        val scheme = intent.scheme
        // For data tel:5551234, the number passed on is "5551234".
        if (scheme == "tel") {
            // 去播打电话,抓到电话界面
            CallActivity.start(activity, intent.data.toString().replace("tel:", ""))
        } else {
            val type = intent.getIntExtra("INTENT_EXTRA_TYPE", 0)
            if (type == 2) {
                // A missing CALL_INFO bundle ends the handler; missing rand, shareType or code
                // keys default to empty strings.
                val callBundle =
                    intent.getBundleExtra("CALL_INFO") ?: return
                Logger2.log(
                    "AI_Push_FirebaseMessagingService3: " + callBundle.getString("rand", "") +
                            ", " + callBundle.getString("code", "")
                )
                val rand = callBundle.getString("rand", "")
                val shareType = callBundle.getString("shareType", "")
                val code = callBundle.getString("code", "")
                (activity.aiCallService as AiCallManager).showVideoCall(activity, rand, shareType, code)
            } else {
                val neededType = intent.getIntExtra("INTENT_EXTRA_TYPE", 0)
                // first() throws NoSuchElementException when no ISubModule provider is registered.
                // The module is loaded for every remaining type, though only 3 and 4 act on it.
                java.util.ServiceLoader.load(ISubModule::class.java).first().apply {
                    when (neededType) {
                        3 -> openSubscribeFlow(activity, "push", false)
                        4 -> openSubscribeFlow(activity, "push", false)
                    }
                }
            }
        }
    }
}
