/*
 * Relays chat messages between the native messaging client and the chat module. For inbound
 * messages, onReceiveMessage works out which number is which, checks the required fields and
 * passes text or image messages to the IAiChat provider found through ServiceLoader. It then posts
 * a notification when the message came from push or no activity is open. For outbound messages,
 * sendPstnMessage builds an ALSmsToPstnMessage, stores it and a CompletableDeferred under its id,
 * hands it to NativeClientBridge and waits up to ten seconds. Nothing in this class completes that
 * deferred, so other code must complete the entry in pendingResults.
 */
package app.callflow

import ai.braw.common.base.app.BaseApplication
import app.util.NetworkErrorToast
import ai.line.cpp.datatype.message.ALSmsToAppMessage
import ai.line.cpp.datatype.message.ALSmsToPstnMessage
import app.info.IAiChat
import app.info.IAppModule
import app.message.NativeReceiveImageMessage
import app.message.NativeReceiveTextMessage
import app.notification2.NotificationSender
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

class NativeChatRelay {

    companion object {
        private const val TAG = "AiChat.NativeChat"

        @Volatile
        @JvmField var instance: NativeChatRelay? = null
    }

    /**
     * first() throws NoSuchElementException when no IAiChat provider is registered, so
     * constructing the relay fails in that case.
     */
    private val aiChat: IAiChat =
        ServiceLoader.load(IAiChat::class.java).first()

    /**
     * The loaded IAppModule is not kept; creating it runs the provider's constructor, and
     * construction of the relay fails when no provider is registered.
     */
    init {
        ServiceLoader.load(IAppModule::class.java).first()
    }

    // Send results keyed by message id
    val responseFlow = MutableSharedFlow<Pair<Long, SendResult>>(
        replay = 0,
        extraBufferCapacity = 1
    )

    @JvmField val pendingMessages = ArrayList<Long>()

    // Tracking
    @JvmField val sentMessages = ConcurrentHashMap<Long, ALSmsToPstnMessage>()
    /**
     * Filled by sendPstnMessage before sending; in this class an entry is removed only when its
     * ten-second wait times out.
     */
    @JvmField val pendingResults = ConcurrentHashMap<Long, CompletableDeferred<SendResult>>()

    /**
     * Drops the message after logging when a field is missing, and otherwise passes a text or
     * image message on to the chat module before deciding whether to notify.
     */
    fun onReceiveMessage(message: ALSmsToAppMessage) {
        val isAutoReply: Boolean = BaseApplication.getInstance().user.isInNumberList(message.fromNumber)
        Logger2.logG(TAG, "onReceiveMessage message=$message, isAutoReply=$isAutoReply")
        // When the sender is in the user's number list, the pair is kept as received; otherwise it
        // is swapped. For example, a message from A to B with A not in the list gives targetNumber
        // A and fromNumber B.
        val (targetNumber, fromNumber) = if (isAutoReply) {
            message.targetNumber to message.fromNumber
        } else {
            message.fromNumber to message.targetNumber
        }

        // This type returns before any validation, so it reaches neither the chat module nor the
        // notification.
        when (message.msgType) {
            // Notification of a blocked inbound SMS
            12546 -> {
                Logger2.logD(TAG, "MESSAGE_TYPE_NOTIFY_BLOCKED_INBOUNDSMS")
                return
            }

            else -> {
                val smsType = message.smsType
                val msgId = message.msgId
                val content = message.content
                val mmsContent = message.mmsContent
                val fromPush = message.fromPush

                // A zero or negative timestamp is replaced by the current wall-clock time.
                val msgTime = if (message.msgTime > 0) {
                    message.msgTime
                } else {
                    System.currentTimeMillis()
                }

                Logger2.logG(
                    TAG,
                    "onReceiveMessage targetNumber=$targetNumber, fromNumber=$fromNumber, smsType=$smsType, msgId=$msgId, message.msgTime=${message.msgTime}, msgTime=$msgTime, content=$content, mmsContent=$mmsContent fromPush=$fromPush"
                )
                // All three values must be non-empty; otherwise the message is dropped, and only a
                // debug log records it.
                if (targetNumber.isNullOrEmpty() || fromNumber.isNullOrEmpty() || msgId.isNullOrEmpty()) {
                    Logger2.logD(
                        TAG,
                        "onReceiveMessage targetNumber or fromNumber or msgId is empty"
                    )
                    return
                }

                // An smsType that is neither TEXT nor IMAGE is not passed to aiChat, but it still
                // reaches the notification check below.
                if (smsType == SmsContentType.TEXT.value) {
                    when {
                        content.isNullOrEmpty() -> {
                            Logger2.logD(TAG, "onReceiveMessage content is empty")
                            return
                        }

                        else -> {
                            val nativeReceiveTextMessage = NativeReceiveTextMessage(
                                targetNumber,
                                msgId,
                                msgTime,
                                content,
                                fromNumber,
                                isAutoReply,
                                message.msgType
                            )
                            aiChat.onReceiveTextMessage(nativeReceiveTextMessage)
                        }
                    }
                } else if (smsType == SmsContentType.IMAGE.value) {
                    if (mmsContent.isNullOrEmpty()) {
                        Logger2.logD(TAG, "onReceiveMessage mmsContent is empty")
                        return
                    }
                    val nativeReceiveImageMessage = NativeReceiveImageMessage(
                        targetNumber,
                        msgId,
                        msgTime,
                        mmsContent,
                        fromNumber
                    )
                    aiChat.onReceiveImageMessage(nativeReceiveImageMessage)
                }

                val baseApplication = BaseApplication.getInstance()

                // A notification is shown only for push-delivered messages or when no activity is
                // on the stack; image messages show "[Image]" instead of their text.
                if (fromPush || baseApplication.activityStack.isEmpty()) {
                    val intent = aiChat.createChatIntent(
                        context = BaseApplication.getInstance(),
                        targetNumber = targetNumber,
                        fromNumber = fromNumber
                    )
                    // No notification is posted when the chat module returns no intent.
                    if (intent != null) {
                        NotificationSender.sendNotification(
                            context = BaseApplication.getInstance(),
                            intent = intent,
                            title = "AI Phone",
                            content = "$targetNumber: ${if (smsType == SmsContentType.IMAGE.value) "[Image]" else content}"
                        )
                    }
                }

            }
        }
    }


