/*
 * Connects the native messaging client with the calling UI for call signalling. Incoming messages
 * enter through onMessageReceived, which branches on message type and, for type 8, on call signal
 * type. The handlers update CallState.callEndCode, the controller's mutable session fields
 * (sessionId, conversationUserId, currentCallInfo) and the registered callingController. The send
 * methods build outgoing messages from those same fields, so an incoming invite or a PSTN response
 * must fill them in before those messages carry the right session. Every outgoing message takes a
 * fresh id from NativeClientBridge.nextMsgId and the current user as sender, and the companion
 * creates the single shared instance lazily.
 */
package app.callflow

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.line.cpp.datatype.message.ALAskMeCallMessage
import ai.line.cpp.datatype.message.ALCallSignalMessage
import ai.line.cpp.datatype.message.ALInboundCallForwardNotificationMessage
import ai.line.cpp.datatype.message.ALMessage
import ai.line.cpp.datatype.message.ALPstnCallBalanceWarningMessage
import ai.line.cpp.datatype.message.ALPstnCallRequestResponseMessage
import ai.line.cpp.datatype.message.ALPstnCallResultAckMessage
import ai.line.cpp.datatype.message.ALPstnCallResultMessage
import ai.line.cpp.datatype.message.ALPstnCallRingNotificationAckMessage
import ai.line.cpp.datatype.message.ALPstnCallRingNotificationMessage
import ai.line.cpp.datatype.message.ALUpdateRateMessage
import ai.line.cpp.datatype.message.ALVoiceMailPickupCallMessage
import ai.line.cpp.datatype.message.ALVoiceMailRecordNotifyMessage
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import app.aicall.ui.CallSessionIdListener
import app.aicall.ui.playOutboundVoice
import app.callbacks2.SendCallLineCoroutine
import app.analytics.EventRouter
import app.callbacks2.AICallSpeechRecognize
import helper.MainThreadHelper
import app.download.downloadFileToDisk
import app.callflow.NativeClientBridge as PCP
import app.info.IAiCall
import app.info.IAiChat
import app.info.IAppModule
import app.network2.ConnectionStateHolder
import app.network2.ConnectionStatus
import app.network3.ApiService
import app.notification2.NotificationSender
import encoding.ByteEncoder
import app.util.getVersionName
import app.util.getAppKey
import app.util.getNetCommon
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ServiceLoader

class CallController {

    /**
     * Each service is resolved once, when the controller is constructed. Iterable.first() throws
     * NoSuchElementException if no provider is registered, so construction fails unless all three
     * services are present.
     */
    val aiCallService: IAiCall = ServiceLoader.load(IAiCall::class.java).first()

    val appModule: IAppModule = ServiceLoader.load(IAppModule::class.java).first()

    val aiChatService: IAiChat = ServiceLoader.load(IAiChat::class.java).first()

    /**
     * Chooses the signal type from CallState.callEndCode: declineCall gives 5, cancelCall gives 6,
     * declineCallAfterAnswerCall gives 23, and any other code gives 7. Types 6 and 7 also carry an
     * end reason. When incomingCallMessage is passed, the reply goes to that message's session and
     * leaves the controller's own call untouched; this is how a second invite is rejected while
     * busy. When it is null, the controller's own session is ended and currentCallInfo is cleared.
     */
    fun sendCallEndSignal(incomingCallMessage: ALCallSignalMessage?) {
        val callEndMsg = ALCallSignalMessage()
        callEndMsg.msgId = PCP.getInstance().nextMsgId().toString()
        Logger2.log("cppCallEndRaw==>${CallState.callEndCode}")
        when (CallState.callEndCode) {
            CallErrorCode.declineCall.value -> {
                callEndMsg.callSignalType = 5
            }

            CallErrorCode.cancelCall.value -> {
                callEndMsg.callSignalType = 6
                // The reason is built here, before currentCallInfo is cleared below, so
                // getCallEndReason can still read the process flag.
                callEndMsg.clientEndCallReason = getCallEndReason()
            }

            CallErrorCode.declineCallAfterAnswerCall.value -> {
                callEndMsg.callSignalType = 23
            }

            else -> {
                callEndMsg.callSignalType = 7
                callEndMsg.clientEndCallReason = getCallEndReason()
            }
        }
        if (incomingCallMessage != null) {
            callEndMsg.sessionId = incomingCallMessage.sessionId
            callEndMsg.conversationUserId = incomingCallMessage.conversationUserId
        } else {
            callEndMsg.sessionId = sessionId
            callEndMsg.conversationUserId = conversationUserId
            // Only currentCallInfo is cleared; savedCallInfo stays set, so sendCallAction can
            // still build its message after the call has ended.
            currentCallInfo = null
        }
        callEndMsg.senderId = BaseApplication.instance.user.userId
        callEndMsg.isGroupChat = false
        PCP.getInstance().sendMessage(callEndMsg)
    }

