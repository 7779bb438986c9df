/*
 * Receives Firebase push tokens and messages for the app. A new token is prefixed, stored under
 * PushToken, set on PushManager and reported. Each message is logged, and its data map is read for
 * msgType, metaData, content, displayName and title. Every message starts a PushReceiveTask on an
 * IO coroutine. The same message is then passed through two `when` blocks on the numeric type: the
 * first feeds the chat relay, posts a notification or shows an incoming call, and the second
 * reports back to the server or shows dialogs.
 */
package ai.braw.aiphone.push

import ai.braw.aiphone.StartActivity
import ai.braw.common.base.app.BaseApplication
import ai.line.cpp.datatype.message.ALSmsToAppMessage
import android.app.ActivityManager
import android.content.Intent
import call.PreCallService as ApiServiceEntryPoint
import com.aiphone.secondphonenumber.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.callflow.CallController
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.IAiCall
import app.notification2.NotificationSender as NotificationHelper
import org.json.JSONObject
import push.PushTokenHelper as PushManager
import app.callflow.NativeChatRelay
import relay.PushReceiveTask
import app.util.put
import app.util.store
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getStringRes
import java.util.ServiceLoader

/**
 * AI 用户的push.
 */
class AiFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Loaded through ServiceLoader when the service is constructed; `first()` throws
     * NoSuchElementException if no IAiCall provider is registered.
     */
    val aiCallService: IAiCall = ServiceLoader.load(IAiCall::class.java).first()

    override fun onNewToken(s: String) {
        Logger2.info(TAG, "AI Phone onNewToken : $s")
        // The raw token is wrapped before it is stored and reported, so "abc" becomes
        // "FCM.abc.aimp". pushToken is assigned before reportPushToken is called.
        val token = "FCM.$s.aimp"
        put(store(BaseApplication.getInstance()), "PushToken", token)
        PushManager.pushToken = token
        PushManager.reportPushToken()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.info(TAG, "---AI -- bgn------")
        Logger2.info(
                TAG, "AI  "
                + "from: " + remoteMessage.from + " type: " + remoteMessage.messageType
        )
        Logger2.info(TAG, "AI data: " + remoteMessage.data)
        Logger2.info(TAG, "AI notification: " + remoteMessage.notification)
        // Serialising the notification for the log is in its own try block, so a Gson failure only
        // prints a stack trace and message handling goes on.
        try {
            if (remoteMessage.notification != null) {
                Logger2.info(TAG, "AI notification: " + GsonUtils.toJson(remoteMessage.notification!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger2.info(TAG, "---AI -- end -------")
        // 根据消息类型执行处理
        var pushType = 0
        // pushType stays 0 when msgType is absent, and falls back to 0 when it is not an integer,
        // such as "abc". Type 0 reaches the empty else branch in both `when` blocks below.
        try {
            if (remoteMessage.data.containsKey("msgType")) {
                pushType = remoteMessage.data["msgType"]!!.toInt()
            }
        } catch (e: java.lang.Exception) {
            pushType = 0
        }
        val pushHandler = CallController.shared()
        val metaData = remoteMessage.data["metaData"] ?: ""
        val content = remoteMessage.data["content"]
        Logger2.debug("receivePushMessage:msgType ==> $metaData--$pushType")
        // The ApiService comes from the Hilt entry point on the application instance, because this
        // service gets no constructor injection here.
        val apiService = EntryPointAccessors.fromApplication(
                BaseApplication.getInstance(), ApiServiceEntryPoint::class.java
        ).apiService()
        // The task is launched in a new scope on Dispatchers.IO. It runs alongside the rest of
        // this method rather than finishing before the branches below.
        CoroutineScope(Dispatchers.IO).launch(
                block = PushReceiveTask(apiService, pushHandler, pushType, metaData, content, this)
        )

        // The relay singleton is created on the first push that finds it null and is reused after
        // that.
        if (NativeChatRelay.instance == null) {
            NativeChatRelay.instance = NativeChatRelay()
        }
        val relay = NativeChatRelay.instance!!
        val data = remoteMessage.data
        Logger2.info("AiChat.NativeChat", "receivePushMessage pushType=$pushType, remoteMessage=$data")
        val chatMetaData = data["metaData"] ?: ""
        val chatContent = data["content"]
        val displayName = data["displayName"]

        // This first dispatch runs outside any try block, so an exception thrown in a branch
        // leaves onMessageReceived before the second dispatch.
        when (pushType) {
            253 -> {
                // metaData is turned into a message object. Only an ALSmsToAppMessage is
                // forwarded; it is marked as coming from a push and given the push content and
                // display name first. Any other result is dropped.
                val message = app.callflow.NativeClientBridge.getInstance().json2Message(chatMetaData)
                if (message is ALSmsToAppMessage) {
                    message.fromPush = true
                    message.content = chatContent
                    message.pushDisplayName = displayName
                    relay.onReceiveMessage(message)
                }
            }

            1000 -> {
                // The notification opens StartActivity with an ACTION_MAIN intent. A missing title
                // or content is sent as an empty string.
                val intent = Intent(
                        Intent.ACTION_MAIN, null, BaseApplication.getInstance(),
                        StartActivity::class.java
                )
                NotificationHelper.sendNotification(
                        BaseApplication.getInstance(),
                        intent, remoteMessage.data["title"] ?: "",
                        remoteMessage.data["content"] ?: ""
                )
            }

            1001 -> {
                val metaContent = remoteMessage.data["metaData"] ?: ""
                // randCaller and code are required keys, and getString throws if either is
                // missing. shareTo is optional: a missing key is swallowed, and any value other
                // than "1" or "2" leaves app empty.
                val obj = JSONObject(metaContent)
                val randCaller = obj.getString("randCaller")
                val code = obj.getString("code")
                var app = ""
                try {
                    val shareTo = obj.getString("shareTo")
                    if (shareTo == "1") {
                        app = "com.tencent.mm"
                    } else if (shareTo == "2") {
                        app = "com.whatsapp"
                    }
                } catch (e: Exception) {
                }

                aiCallService.showIncomingCall(BaseApplication.getInstance(), randCaller, app, code)
            }

            else -> {

            }
        }

        // The second dispatch is wrapped in a try block, so JSON errors here are only logged under
        // PUSH_TAG.
        try {
            val pushContent = remoteMessage.data["content"]
            when (pushType) {
                3 -> {
                    // Empty or null content becomes an empty JSONObject.
                    // getString("callerPhoneNumber") then throws, which the catch below logs, so
                    // no report is sent.
                    val rootJson =
                            if (!pushContent.isNullOrEmpty()) JSONObject(pushContent) else JSONObject()
                    Logger2.info(PUSH_TAG, "rootJson=$rootJson")
                    val number = rootJson.getString("callerPhoneNumber")
                    val id = rootJson.getString("id")
                    PushManager.notifyMsgBackServer(pushType, number, id)
                }

                1002 -> {
                    PushManager.showUserSubscribeCancelDialog(getStringRes(R.string.subscribe_gift_ft_cancel_push_content))
                }

                9999 -> {
                    // Null content is passed on as an empty string.
                    val pushEmojiMessage = pushContent ?: ""
                    PushManager.showEmojiDialog(pushEmojiMessage)
                }

                else -> {}
            }
        } catch (e: Exception) {
            Logger2.error(PUSH_TAG, e.toString())
        }

        // Background restriction is only logged; it changes nothing about how the message is
        // handled.
        val activityManager =
                BaseApplication.getInstance().getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (activityManager.isBackgroundRestricted()) {
            Logger2.info(TAG, "AI BackgroundRestricted")
        }
    }

    companion object {
        private const val TAG = "AI_Push_FirebaseMessagingService"
        private const val PUSH_TAG = "AI_Push_manager"
    }
}