    // Send message
    suspend fun sendPstnMessage(
        senderId: String,
        targetNumber: String,
        msgId: Long,
        msgTimestamp: Long,
        content: String,
        contentType: Int,
        targetId: Long,
        targetGatewayUids: String,
        path: String
    ) {

        // Only an explicit false stops the send, and a null value lets it continue. The toast runs
        // on the main thread in a new scope, and no result is emitted on responseFlow for this
        // early return.
        if (BaseApplication.getInstance().isEdgeConnected.value == false) {
            CoroutineScope(Dispatchers.Main).launch {
                NetworkErrorToast(2, null).invokeSuspend(Unit)
            }
            return
        }

        val message = ALSmsToPstnMessage().apply {
            // Not a group chat
            isGroupChat = false

            // Set sender, conversation user and gateways
            this.senderId = senderId
            conversationUserId = targetId.toString()
            smsGatewayPids = targetGatewayUids

            // Set conversation type
            conversationType = ChannelType.PSTN_SMS.value
            setRedirectSmsFlag()
            this.msgTimestamp = msgTimestamp

            // Format phone numbers
            privatePhoneNumber = PhoneNumberUtils2.formatCallingCode(senderId)
            val targetPhoneNumber = PhoneNumberUtils2.formatCallingCode(targetNumber)

            // The message always has exactly one recipient, the formatted target number.
            targetPhoneNumberList = ArrayList(listOf(targetPhoneNumber))
            Logger2.logG(
                TAG,
                "Native tagSendMessage targetFormatPhoneNumberList=$targetPhoneNumberList"
            )

            // Set message ID and type
            this.msgId = msgId.toString()
            this.smsType = contentType

            // The same text fills both smsContent and content, and path goes into mmsContent.
            this.smsContent = content
            this.content = content
            this.mmsContent = path
        }

        Logger2.logG(TAG, "Native tagSendMessage msg=${GsonUtils.toJson(message)}")

        // Both maps are filled before sendMessage, so a completion that arrives while the message
        // is being sent can still find its entry.
        val deferred = CompletableDeferred<SendResult>()
        pendingResults[msgId] = deferred
        sentMessages[msgId] = message

        NativeClientBridge.getInstance().sendMessage(message)

        // Wait for response with timeout
        val result = withTimeoutOrNull(10_000L) {
            deferred.await()
        }

        // Only the timeout path emits or cleans up, and sentMessages keeps the message. A
        // completed result is neither emitted nor removed here.
        if (result == null) {
            val timeoutResult = SendResult.FAILED
            Logger2.logD(TAG, "Native tagSendMessage timeout messageId=$msgId")
            pendingResults.remove(msgId)
            // With replay 0, a result emitted while nothing collects is lost; with
            // extraBufferCapacity 1, emit suspends only when the buffer is full and a slow
            // collector still holds an earlier result.
            responseFlow.emit(msgId to timeoutResult)
        }

    }

}