    /**
     * Joins a fixed 2, the app version, the current call's newProcessFlag, the end code and the
     * call id with '#', then turns every ':' into '-'. For example, version 1.2.0, flag 1, code 3
     * and call id a:b give "2#1.2.0#1#3#a-b". With no current call the flag prints as "null".
     */
    fun getCallEndReason(): String {
        val versionName = BaseApplication.instance.getVersionName()
        var processType: Int? = null
        currentCallInfo?.let {
            processType = it.newProcessFlag
        }
        val callEndReason =
            "2#$versionName#${processType}#${CallState.callEndCode}#${CallState.currentCallId}"
                .replace(":", "-")
        Logger2.log("CallEndReason==>$callEndReason")
        return callEndReason
    }

    /**
     * Switches handleIncomingCall between two phases. When false, the next invite sends the type
     * 578 message and sets it to true; when true, the next invite shows a notification and sets it
     * back to false.
     */
    @Volatile
    var joiningCall = false

    /**
     * Taken from the invite's sessionId, or its channel id when that is 0, and replaced by the
     * transactionId of an ALPstnCallResultMessage. It is copied into every outgoing message that
     * carries a session.
     */
    var sessionId: Long = 0

    /**
     * Copied alongside sessionId into the acks sent for message types 514 and 520.
     */
    var transactionId: Long = 0

    /**
     * The UI-side listener; every UI update in this class is skipped while it is null.
     */
    var callingController: CallSessionIdListener? = null

    var currentCallInfo: CallInfo? = null

    /**
     * Snapshot taken with copy() when an incoming call is set up, used as the fallback in
     * sendCallAction once currentCallInfo has been cleared.
     */
    var savedCallInfo: CallInfo? = null

    var lastSessionId = 0

    var startTime: Long = 0L

    var conversationUserId = ""

    /**
     * Id of the most recently received message, or an empty string when that id is null.
     */
    var messageId = ""

    /**
     * Asks the API for the voicemail record and reads the "apUrl" entry from the response data. It
     * reports (null, 0) to onResult when no string URL is found, or when the download fails. On
     * success, AudioDurationProbe receives onResult, this controller and cdrId.
     */
    suspend fun downloadVoicemail(
        cdrId: Long,
        objectId: String,
        onResult: ((String?, Int) -> Unit)?
    ) {
        val apiService: ApiService = BaseApplication.instance.getNetCommon()
        val resp = apiService.getVoiceMail(
            BaseApplication.instance.userId_2, objectId
        )
        val url = (resp.data as Map<*, *>?)?.get("apUrl")
        if (url !is String) {
            onResult?.invoke(null, 0)
            return
        }
        // The audio is stored under the app's private files directory, which is created on first
        // use.
        val dir = BaseApplication.instance.filesDir.absolutePath + "/voicemail"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // the local file name is derived from the remote URL
        val file = "$dir/" + ByteEncoder.encode(url.toByteArray()) + ".mp3"
        // A failed download reports the same (null, 0) result as a missing URL, so callers cannot
        // tell the two cases apart.
        val callBack: (Throwable) -> Any? = { onResult?.invoke(null, 0) }
        apiService.downloadFileToDisk(
            url,
            file,
            callBack,
            IgnoredTripleAction,
            AudioDurationProbe(onResult, this, cdrId)
        )
    }

