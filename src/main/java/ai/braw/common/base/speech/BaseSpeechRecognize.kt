/*
 * Decodes JSON messages from an RTC data stream, acknowledges and filters them, and routes each
 * message code to abstract hooks that subclasses implement for recognition, translation, TTS, DTMF
 * and other events. initSR must run before any message arrives, because it sets the view model and
 * the OnRecognize adapter that forwards recognizer events to those hooks. All outgoing traffic
 * goes through the abstract sendMessage. Several senders resend every 500 ms until onStreamMessage
 * sets a matching flag (speechConfiged, callLine, code301) from an ACK or PGS_USER message. Once
 * callEnd has run, every later stream message is dropped.
 */
package ai.braw.common.base.speech

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.logging2.Logger2
import app.util.GsonUtils
import java.nio.charset.StandardCharsets

/**
 * 实时语音识别抽象。
 */
abstract class BaseSpeechRecognize : ISpeechRecognize {
    val showDuration: Boolean = false
    /**
     * Zero means no data stream exists yet; startSR creates one only in that case.
     */
    var dataStreamId: Int = 0

    var remoteUid: String? = ""
    var localUid: String? = ""
    var remoteProxyUid: String? = ""

    /**
     * When 1, every incoming message other than ACK or USER_ACK is answered with a USER_ACK, and
     * latency probes are echoed back; any other value turns both off.
     */
    var openAsk: Int = 1

    var localAudioEnable = 1

    abstract val speechConfig: ai.braw.aicall.help.SpeechConfig?

    var isOPenSpeechTranslation = false

    /**
     * Only callEnd sets this, and only to true, so after that call onStreamMessage ignores all
     * input.
     */
    private var isCallEnd = false

    var DTMFSessionId: String? = null

    lateinit var baseViewModel: BaseViewModel

    lateinit var onRecognize: OnRecognize

    /**
     * Passes the text through unchanged; textToTTS sends its result as originalText.
     */
    fun fullSSML(text: String): String{
        return text
    }

    /**
     * Always returns 0, which textToTTS sends as the useSSML field.
     */
    fun useSSML(text: String): Int {
        return 0
    }

    override fun callEnd() {
        isCallEnd = true
    }

    abstract override suspend fun changeConfig(speechConfig: Any?, reTry: Int)

    /**
     * Must complete before onStreamMessage or onUserJoin runs, since both use the lateinit
     * onRecognize and baseViewModel set here.
     */
    override suspend fun initSR(vm: BaseViewModel) {
        baseViewModel = vm
        onRecognize = object : OnRecognize {

            override fun asrRecognizing(recognizing: String, resultId: String, type: Int, msAsrDuration: Long, timestamp: Long?, isAutoReply: Int, info: RemoteStreamMessage) {

                if (recognizing.isEmpty()) {
                    return
                }
                // Reports ASR time relative to firstAsrDuration, e.g. msAsrDuration 1500 with
                // firstAsrDuration 400 gives 1100; empty partial text is dropped before this
                // point.
                val durationFirst = msAsrDuration - firstAsrDuration
                setRecognizing(
                    type,
                    resultId,
                    recognizing,
                    msAsrDuration = durationFirst,
                    timestamp = timestamp,
                    info = info,
                    isAutoReply = isAutoReply,
                )
            }

            override fun tranRecognizing(recognizing: String, resultId: String, type: Int, info: RemoteStreamMessage) {
                setTranRecognizing(
                    type,
                    resultId,
                    recognizing,
                    info
                )
            }

            override fun asrRecognized(recognized: String?, resultId: String, type: Int) {
                // A final ASR result resets the offset, so the next utterance's partial durations
                // are measured from zero again.
                firstAsrDuration = 0
                setRecognized(type, resultId, recognized)
            }

            override fun tranRecognized(recognized: String?, resultId: String, type: Int) {
                setTranRecognized(type, resultId, recognized)
            }

            override fun remoteTtsVoiceStart(resultId: String, text: String?) {
                setRemoteTtsVoiceStart(resultId, text)
            }

            override fun ttsVoiceStart(resultId: String, type: Int) {
                setLocalTtsVoiceStart(resultId)
            }

            override fun remoteTtsVoiceFinish(resultId: String) {
                setRemoteTtsVoiceFinish(resultId)
            }

            override fun ttsVoiceFinish(resultId: String, type: Int) {
                setLocalTtsVoiceFinish(resultId)
            }

            override fun onReceiveIntentMessage(remoteMessage: RemoteStreamMessage) {
                onReceivePushIntentMessage(remoteMessage)
            }
        }
    }