    /**
     * Drops invites sent by the current user. A push-delivered invite that arrives before the
     * connection reaches LOGIN_END is handed to delayedNotify on the IO dispatcher and returns
     * before any state changes. Otherwise it records the session, builds the CallInfo for the call
     * and runs the two-phase joiningCall step.
     */
    fun handleIncomingCall(
        context: Context,
        callInviteMsg: ALCallSignalMessage
    ) {
        val json = GsonUtils.toJson(callInviteMsg)
        // Makes sure a holder exists before the non-null read below. A newly created holder starts
        // as CONNECT_DIS, so a push received before any connection state exists takes the delayed
        // path.
        if (ConnectionStateHolder.instance == null) {
            val stateHolder = ConnectionStateHolder()
            stateHolder.state = ConnectionStatus.CONNECT_DIS
            ConnectionStateHolder.instance = stateHolder
        }
        Logger2.debug("incomingCall ==> $json==${ConnectionStateHolder.instance!!.state}")
        EventRouter.instance.trackSimpleEvent(
            "incoming_call_receive", mapOf("msg" to json)
        )
        if (callInviteMsg.senderId == BaseApplication.instance.user.userId) {
            Logger2.debug("incomingCall ==> senderId == userId ")
            return
        }
        // Only push-delivered invites are gated on the login state; invites that arrive over the
        // live connection go straight on.
        if (callInviteMsg.fromPush) {
            if (ConnectionStateHolder.instance == null) {
                val stateHolder = ConnectionStateHolder()
                stateHolder.state = ConnectionStatus.CONNECT_DIS
                ConnectionStateHolder.instance = stateHolder
            }
            Logger2.debug("incomingCall ==> fromPush ${ConnectionStateHolder.instance!!.state}")
            if (ConnectionStateHolder.instance == null) {
                val stateHolder = ConnectionStateHolder()
                stateHolder.state = ConnectionStatus.CONNECT_DIS
                ConnectionStateHolder.instance = stateHolder
            }
            if (ConnectionStateHolder.instance!!.state != ConnectionStatus.LOGIN_END) {
                CoroutineScope(Dispatchers.IO).launch { delayedNotify(this@CallController, context, callInviteMsg) }
                return
            }
        }
        // Any invite that reaches this point resets lastSessionId and overwrites the session
        // fields of any earlier call.
        lastSessionId = 0
        conversationUserId = callInviteMsg.conversationUserId
        sessionId = callInviteMsg.sessionId
        // A zero session id falls back to the channel id parsed as a Long; toLong throws
        // NumberFormatException if that id is not numeric.
        if (sessionId == 0L) {
            sessionId = callInviteMsg.GetAgoraChannelId().toLong()
        }
        val localPhoneNumber = callInviteMsg.callInviteLocalNumber
        val remotePhone = callInviteMsg.callInviteRemoteNumber
        val localCallNumber = aiChatService.formatNumber(localPhoneNumber, true)
        // These two values come from the remote number, not the local one, and fill the first two
        // CallInfo positions.
        val localNumber = PhoneNumberUtils2.getNationalNumber(remotePhone).toString()
        val localCountryCode = PhoneNumberUtils2.findCountryCode(remotePhone).toString()
        // A missing uid is treated as "0".
        val localUid = (callInviteMsg.GetAgoraUid() ?: "0").toLong()
        val agoraToken = callInviteMsg.GetAgoraAppToken()
        val channelName = callInviteMsg.GetAgoraChannelId()
        val voiceMailOn = callInviteMsg.isVoicemailEnable
        val sid = sessionId
        val processFlag = callInviteMsg.newProcessFlag
        val pacProxyUid = callInviteMsg.agoraPacProxyUid
        val callInfo = CallInfo(
            localNumber,
            localCountryCode,
            localCallNumber,
            "",
            channelName,
            localUid,
            agoraToken,
            null,
            null,
            0,
            1,
            1,
            0.0,
            voiceMailOn,
            0,
            null,
            0.0,
            0.0,
            0.0,
            null,
            null,
            sid,
            false,
            newProcessFlag = processFlag,
            agoraPacProxyUid = pacProxyUid
        )
        currentCallInfo = callInfo
        // copy() gives a separate instance, so clearing currentCallInfo in sendCallEndSignal still
        // leaves the snapshot in place.
        savedCallInfo = callInfo.copy()
        // Example: invite A arrives with joiningCall false, so the 578 message is sent and
        // joiningCall becomes true. Invite B then shows a notification for B's remote number and
        // resets joiningCall to false.
        if (!joiningCall) {
            Logger2.log("incomingCall==> startJoiningCall ${callInviteMsg.msgId}## ")
            val ask = ALAskMeCallMessage()
            ask.msgId = PCP.getInstance().nextMsgId().toString()
            ask.msgType = 578
            ask.conversationUserId = conversationUserId
            ask.senderId = BaseApplication.instance.user.userId
            ask.isGroupChat = false
            ask.sessionId = sessionId
            PCP.getInstance().sendMessage(ask)
            joiningCall = true
        } else if (joiningCall) {
            Logger2.log("incomingCall==> JoiningCall ${callInviteMsg.msgId}## ")
            CoroutineScope(Dispatchers.IO).launch { notifyIncomingCall(this@CallController, context, remotePhone) }
            joiningCall = false
        }
    }

    /**
     * True only while the calling page is open and the current call's callType is 2 or 3.
     */
    fun isInCall(): Boolean =
        BaseApplication.instance.openCallingPage &&
                ((currentCallInfo != null && currentCallInfo!!.callType == 3) ||
                        (currentCallInfo != null && currentCallInfo!!.callType == 2))

    /**
     * Records the message id first, then dispatches on msgType; types not listed here are ignored.
     * The typed branches check the message class with 'is' and skip messages of any other class,
     * except type 515, which acts whatever the class.
     */
    fun onMessageReceived(context: Context, msg: ALMessage) {
        messageId = msg.msgId ?: ""
        when (msg.msgType) {
            2401 -> {
                if (msg is ALInboundCallForwardNotificationMessage) {
                    Logger2.debug("ALInboundCallForwardNotificationMessage:${GsonUtils.toJson(msg)}")
                    val localNumber =
                        PhoneNumberUtils2.getNationalNumber(msg.privateNumber).toString()
                    val localCountryCode = PhoneNumberUtils2.findCountryCode(msg.privateNumber).toString()
                    val remoteNumber =
                        PhoneNumberUtils2.getNationalNumber(msg.callerNumber).toString()
                    val remoteCountryCode = PhoneNumberUtils2.findCountryCode(msg.callerNumber).toString()
                    // Both branches give sessionId, so the forward record always uses the
                    // controller's current session id.
                    val currentTime = currentCallInfo?.let {
                        sessionId
                    } ?: sessionId
                    // The caller's national number and country code come first, and the private
                    // number is passed as the target; recordForwardNumber then runs on the IO
                    // dispatcher.
                    val callInfo = CallInfo(
                        remoteNumber,
                        remoteCountryCode,
                        localNumber,
                        localCountryCode,
                        sessionId = currentTime
                    )
                    CoroutineScope(Dispatchers.IO).launch { recordForwardNumber(callInfo, this@CallController, msg) }
                }
            }

            592 -> {
                // The notification names the caller before any processing. The stored CallInfo
                // puts the caller first and the private number as target, with the session id
                // taken from the message.
                if (msg is ALVoiceMailRecordNotifyMessage) {
                    val localNumber = msg.getmPrivateNumber()
                    val remoteNumber = msg.getmCallerNumber()
                    NotificationSender.sendNotification(
                        context,
                        appModule.getMainIntent(context),
                        context.getString(R.string.app_name),
                        context.getString(
                            R.string.is_voicemail_you,
                            remoteNumber
                        )
                    )
                    val objectId = msg.getmObjectID()
                    val toNumber = PhoneNumberUtils2.getNationalNumber(localNumber).toString()
                    val toCountryCode = PhoneNumberUtils2.findCountryCode(localNumber).toString()
                    val localCallNumber =
                        PhoneNumberUtils2.getNationalNumber(remoteNumber).toString()
                    val localCountryCode = PhoneNumberUtils2.findCountryCode(remoteNumber).toString()
                    val currentTime = msg.mSessionId
                    val callInfo = CallInfo(
                        localCallNumber,
                        localCountryCode,
                        toNumber,
                        toCountryCode,
                        sessionId = currentTime
                    )
                    CoroutineScope(Dispatchers.IO).launch { processVoicemail(this@CallController, callInfo, objectId, msg) }
                }
            }

            // sessionId is replaced by the message's transactionId before anything else, so the
            // ack below and later messages use it. A non-zero errorCode ends the call through the
            // listener, using the session id stored in currentCallInfo.
            514 -> {
                if (msg is ALPstnCallResultMessage) {
                    sessionId = msg.transactionId
                    if (msg.errorCode != 0) {
                        CallState.callEndCode =
                            CallErrorCode.handlePstnCallReqeustInfoError.value
                        callingController?.onSessionIdChanged(currentCallInfo?.sessionId)
                        return
                    } else {
                        callingController?.let {
                            val viewModel = it.viewModel
                            viewModel.ringPlayer?.resetCallStatus(
                                viewModel,
                                viewModel.callInfo.canOriginVoice()
                            )
                            EventRouter.instance.trackSimpleEvent("call_connected_out", null)
                        }
                        val ack = ALPstnCallResultAckMessage()
                        ack.senderId = BaseApplication.instance.user.userId
                        ack.msgId = PCP.getInstance().nextMsgId().toString()
                        ack.conversationUserId = conversationUserId
                        ack.isGroupChat = false
                        ack.sessionId = sessionId
                        ack.transactionId = transactionId
                        PCP.getInstance().sendMessage(ack)
                        callingController?.let {
                            val viewModel = it.viewModel
                            viewModel.statusLive.setValue(3)
                            val recognize = viewModel.speechRecognizer
                            // Only an AICallSpeechRecognize recognizer gets the
                            // SendCallLineCoroutine. It runs in viewModelScope, so it is cancelled
                            // when the view model is cleared.
                            if (recognize is AICallSpeechRecognize) {
                                viewModel.viewModelScope.launch { SendCallLineCoroutine(recognize)() }
                            }
                            viewModel.ringPlayer?.onCallStart(viewModel)
                        }
                    }
                }
            }

            // The call is ended for any message of this type, whatever its class.
            515 -> {
                CallState.callEndCode = CallErrorCode.callEnd.value
                callingController?.onSessionIdChanged(currentCallInfo?.sessionId)
            }

            516 -> {
                // The remaining time is shown both as toast text and in balanceLeftTime.
                if (msg is ALPstnCallBalanceWarningMessage) {
                    callingController?.let {
                        val lefttime = msg.lefttime
                        val viewModel = it.viewModel
                        viewModel.toastTextDn.setValue("onBalanceWaring:$lefttime")
                        viewModel.balanceLeftTime.setValue(lefttime)
                        EventRouter.instance.trackSimpleEvent("call_low_balance_warning", null)
                    }
                }
            }

            // Ignored unless a call is active. On error it records handleCallApplyInfoError; it
            // marks the call finished only when the status was 1, then sets the status to 4. On
            // success it sends a call signal of type 1 to pacUserId, built from the current
            // CallInfo, and starts the ring session and the outbound voice.
            513 -> {
                currentCallInfo?.let {
                    if (msg is ALPstnCallRequestResponseMessage) {
                        EventRouter.instance.trackSimpleEvent("PSTN_CALL_INVITE(513):${msg.msgId}--${msg.errorCode}", null)
                        if (msg.errorCode != 0) {
                            CallState.callEndCode =
                                CallErrorCode.handleCallApplyInfoError.value
                            callingController?.let {
                                val viewModel = it.viewModel
                                if (viewModel.statusLive.value == 1) {
                                    viewModel.isCallFinished = true
                                }
                                viewModel.statusLive.setValue(4)
                            }
                        } else {
                            // The local value hides the property and gives a non-null reference
                            // that stays fixed for the rest of this branch.
                            val currentCallInfo = currentCallInfo!!
                            val callerNumber = msg.pacUserId
                            val currentUser = BaseApplication.instance.user
                            val voiceMailMsg = ALCallSignalMessage()
                            // Storing pacUserId here means the later acks and end signals are
                            // addressed to the same conversation.
                            conversationUserId = callerNumber.toString()
                            voiceMailMsg.msgId = PCP.getInstance().nextMsgId().toString()
                            voiceMailMsg.senderId = currentUser.userId
                            voiceMailMsg.callSignalType = 1
                            voiceMailMsg.setCallerPhoneNumber(currentCallInfo.callerPhoneNumber)
                            voiceMailMsg.setTargetPhoneNumber(currentCallInfo.targetPhoneNumber)
                            voiceMailMsg.conversationUserId = callerNumber.toString()
                            voiceMailMsg.deviceId = BaseApplication.instance.getAppKey()
                            voiceMailMsg.SetAgoraAppToken(currentCallInfo.token)
                            voiceMailMsg.SetAgoraFlag(1)
                            voiceMailMsg.SetAgoraUid(currentCallInfo.uid.toString())
                            voiceMailMsg.SetAgoraChannelId(currentCallInfo.channelName)
                            voiceMailMsg.newProcessFlag = currentCallInfo.newProcessFlag
                            PCP.getInstance().sendMessage(voiceMailMsg)
                            EventRouter.instance.trackSimpleEvent("CALL_INVITE:${voiceMailMsg.msgId}", null)
                            callingController?.let {
                                val viewModel = it.viewModel
                                viewModel.ringPlayer?.startCallSession(viewModel)
                                viewModel.isCallConnected = true
                                viewModel.viewModelScope.launch { viewModel.playOutboundVoice() }
                            }
                        }
                    }
                }
            }

            // The ring ack is sent whatever the message class, and it reuses the stored sessionId
            // and transactionId.
            520 -> {
                val isPstn = msg is ALPstnCallRingNotificationMessage
                callingController?.let {
                    val viewModel = it.viewModel
                    viewModel.ringPlayer?.resetCallStatus(viewModel, viewModel.callInfo.canOriginVoice())
                }
                val ack = ALPstnCallRingNotificationAckMessage()
                ack.senderId = BaseApplication.instance.user.userId
                ack.conversationUserId = conversationUserId
                ack.msgId = PCP.getInstance().nextMsgId().toString()
                ack.isGroupChat = false
                ack.sessionId = sessionId
                ack.transactionId = transactionId
                PCP.getInstance().sendMessage(ack)
            }

            // Handles call signal types 1, 6, 7 and 5; any other signal type is ignored.
            8 -> {
                Logger2.log("onMessageIn==>callSignalType：${(msg as ALCallSignalMessage).callSignalType}")
                when (msg.callSignalType) {
                    1 -> {
                        try {
                            // A non-zero value means the phone's own call state is not
                            // CALL_STATE_IDLE. In that case the app call is ended through the
                            // listener and the invite is not handled. If reading the state throws,
                            // the exception is logged and handling continues with the in-app busy
                            // check.
                            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                                    as TelephonyManager
                            if (telephonyManager.callState != 0) {
                                CallState.callEndCode =
                                    CallErrorCode.declineCallAfterAnswerCall.value
                                callingController?.onSessionIdChanged(msg.sessionId)
                                return
                            }
                        } catch (e: Exception) {
                            Logger2.error(e)
                        }
                        // If a call is already in progress in the app, the invite is rejected with
                        // signal type 23, addressed to that invite, and the current call's state
                        // is left unchanged.
                        if (isInCall()) {
                            Logger2.debug("incomingCall ==> isCalling （${currentCallInfo?.callType}） ")
                            CallState.callEndCode =
                                CallErrorCode.declineCallAfterAnswerCall.value
                            sendCallEndSignal(msg)
                        } else {
                            handleIncomingCall(context, msg)
                        }
                    }

                    // Each remote end signal maps to its own end code, and the listener receives
                    // the session id from the message rather than the stored one.
                    6 -> {
                        CallState.callEndCode = CallErrorCode.callCannel.value
                        callingController?.onSessionIdChanged(msg.sessionId)
                    }

                    7 -> {
                        CallState.callEndCode = CallErrorCode.callEnd.value
                        callingController?.onSessionIdChanged(msg.sessionId)
                    }

                    5 -> {
                        CallState.callEndCode =
                            CallErrorCode.receiveCallDecline.value
                        callingController?.onSessionIdChanged(msg.sessionId)
                    }
                }
            }
        }
    }