    /**
     * changeConfig() runs on every start, whether or not a stream had to be created first.
     */
    override suspend fun startSR(sendConfig: Boolean) {
        if (dataStreamId == 0) {
            createDataStream()
        }
        changeConfig()
    }

    override fun stopSR() {
    }

    override suspend fun textToTTS(
        callTranscript: AICallTranscript,
        type: Int,
        needTranslate: Boolean?,
        transText: String?,
        readDataStart: ((String) -> Unit)?,
        readDataFinish: ((String) -> Unit)?,
        isAutoReply: Boolean, // 是否是自动回复
        infoType: String?,
        extraMap: Map<String, String>?
    ) {
        // Prefers the transcript's translation and falls back to its original text.
        val text = callTranscript.translate ?: callTranscript.text
        val data = mutableMapOf<String, Any?>(
            "originalText" to fullSSML(text),
            "needTranslate" to if (needTranslate == true) 1 else 0,
            "useSSML" to useSSML(text),
            "transText" to transText,
            "isAutoReply" to if (isAutoReply) 1 else 0,
            "infoType" to infoType,
        )
        // extraMap is merged last, so any key it shares with the fixed fields replaces that field;
        // for example an extraMap entry "infoType" to "x" overrides the infoType argument.
        if (!extraMap.isNullOrEmpty()) {
            data.putAll(extraMap)
        }
        sendMessage(
            LocalStreamMessage(
                MessageCodeEnum.MANUAL_INPUT_TTS.code,
                data.toJson()
            )
        )
    }

    /**
     * Resends PGS_USER every 500 ms until a PGS_USER message from the other side sets code301; the
     * recursion ends only at that point.
     */
    private suspend fun send301() {
        sendMessage(LocalStreamMessage(MessageCodeEnum.PGS_USER.code, ""),)
        delay(500)
        if (!code301) send301()
    }

    /**
     * Sends the speech config under the ack key "CallLine" and repeats every 500 ms until an ACK
     * whose messageId starts with "CallLine" and has status 1 sets callLine.
     */
    suspend fun sendCallLine(needTrueCallBegin: Boolean = true) {
        localAudioEnable = 1

        sendMessage(
            LocalStreamMessage(
                MessageCodeEnum.SPEECH_CONFIG.code,
                speechConfig.toJson()
            ), "CallLine"
        )

        delay(500)
        if (!callLine) sendCallLine(needTrueCallBegin = false)
    }

    /**
     * Sends KEEP_ALIVE every 30 seconds for as long as the launching coroutine is alive; it is
     * started from onUserJoin after send301 returns.
     */
    private suspend fun sendKeepAlive() {
        delay(30000)
        sendMessage(LocalStreamMessage(MessageCodeEnum.KEEP_ALIVE.code))
        sendKeepAlive()
    }

    /**
     * Maps close-room reason keys to string resources; several keys share one resource, e.g. every
     * no-balance or no-plan reason shows the same text.
     */
    val closeRoomReasonString = mapOf(
        "unknown" to R.string.close_room_reason_unknown,
        "user_no_balance" to R.string.close_room_reason_user_no_balance,
        "try_free_no_time" to R.string.close_room_reason_user_no_balance,
        "call_free_no_time" to R.string.close_room_reason_user_no_balance,
        "caller_leave" to R.string.close_room_reason_unknown,
        "callee_leave_timeout" to R.string.close_room_reason_unknown,
        "user_no_plan" to R.string.close_room_reason_user_no_balance,
        "heartbeat_timeout" to R.string.close_room_reason_audio_time_timeout,
        "asr_text_timeout" to R.string.close_room_reason_audio_time_timeout,
        "audio_time_timeout" to R.string.close_room_reason_audio_time_timeout,
    )

    /**
     * Set by an ACK for SPEECH_CONFIG with status 1; sendSpeechConfig keeps resending until it
     * becomes true.
     */
    private var speechConfiged = false

    var lastRemoteWorkSize: Int = 0
    var lastRemoteItem: AICallTranscript? = null

    var hasTTS = false
    var hasTTSRemote = false