    /**
     * Type 2 sends a voicemail pickup of message type 593 for the current session. Any other type
     * sends call signal 4 with the call's numbers, token, uid and channel. Type 1 sets bit 0 of
     * flag2; other types clear that bit only when voicemail is enabled. For example, flag2 5 stays
     * 5 for type 1 and becomes 4 when the bit is cleared.
     */
    fun sendCallAction(type: Int) {
        if (type == 2) {
            val pickupMsg = ALVoiceMailPickupCallMessage(sessionId)
            pickupMsg.conversationUserId = conversationUserId
            pickupMsg.isGroupChat = false
            pickupMsg.msgType = 593
            pickupMsg.msgId = PCP.getInstance().nextMsgId().toString()
            pickupMsg.senderId = BaseApplication.instance.user.userId
            PCP.getInstance().sendMessage(pickupMsg)
        } else {
            val msg = ALCallSignalMessage()
            msg.conversationUserId = conversationUserId
            msg.senderId = BaseApplication.instance.user.userId
            msg.isGroupChat = false
            msg.callSignalType = 4
            msg.msgId = PCP.getInstance().nextMsgId().toString()
            msg.sessionId = sessionId

            // Falls back to the snapshot after currentCallInfo has been cleared. If both are null,
            // nothing is sent; the pickup branch above does not need call info.
            var callInfo = currentCallInfo
            if (callInfo == null) {
                callInfo = savedCallInfo ?: return
            }

            // bit 0 of flag2 marks the call as routed to voicemail
            if (type == 1) {
                msg.flag2 = msg.flag2 or 1
            } else if (callInfo.isVoicemailEnable) {
                msg.flag2 = msg.flag2 and 1.inv()
            }
            msg.setCallerPhoneNumber(callInfo.callerPhoneNumber)
            msg.setTargetPhoneNumber(callInfo.targetPhoneNumber)
            msg.deviceId = BaseApplication.instance.getAppKey()
            msg.SetAgoraAppToken(callInfo.token)
            msg.SetAgoraFlag(1)
            msg.SetAgoraUid(callInfo.uid.toString())
            msg.SetAgoraChannelId(callInfo.channelName)
            PCP.getInstance().sendMessage(msg)
        }
    }