    /**
     * Entry point for raw data-stream bytes, decoded as UTF-8 JSON into a RemoteStreamMessage;
     * null data or JSON that fails to parse is dropped without further effect.
     */
    fun onStreamMessage(uid: String?, streamId: Int, data: ByteArray?) {
        if (data == null) return
        if (isCallEnd) {
            return
        }
        val message = String(data, StandardCharsets.UTF_8)
        if (BaseApplication.instance.isDN()) {
            Logger2.log("onStreamMessage==>(uid:$uid)$message")
        }

        // Gson errors are caught and turned into null, so malformed payloads end processing at the
        // next check.
        val remoteMessage = try {
            GsonUtils.gson.fromJson(message, RemoteStreamMessage::class.java)
        } catch (e: Exception) {
            null
        }

        if (remoteMessage == null) return
        // The acknowledgement is sent before the recipient check below, so messages addressed to
        // other users are still acknowledged.
        if (openAsk == 1 && remoteMessage.messageCode != MessageCodeEnum.ACK.code && remoteMessage.messageCode != MessageCodeEnum.USER_ACK.code) {
            sendMessage(
                LocalStreamMessage(
                    MessageCodeEnum.USER_ACK.code,
                    mapOf("messageId" to remoteMessage.messageId).toJson(),
                )
            )
        }

        // Latency probes are answered and returned before the recipient filter, so they are echoed
        // whatever their toUserIdList holds.
        if (openAsk == 1 && remoteMessage.messageCode == MessageCodeEnum.COUNT_RTC_LATENCY.code) {
            if (remoteMessage.message == null) return
            val rtcLatencyData = try {
                GsonUtils.gson.fromJson(remoteMessage.message, RtcLatencyData::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            // Stamps the local receive time into the probe and sends it back only to the probe's
            // appSendToUserId.
            rtcLatencyData.appRecvTime = System.currentTimeMillis()
            sendMessage(
                LocalStreamMessage(
                    MessageCodeEnum.COUNT_RTC_LATENCY.code,
                    rtcLatencyData.toJson()
                ),
                toUserId = rtcLatencyData.appSendToUserId
            )
            return
        }

        // 只处理发给本端的消息
        val localUid = localUid
        // An empty or null localUid lets every message through; otherwise a null toUserIdList or
        // one lacking localUid drops the message.
        if (!localUid.isNullOrEmpty() && remoteMessage.toUserIdList?.contains(localUid) != true) {
            return
        }

        // 上行为 2，下行为 1
        val type = if (remoteMessage.isUpStream == 1) 2 else 1

        // Each message code goes to exactly one branch; codes not listed fall through to
        // otherMessage.
        when (remoteMessage.messageCode) {
            MessageCodeEnum.ASR.code -> {
                onRecognize.asrRecognizing(
                    remoteMessage.message ?: "", remoteMessage.sessionId,
                    type, remoteMessage.duration, remoteMessage.timestamp, remoteMessage.isAutoReply, remoteMessage
                )
            }
            MessageCodeEnum.TRANSLATE.code -> {
                onRecognize.tranRecognizing(
                    remoteMessage.message ?: "", remoteMessage.sessionId,
                    type, remoteMessage
                )
            }
            MessageCodeEnum.AUDIO_STATUS.code -> {
                when (remoteMessage.status) {
                    AudioStatusEnum.RECOGNIZED.code -> {
                        onRecognize.asrRecognized(
                            remoteMessage.message,
                            remoteMessage.sessionId,
                            type
                        )
                    }
                    AudioStatusEnum.TRANSLATED.code -> {
                        tranRecognizedTimeLast = remoteMessage.timestamp
                        onRecognize.tranRecognized(
                            remoteMessage.message,
                            remoteMessage.sessionId,
                            type
                        )
                    }
                    AudioStatusEnum.TTS.code -> {
                        // Upstream (type 2) TTS starts are treated as local playback and set
                        // hasTTS; downstream starts go to the remote callback with the message
                        // text and set hasTTSRemote.
                        if (type == 2) {
                            onRecognize.ttsVoiceStart(remoteMessage.sessionId, type)
                            hasTTS = true
                        } else {
                            onRecognize.remoteTtsVoiceStart(remoteMessage.sessionId, remoteMessage.message)
                            hasTTSRemote = true
                        }
                    }
                    AudioStatusEnum.TTSED.code -> {
                        // An upstream TTSED only clears hasTTS, and only when a start was seen
                        // first; a downstream TTSED always reports remote finish.
                        if (type == 2 && hasTTS) {
                            hasTTS = false
                        } else if (type == 1) {
                            onRecognize.remoteTtsVoiceFinish(remoteMessage.sessionId)
                            hasTTSRemote = false
                        }
                    }
                    AudioStatusEnum.ASR_RECOGNIZED_TTS_REMOTE.code ->{
                        setRemoteTtsVoiceParagraphFinish(type,remoteMessage)
                    }
                    AudioStatusEnum.ASR_RECOGNIZED_TTS.code ->{
                        setLocalTtsVoiceParagraphFinish(type,remoteMessage)
                    }
                }
            }
            MessageCodeEnum.ACK.code -> {
                Logger2.log("onStreamMessage_ACK==>$"+message)
                // messageId is split on '#', and the first segment names the original request,
                // either a message code as a string or the "CallLine" key passed by sendCallLine.
                val keys = try {
                    remoteMessage.messageId.split("#")
                } catch (e: Exception) {
                    listOf()
                }
                if (keys.isEmpty()) return
                // Each matching branch sets the flag that stops one of the resend loops, or
                // forwards DTMF acks; an ACK for an unlisted key does nothing.
                when (keys[0]) {
                    MessageCodeEnum.MANUAL_INPUT_TTS.code.toString() -> {
                        remoteMessage.status
                    }
                    MessageCodeEnum.SPEECH_CONFIG.code.toString() -> {
                        if(remoteMessage.status == 1)
                            speechConfiged = true
                    }
                    MessageCodeEnum.DTMF_KEY.code.toString() -> {
                        setMeaasgeDtmfInfo(remoteMessage)
                    }
                    MessageCodeEnum.FRONT_SEND_CONFIG_V2.code.toString() -> {
                        changeConfig = true
                    }
                    "CallLine" -> {
                        if (remoteMessage.status == 1) callLine = true
                    }
                }
            }
            // The PGS_USER reply carries the remote user id, unmutes the remote side and sets
            // code301, which ends the send301 loop.
            MessageCodeEnum.PGS_USER.code -> {
                Logger2.log("onStreamMessage_PGS_USER==>$"+message)
                remoteUid = remoteMessage.message
                setPgsMute(false)
                code301 = true

            }
            MessageCodeEnum.TTS_CURRENT_TIME.code -> {
                setMeaasgeTTSTime(type,remoteMessage)
            }
            MessageCodeEnum.TTS_NO_PLAY_TIME.code -> {
                setMeaasgeTTSNoPlayTime(type,remoteMessage)
            }
            MessageCodeEnum.DTMF.code -> {
                setMeaasgeDtmf(remoteMessage)
            }

            MessageCodeEnum.TEXT_TO_VOICE.code -> {
                if(remoteMessage.message!=null){
                    // Missing txtType or hint, or invalid JSON, still opens text input, with both
                    // values empty.
                    try {
                        val jsonObject = JSONObject(remoteMessage.message)
                        val txtType = jsonObject.getString("txtType")
                        val hint = jsonObject.getString("hint")
                        openTextInput(txtType , hint)
                    } catch (e: Exception) {
                        openTextInput("" , "")
                    }
                }

            }

            // The payload is parsed as DTMFAsk; nothing changes unless it yields a non-null lang,
            // and only then is needTimbreEmpty set before switching the remote language.
            MessageCodeEnum.CHANGE_LANGUAGE.code -> {
                Logger2.log("CHANGE_LANGUAGE_PGS_USER==>$"+message)

                val langMessage = remoteMessage.message
                if (langMessage != null){
                    val inputAsk = try {
                        GsonUtils.gson.fromJson(langMessage, DTMFAsk::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if(inputAsk?.lang!=null){
                        needTimbreEmpty = true
                        changeRemoteLang(inputAsk.lang!!)
                    }
                }
            }

            MessageCodeEnum.UP_ASR_CORRECTION.code ->{
                Logger2.log("UP_ASR_CORRECTION==>$"+message)
                // Corrections with no message text are ignored.
                if (remoteMessage.message.isNullOrEmpty()) return
                upASRCorrection(remoteMessage.sessionId, type, remoteMessage)
            }

            // All listed intent-push codes take the same path, through the OnRecognize adapter to
            // onReceivePushIntentMessage.
            MessageCodeEnum.CALLING_INTENT_PUSH_18.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_19.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_20.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_21.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_23.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_24.code,
            MessageCodeEnum.CALLING_INTENT_PUSH_27.code,
            -> {
                Logger2.log("robin", "INTENT RECOGNITION==>$remoteMessage")
                onRecognize.onReceiveIntentMessage(remoteMessage)
            }

            else -> {
                otherMessage(remoteMessage)
            }
        }

    }



    /**
     * Handshake flags set by onStreamMessage and polled by the resend loops; nothing shown here
     * resets them to false.
     */
    var code301 = false
    var callLine = false
    var changeConfig = false
    var needTimbreEmpty = false


    /**
     * Starts the handshake when the joining uid is remoteProxyUid or is null; other users are
     * ignored.
     */
    fun onUserJoin(uid: String?) {
        if (uid == remoteProxyUid || uid==null) {
            // Runs in the view model scope, so both loops stop when that scope is cancelled;
            // keep-alive starts only after send301 finishes, because the two calls run in order.
            baseViewModel.viewModelScope.launch {
                send301()
                sendKeepAlive()
            }
        }
    }

    /**
     * Resends SPEECH_CONFIG under its default key every 500 ms until an ACK with status 1 sets
     * speechConfiged.
     */
    suspend fun sendSpeechConfig() {
        sendMessage(
            LocalStreamMessage(
                MessageCodeEnum.SPEECH_CONFIG.code,
                speechConfig.toJson()
            )
        )
        delay(500)
        if (!speechConfiged) sendSpeechConfig()
    }

    /**
     * key defaults to the message code as a string, and the ACK branch of onStreamMessage matches
     * on that same value; toUserId null leaves addressing to the implementation.
     */
    abstract fun sendMessage(
        message: LocalStreamMessage,
        key: String = message.messageCode.toString(),
        toUserId: String? = null
    )

    abstract suspend fun createDataStream()
    abstract fun setMeaasgeDtmfInfo(remoteMessage: RemoteStreamMessage)
    abstract fun setMeaasgeDtmf(remoteMessage: RemoteStreamMessage)
    abstract fun setMeaasgeTTSTime(type: Int, remoteMessage: RemoteStreamMessage)
    abstract fun setMeaasgeTTSNoPlayTime(type: Int, remoteMessage: RemoteStreamMessage)
    abstract fun setPgsMute(isMute: Boolean)

    abstract fun openTextInput(txtType:String , hint:String)

    abstract fun changeRemoteLang(lang: String)

    abstract fun upASRCorrection(sessionId:String, type: Int, remoteMessage: RemoteStreamMessage)

    abstract fun setRecognizing(
        type: Int,
        resultId: String,
        text: String,
        translate: String? = null,
        finish: Boolean = false,
        holdToSpeakRecognized: Boolean = false,
        jString: String? = null,
        msAsrDuration: Long = 0,
        timestamp: Long? = null,
        info: RemoteStreamMessage,
        isAutoReply: Int,
    )
    abstract fun setTranRecognizing(
        type: Int,
        sessionId: String,
        recognizing: String,
        remoteMessage: RemoteStreamMessage,
    )
    abstract fun setRecognized(
        type: Int,
        sessionId: String,
        recognized: String?
    )
    abstract fun setTranRecognized(
        type: Int,
        sessionId: String,
        recognized: String?
    )
    abstract fun setRemoteTtsVoiceStart(
        sessionId: String,
        text:String?
    )
    abstract fun setLocalTtsVoiceStart(
        sessionId: String
    )
    abstract fun setRemoteTtsVoiceFinish(
        sessionId: String
    )
    abstract fun setLocalTtsVoiceFinish(
        sessionId: String
    )

    abstract fun setRemoteTtsVoiceParagraphFinish(
        type: Int,
        remoteMessage: RemoteStreamMessage,
    )
    abstract fun setLocalTtsVoiceParagraphFinish(
        type: Int,
        remoteMessage: RemoteStreamMessage,
    )

    var ttsingItemIdMap = ArrayList<TtsPlayStartInfo>()
    var ttsCurrentTimeLast = ""
    var tranRecognizedTimeLast = 0L
    /**
     * Subtracted from every partial ASR duration and reset to zero on each final ASR result.
     */
    var firstAsrDuration: Long = 0

    abstract fun onReceivePushIntentMessage(remoteMessage: RemoteStreamMessage)

    abstract fun otherMessage(remoteMessage:RemoteStreamMessage)

    override suspend fun autoLocalTts(
        value: AICallTranscript,
        text: String,
        asr: String,
        isFinish: Boolean
    ) {

    }

    var localStreamMessageId = 0
}