    /**
     * The caller's Int is copied as turnOnTranslate into a message of type 613 for the current
     * session and conversation.
     */
    fun sendTranslateToggle(enable: Int) {
        val msg = ALUpdateRateMessage()
        msg.msgId = PCP.getInstance().nextMsgId().toString()
        msg.msgType = 613
        msg.conversationUserId = conversationUserId
        msg.senderId = BaseApplication.instance.user.userId
        msg.isGroupChat = false
        msg.sessionId = sessionId
        msg.turnOnTranslate = enable
        PCP.getInstance().sendMessage(msg)
    }

    /**
     * Sends call signal 21, built from the current call's numbers and channel, and does nothing
     * when there is no current call.
     */
    fun sendCallStateSignal() {
        currentCallInfo?.let {
            val msg = ALCallSignalMessage()
            msg.conversationUserId = conversationUserId
            msg.senderId = BaseApplication.instance.user.userId
            msg.isGroupChat = false
            msg.callSignalType = 21
            msg.msgId = PCP.getInstance().nextMsgId().toString()
            msg.setCallerPhoneNumber(it.callerPhoneNumber)
            msg.setTargetPhoneNumber(it.targetPhoneNumber)
            msg.deviceId = BaseApplication.instance.getAppKey()
            msg.SetAgoraAppToken(it.token)
            msg.SetAgoraFlag(1)
            msg.SetAgoraUid(it.uid.toString())
            msg.SetAgoraChannelId(it.channelName)
            PCP.getInstance().sendMessage(msg)
        }
    }

    companion object {
        /**
         * The double-checked locking in shared() relies on this field being volatile. Because it
         * is a public var, assigning it directly replaces the instance that shared() returns.
         */
        @Volatile
        var instance: CallController? = null

        /** The one controller: native call signals and pushes are handed to it. */
        @JvmStatic
        fun shared(): CallController =
            instance ?: synchronized(this) { instance ?: CallController().also { instance = it } }
    }
}
