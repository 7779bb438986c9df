package ai.braw.aicall.ui

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.aicall.help.SpeechConfig
import ai.braw.aicall.model.AICallApplyNumberInfo
import ai.braw.aicall.model.CallApplyReq
import app.util.getAppKey
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.ISpeechRecognize
import ai.braw.common.model.GptTransStreamRes
import ai.braw.common.model.IntentRecognitionRes
import ai.braw.common.model.ShowCallQualityConfig
import ai.braw.common.model.TransLanModel
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CallAiService
import api.CallService
import app.aicall.ui.CallAiDialogFragment
import app.analytics.EventRouter
import app.callbacks2.AgoraAudioEngine
import app.callbacks2.CallAudioController
import app.callbacks2.LiveKitAudioController
import app.logging2.Logger2
import app.network3.ApiService
import call.ActiveCallSession
import com.aiphone.secondphonenumber.R
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The AI call screen's view model (CallingActivity, its transcript dialog and the split-out call
 * pieces of app/aicall/ui and app/callbacks2). The call runs through a [CallAudioController]
 * (LiveKit room or Agora engine) that those pieces attach; this class holds the call's state and
 * duration, the live data the screen observes, mute/speaker, DTMF, translation, and finishing the
 * call: its record and transcripts go to the call database.
 *
 * (ai/braw/aicall/ui/CallingViewModel.kt holds another version of this class, built on a PSTN
 * engine that is not part of the tree; it stays out of the build.)
 */
class CallingViewModel(
    commonService: ApiService,
    private val callService: CallService,
    callAiService: CallAiService,
    override val callDao: CallDao
) : CallAiViewModel(callDao, commonService, callAiService, true) {

    // ---- the call, its state and duration ----------------------------------------------------

    /** Call state: the call type at start (1 incoming, 2 outgoing), 3 connected, 4 ended. */
    val callStateLive = MutableLiveData(0)
    /** The audio room's state: 1 joining (connecting), 3 connected, 4 left/ended. */
    @JvmField val callState = MutableLiveData(0)
    @JvmField val callStatus = MutableLiveData(0)
    /** Seconds since the call connected; -1 when the call never connected. */
    val currentCallDurationLive = MutableLiveData(0)
    /** Same seconds as the recognizer counts them; saved as the record's duration. */
    val durationLive = MutableLiveData(0)
    val durationTimerLive = MutableLiveData(false)
    @JvmField val callTimerState = MutableLiveData(0)
    val callAllCostNumberLive = MutableLiveData(0)
    val callApplyResult = MutableLiveData(0)
    @JvmField val callReadyLive = MutableLiveData(false)
    @JvmField val callMode = MutableLiveData(0)
    val hangupLive = MutableLiveData(false)
    val finishPageLive = MutableLiveData(false)
    val netErrorLive = MutableLiveData(false)
    val refreshError = MutableLiveData(0)
    @JvmField val tabState = MutableLiveData(0)
    /** Seconds of call time left, from the server's low-balance warning (CallController, message 516). */
    @JvmField val balanceLeftTime = MutableLiveData<Int>()
    @JvmField val countState = MutableLiveData(0)
    val statusLive = MutableLiveData(0)
    val hintText = MutableLiveData(0)
    val errorLive = MutableLiveData<Any?>(null)
    val toastLive = MutableLiveData<String?>(null)

    var isFinished = false
    @JvmField var isCallFinished = false
    @JvmField var isCallConnected = false
    var isRoomConnected = false
    /** The call screen is in the background (CallAiFragment sets it). */
    var isPaused = false
    val isViewPaused: Boolean get() = isPaused
    var isViewDestroyed = false
    var qualityShownCount = 0
    val callQualityConfig: ShowCallQualityConfig =
        BaseApplication.instance.appConfig.showCallQuality ?: ShowCallQualityConfig()

    /** The running call's audio: the LiveKit room or the Agora engine. */
    @JvmField var audioController: CallAudioController? = null
    /** The same controller, under the name the room and token tasks use. */
    @JvmField var ringPlayer: CallAudioController? = null
    var audioEngine: AgoraAudioEngine? = null
    /** An [ActiveCallSession] while the room is joined, else null. */
    var callSession: Any? = null

    // ---- the screen --------------------------------------------------------------------------

    val voiceTypeLive = MutableLiveData(0)
    val remoteNameLive = MutableLiveData<String?>(null)
    val avatarLive = MutableLiveData<String?>(null)
    val remoteLanguageLive = MutableLiveData<String?>(null)
    val transLanguageLive = MutableLiveData<String?>(null)
    val keyboardVisibleLive = MutableLiveData(false)
    val hideIncomingLive = MutableLiveData(false)
    val ringtoneLive = MutableLiveData(false)
    val showTranscriptLive = MutableLiveData(false)
    val liveTranscribeLive = MutableLiveData(false)
    @JvmField val liveTranscribe: MutableLiveData<Boolean> = liveTranscribeLive
    /** Assets the controller plays into the call (a map of "assets" and "loop"), or true. */
    @JvmField val intentLive = MutableLiveData<Any?>(null)
    val isSendingLive = MutableLiveData(false)
    val isSpeakingLive = MutableLiveData(false)
    /** True while a wired or Bluetooth output is connected (CallingActivity polls it). */
    val audioDeviceLive = MutableLiveData(false)
    var transcriptDialogFragment: CallAiDialogFragment? = null
    /** The last three transcripts, the context of the GPT translation. */
    val recentTranscripts = java.util.ArrayDeque<AICallTranscript>(3)

    @JvmField val dtmfText = MutableLiveData("")
    @JvmField val speakerOn = MutableLiveData(false)
    @JvmField val recording = MutableLiveData(false)
    @JvmField val muteState = MutableLiveData(false)
    @JvmField val muted = MutableLiveData(false)
    @JvmField val holdToSpeakPressed = MutableLiveData(false)
    @JvmField val autoPlay = MutableLiveData(false)
    val muteOn: MutableLiveData<Boolean> get() = muteState
    /** A recorded TTS file is playing (the voice preview stops it). */
    var playingState = false

    // ---- speech, translation, TTS ------------------------------------------------------------

    var recognizer: ISpeechRecognize? = null
    val speechRecognize: ISpeechRecognize? get() = recognizer
    var remoteLanguageCode: String = "en"
    var localLanguageCode: String = "en"
    val translateLanguage: String? get() = transLanguage
    val translateText: String? get() = transLanguage
    val translateState = MutableLiveData(0)
    @JvmField val gptTransResult = MutableLiveData(GptTransStreamRes())
    @JvmField val ttsLive = MutableLiveData(0)
    val ttsPlayState = MutableLiveData(0)
    val ttsRemainingDuration = MutableLiveData(0L)
    val speaking = MutableLiveData(false)
    val summaryLive = MutableLiveData(false)
    val speechedLiveData = MutableLiveData<AICallTranscript?>(null)
    val aiCallTranscript = MutableLiveData<AICallTranscript?>(null)
    var onAudioAssistantEnd: ((String) -> Unit)? = null
    /** The last speaker-change message of the room (CallAiFragment shows its pre-intent). */
    val pendingTranscripts2 = MutableLiveData<Any?>()
    /** Text-to-speech lines typed by the user: content, start and end times. */
    val pendingTtsItems = ArrayList<MutableMap<String, Any>>()
    val typeToSpeechList: ArrayList<MutableMap<String, Any>> get() = pendingTtsItems
    /** 0 idle, 1 the remote side speaks, 2 the user speaks. */
    val speakingStatus = MutableLiveData(0)
    val config: ai.braw.common.model.AiCallConfig get() = aiCallConfig
    /** The call config the LiveKit controller reads its room options from. */
    @JvmField val liveKitConfig: ai.braw.common.model.AiCallConfig = aiCallConfig
    /** Times of the first recognized speech of each turn. */
    @JvmField val voiceTimeList = ArrayList<Long>()
    private var firstAsrLogged = false
    var resultIndex = 0
    var recognitionRound = 0
    var lastRecognizedTime = 0L
    var lastSpeechTime = 0L
    var s2sStatEnabled = true
    var dtmfCommand: String? = null
    private var firstTtsLogged = false

    // ---- intents -----------------------------------------------------------------------------

    val intentState = MutableLiveData(0)
    var intentResult: IntentRecognitionRes? = null
    var lastIntentResult: IntentRecognitionRes? = null
    var showIntentHint = false
    var inIntentCooldown = false

    /** Saves and lists the call's transcripts (one manager, three names the callers use). */
    @JvmField val sessionManager = TranscriptSessionManager()
    @JvmField val callSessionManager = sessionManager
    val transcriptManager = sessionManager

    val callApi: CallService get() = callService
    /** The API the speech-optimize request goes through (transOptimize). */
    val callRepository: ApiService get() = commonService
    /** The AI call settings of the app config (speechOptimize...). */
    val settings: ai.braw.common.model.AiCallConfig get() = aiCallConfig
    /** The controller that streams the call's audio to the translator. */
    val liveStreamTranslator: CallAudioController? get() = audioController
    /** The user's actions during the call, sent with the speech-optimize request. */
    val dtmfOptions = ArrayList<Map<String, Any?>>()
    val speakerOptions = ArrayList<Map<String, Any?>>()
    val valueState = ValueState()

    /** Mute switches of the call: each with its state, call second and time. */
    class ValueState {
        val valueList = ArrayList<Map<String, Any?>>()
    }
    val commonApi: ApiService get() = commonService

    private var timerStarted = false

    /** The same seconds as [currentCallDurationLive], under the name the finishing job reads. */
    val durationSeconds: MutableLiveData<Int> get() = currentCallDurationLive
    /** The state the transcript sender sets while text is spoken (the same live data as statusLive). */
    val state: MutableLiveData<Int> get() = statusLive
    var isTranslationEnabled = false
    var isSpeaking2 = false
    var ttsStartTime = 0L

    /**
     * Called with the transcript's resultId when AzureSpeechRecognizer starts streaming its TTS
     * audio (skipped for an empty resultId). Null until the call screen sets it.
     */
    var onAudioAssistantStart: ((String) -> Unit)? = null
    val targetTxtLang: String? get() = transLanguage
    val dtmfSendInterval: Int = aiCallConfig.dtmfSendInterval
    /** TTS files waiting to be played, oldest first. */
    val recordFiles = ArrayList<java.io.File>()
    var currentRecordFile: java.io.File? = null
    val playRecordFile = MutableLiveData<java.io.File?>(null)
    private var lastSummaryTime = 0L
    private var lastSummaryCallTime = 0
    private var gptTransStartTime = 0L

    inner class TranscriptSessionManager {
        /** One save of a transcript at a time, so a new line is inserted once. */
        private val saveLock = kotlinx.coroutines.sync.Mutex()

        /** Shows [transcript] in the list and saves it to the call record. */
        fun addTranscript(transcript: AICallTranscript, isSearch: Boolean) {
            transcriptAdapter.setOrAddItem(transcript, isSearch)
            saveTranscript(transcript, isSearch)
        }

        /** Writes [transcript] to the call database under the current record. */
        fun saveTranscript(transcript: AICallTranscript, hasAnalyzed: Boolean) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val record = callRecord?.takeIf { it.id != 0L } ?: run {
                        applyCall()
                        callRecord
                    } ?: return@launch
                    transcript.callRecordId = record.id
                    transcript.sessionId = callInfo.sessionId.toString()
                    saveLock.withLock {
                        if (transcript.id == 0L) {
                            transcript.id = callDao.insertCallTranscript(transcript)
                        } else {
                            callDao.updateCallTranscript(transcript)
                        }
                    }
                } catch (e: Exception) {
                    Logger2.logError(e)
                }
            }
        }
    }

    // ---- controller and call flow ------------------------------------------------------------

    /** Attaches the call's audio controller (both names point at it). */
    fun attachAudioController(controller: CallAudioController?) {
        audioController = controller
        ringPlayer = controller
        if (controller is AgoraAudioEngine) {
            audioEngine = controller
        }
    }

    /** The room reports the call ended (4): the call is finished on the main thread. */
    private val roomStateObserver = androidx.lifecycle.Observer<Int> { state ->
        if (state == 4 && !isCallFinished) {
            hangupLive.value = true
        }
    }

    /** The keypad button (toggleKeypad) shows or hides the call screen's dial pad. */
    private val keypadObserver = androidx.lifecycle.Observer<Int> { state ->
        keyboardVisibleLive.value = state == 1
    }

    init {
        callState.observeForever(roomStateObserver)
        keypadState.observeForever(keypadObserver)
    }

    override fun onCleared() {
        callState.removeObserver(roomStateObserver)
        keypadState.removeObserver(keypadObserver)
        super.onCleared()
    }

    /**
     * The call info carries a room token: the speech recognizer is set up on this view model, the
     * LiveKit room is joined, and once it is (the controller clears its "initiated" flag about a
     * second after connecting) the call counts as connected unless the room reported an end.
     */
    fun onMessage(context: Context) {
        val controller = audioController ?: LiveKitAudioController().also { attachAudioController(it) }
        viewModelScope.launch {
            try {
                if (recognizer == null) {
                    val speech = app.callbacks2.AICallSpeechRecognize()
                    recognizer = speech
                    speechRecognizer = speech
                    speech.initSR(this@CallingViewModel)
                }
                // The room is being joined: state 1 (connecting), which the room's Connected
                // handling (CallRoomEventCollector) waits for to send the speech settings and move to 3.
                if (callState.value != 4) callState.value = 1
                controller.initRoom(context, this@CallingViewModel)
                controller.startCallSession(this@CallingViewModel)
                if (controller is LiveKitAudioController) {
                    while (controller.initiated) {
                        delay(200)
                    }
                }
                if (callState.value != 4) {
                    onRoomConnected()
                }
            } catch (e: Exception) {
                Logger2.logError(e)
                netErrorLive.postValue(true)
            }
        }
    }

    /** The room is joined: the call is connected and its timer starts. */
    fun onRoomConnected() {
        isRoomConnected = true
        isCallConnected = true
        audioController?.let { callSession = ActiveCallSession(it) }
        callStateLive.postValue(3)
        session.CallInfoHolder.getInstance().saveCallInfo(callInfo)
        startDurationTimer()
        viewModelScope.launch { applyCall() }
    }

    private fun startDurationTimer() {
        if (timerStarted) return
        timerStarted = true
        startTime = System.currentTimeMillis()
        durationTimerLive.postValue(true)
        viewModelScope.launch {
            while (!isCallFinished) {
                val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                currentCallDurationLive.value = seconds
                durationLive.value = seconds
                delay(1000)
            }
        }
    }

    /** Ends the call once: hangs up the room, saves the record, leaves the screen. */
    fun finishCall() {
        if (isCallFinished) {
            finishPageLive.postValue(true)
            return
        }
        isCallFinished = true
        endTime = System.currentTimeMillis()
        if (!isCallConnected) {
            currentCallDurationLive.postValue(-1)
            durationLive.postValue(-1)
        }
        callStateLive.postValue(4)
        callState.postValue(4)
        durationTimerLive.postValue(false)
        try {
            speechRecognizer?.callEnd()
            recognizer?.callEnd()
        } catch (e: Exception) {
            Logger2.logError(e)
        }
        (callSession as? ActiveCallSession)?.controller?.disconnect()
        callSession = null
        isRoomConnected = false
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (callInfo.callTypeFinish == -1) {
                    callService.endTestCall(
                        mutableMapOf("channelId" to callInfo.channelName, "transactionId" to callInfo.channelName)
                    )
                }
            } catch (e: Exception) {
                Logger2.logError(e)
            }
            applyCall()
        }
        onCallEnded()
        finishPageLive.postValue(true)
    }

    /** Saves the call record: created on the first call, updated with duration and state after. */
    suspend fun applyCall() {
        withContext(Dispatchers.IO) {
            recordLock.lock()
            try {
                val record = callRecord ?: createCallRecord()
                val duration = durationLive.value ?: 0
                if (duration > 0) {
                    record.duration = duration
                }
                if (record.id == 0L) {
                    record.id = callDao.insertCallRecord(record)
                } else {
                    callDao.updateCallRecord(record)
                }
                callRecord = record
            } catch (e: Exception) {
                Logger2.logError(e)
            } finally {
                recordLock.unlock()
            }
        }
    }

    /** One record per call: applyCall runs one at a time, so the record is inserted once. */
    private val recordLock = kotlinx.coroutines.sync.Mutex()

    /** An incoming call comes back to the screen: its record and transcripts are reloaded. */
    suspend fun restoreCallExt() {
        try {
            val record = callDao.getCallRecordBySessionId(callInfo.sessionId.toString()) ?: return
            callRecord = record
            val list = callDao.getCallTranscriptList(record.id)
            withContext(Dispatchers.Main) {
                for (transcript in list) {
                    transcriptAdapter.setOrAddItem(transcript, false)
                }
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /** Once the screen is gone: the AI chat drops this call and reloads its call-record messages. */
    suspend fun resetAiChat() {
        onAudioAssistantEnd = null
        speechHandler = null
        try {
            java.util.ServiceLoader.load(app.info.IAiChat::class.java).firstOrNull()?.queryAndUpdateCallRecordMessages()
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /** The call's summary, from the transcripts so far. */
    suspend fun requestSummary() = postSummary { callAiService.callSummary(it).data?.summary }

    /** The organization summary (who called, what for), after the pre-intent check. */
    suspend fun requestOrganizationSummary() = postSummary { callAiService.organizationSummary(it).data?.summary }

    /** Asks [fetch] for a summary of the transcripts so far and shows a non-empty one. */
    private suspend fun postSummary(fetch: suspend (ai.braw.aicall.model.SummaryV3Req) -> String?) {
        try {
            val summary = fetch(
                ai.braw.aicall.model.SummaryV3Req(
                    transcriptAdapter.callRecords,
                    callInfo.localLanguage?.name,
                    callInfo.sessionId.toString()
                )
            )
            if (!summary.isNullOrEmpty()) {
                selectedTranscript.postValue(
                    AICallTranscript(callRecordId = callRecord?.id ?: 0L, type = 3, text = summary, data = System.currentTimeMillis())
                )
                summaryLive.postValue(true)
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /** Reports the call's state to the server (a test call is ended instead). */
    suspend fun reportCallState() {
        try {
            if (callInfo.callTypeFinish == -1) {
                callService.endTestCall(
                    mutableMapOf("channelId" to callInfo.channelName, "transactionId" to callInfo.channelName)
                )
                return
            }
            callService.reportCallState(
                BaseApplication.instance.user.userId,
                app.util.AppUtils.getDeviceId(BaseApplication.instance),
                callInfo.channelName,
                (callStateLive.value ?: 0).toString()
            )
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    fun updateCallCost() {
        val minutes = (currentCallDurationLive.value ?: 0) / 60 + 1
        callAllCostNumberLive.postValue(minutes)
    }

    fun fetchSessionDuration() {
        if (startTime != 0L) {
            val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            currentCallDurationLive.postValue(seconds)
        }
    }

    fun showTestError() {
        toastLive.postValue(BaseApplication.instance.getString(R.string.net_error_server))
    }

    // ---- keypad, mute, speaker ---------------------------------------------------------------

    /** A key of the dial pad: shown in the DTMF text and played into the call. */
    fun onDigitPressed(digit: String) {
        dtmfText.postValue((dtmfText.value ?: "") + digit)
        audioController?.playDtmfTone(this, digit)
        dtmfOptions.add(mapOf("content" to digit, "duration" to currentCallDurationLive.value, "time" to System.currentTimeMillis()))
        logEvent("call_keypad_send", linkedMapOf("dtmf" to digit))
    }

    /**
     * What the audio controller asks to play into the call (intentLive's map of "assets" and
     * "loop"): a DTMF tone's asset (DTMF_<key>.wav, DTMF_star, DTMF_pound) goes into the room as
     * the key's DTMF message to the call's agent.
     */
    fun playIntentAssets(request: Map<*, *>) {
        val asset = request["assets"] as? String ?: return
        if (!asset.startsWith("DTMF_")) return
        val key = when (val name = asset.removePrefix("DTMF_").substringBefore('.')) {
            "star" -> "*"
            "pound" -> "#"
            else -> name
        }
        val speech = recognizer as? app.callbacks2.AICallSpeechRecognize ?: return
        viewModelScope.launch { speech.sendDtmfWithRetry(key, uid = callInfo.localLang) }
    }

    /** Sends [codes] as DTMF, one tone each; returns the digits sent. */
    suspend fun sendDtmf(codes: List<String>, isAutoReply: Boolean, phoneNumber: String): String {
        val sent = StringBuilder()
        for (code in codes) {
            audioController?.playDtmfTone(this, code)
            sent.append(code)
            delay(dtmfSendInterval.coerceAtLeast(100).toLong())
        }
        addSimpleTranscript(System.currentTimeMillis().toString(), sent.toString(), isLocal = true)
        return sent.toString()
    }

    fun toggleMute() {
        val mute = muteState.value != true
        muteState.value = mute
        muted.value = mute
        valueState.valueList.add(mapOf("mute" to mute, "duration" to currentCallDurationLive.value, "time" to System.currentTimeMillis()))
        audioController?.muteRecording(this, mute)
    }

    /** The mic button of the translate bar: mutes or unmutes the user's side. */
    fun updateMicStatus() {
        toggleMute()
    }

    /** Opens a window of the call screen; "startResultFragment" is the transcript dialog. */
    fun openWindow(name: String) {
        if (name == "startResultFragment") {
            showTranscriptLive.postValue(true)
        }
    }

    fun toggleSpeakerphone() {
        val on = speakerOn.value != true
        speakerOn.value = on
        speakerOptions.add(mapOf("speakerOn" to on, "duration" to currentCallDurationLive.value, "time" to System.currentTimeMillis()))
        audioController?.setSpeakerphone(this, on)
    }

    fun toggleRecording() {
        val on = recording.value != true
        recording.value = on
        onRecordingChanged(on)
    }

    // ---- translation and transcripts ---------------------------------------------------------

    /** Starts (or restarts) translation into [transLanguage]; "OFF" stops it. */
    fun startTranslation() {
        refreshTranslation()
        isSpeechTranslating.postValue(isTranslationOn())
        pushSpeechConfig()
    }

    /** A joined call sends the recognizer's speech config again (languages, translation). */
    private fun pushSpeechConfig() {
        val speech = recognizer ?: return
        if (!isRoomConnected) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                speech.changeConfig()
            } catch (e: Exception) {
                Logger2.logError(e)
            }
        }
    }

    /** Live transcribe is on: the recognizer starts translating speech. */
    fun startWelnoVel() {
        // CallingActivity calls this again from its observer of liveTranscribeLive: post once.
        if (liveTranscribeLive.value != true) {
            liveTranscribeLive.postValue(true)
        }
        startSpeechTranslation()
        // A joined call sends its speech settings again, now with live transcription on.
        pushSpeechConfig()
    }

    override fun startSpeechTranslation() {
        speechStartTime = System.currentTimeMillis()
        isSpeechTranslating.postValue(true)
    }

    fun speechConfigReset() {
        isSpeechTranslating.postValue(isSpeechTranslationOn())
        updateTransmitHint()
    }

    fun changeLanguage(lang: TransLanModel) {
        if (callInfo.remoteLang == lang.name) {
            return
        }
        remoteLang = lang.name
        remoteLanguageLive.postValue(lang.name)
        remoteLanguageCode = app.util.toLangCode(lang.name)
        startTranslation()
    }

    fun getLanguageText(remote: Boolean): String {
        return getLanguageName(if (remote) callInfo.remoteLanguage else callInfo.localLanguage)
    }

    fun checkText(text: String?): Boolean = !text.isNullOrBlank() && callStateLive.value != 4

    /** A transcript of [type] (1 remote, 2 local) with [resultId]; updated in place when present. */
    fun create(
        type: Int,
        resultId: String,
        text: String,
        sendTs: Long = System.currentTimeMillis(),
        svrTs: Long? = 0L,
        needAi: Boolean = false
    ): AICallTranscript {
        val existing = pendingTranscripts.lastOrNull { it.type == type && it.resultId == resultId } ?: transcriptAdapter.findByResultId(resultId)
        if (existing != null && existing.type == type) {
            existing.text = text
            return existing
        }
        return AICallTranscript(
            callRecordId = callRecord?.id ?: 0L,
            sessionId = callInfo.sessionId.toString(),
            type = type,
            text = text,
            // the line's time: the server's time of the message where it gives one; the call's start is the record's
            data = if (svrTs != null && svrTs > 0L) svrTs else sendTs
        ).also {
            it.resultId = resultId
            it.callTime = callRecord?.data ?: 0L
            // The call's lines, where the recognizer finds a line again by its resultId (its translation,
            // the end of its recognition: AICallSpeechRecognize).
            pendingTranscripts.add(it)
        }
    }

    fun createTranscript(
        type: Int,
        resultId: String,
        text: String,
        translate: String? = null,
        isFinish: Boolean = false,
        timestamp: Long = System.currentTimeMillis(),
        saveTranscript: Boolean = false
    ): AICallTranscript? {
        if (text.isEmpty()) return null
        val transcript = create(type, resultId, text, timestamp)
        if (translate != null) transcript.translate = translate
        transcript.isFinish = isFinish
        if (saveTranscript) {
            sessionManager.saveTranscript(transcript, false)
        }
        return transcript
    }

    fun addSimpleTranscript(resultId: String, text: String, isLocal: Boolean = false): AICallTranscript? {
        val transcript = createTranscript(if (isLocal) 2 else 1, resultId, text, saveTranscript = true) ?: return null
        viewModelScope.launch(Dispatchers.Main) { transcriptAdapter.setOrAddItem(transcript, false) }
        return transcript
    }

    fun addMessage(
        type: Int,
        resultId: String,
        text: String,
        translate: String?,
        isFinish: Boolean,
        save: Boolean
    ): AICallTranscript? {
        val transcript = createTranscript(type, resultId, text, translate, isFinish) ?: return null
        viewModelScope.launch(Dispatchers.Main) { transcriptAdapter.setOrAddItem(transcript, false) }
        if (save) sessionManager.saveTranscript(transcript, false)
        aiCallTranscript.postValue(transcript)
        return transcript
    }

    fun addRecognizedText(resultId: String, text: String, isFinish: Boolean, type: Int, spellType: Any?): AICallTranscript? {
        lastSpeechTime = System.currentTimeMillis()
        return addMessage(type, resultId, text, null, isFinish, isFinish)
    }

    fun applyTranslation(transcript: AICallTranscript, translate: String?, text: String, save: Boolean) {
        transcript.translate = translate
        transcript.translateLanguage = transLanguage
        transcript.text = text
        viewModelScope.launch(Dispatchers.Main) { transcriptAdapter.setOrAddItem(transcript, false) }
        if (save) sessionManager.saveTranscript(transcript, false)
    }

    fun updateTranslation(transcript: AICallTranscript, translate: String?, text: String, save: Boolean) {
        applyTranslation(transcript, translate, text, save)
    }

    fun updateTranscript(transcript: AICallTranscript, translate: String, asr: String, save: Boolean) {
        transcript.gptTranLast = translate
        transcript.gptTranLastAsr = asr
        applyTranslation(transcript, translate, transcript.text, save)
    }

    /** Sends [text] as the remote side's translated line (test calls). */
    fun sendRemoteTranslate(resultId: String, text: String) {
        addMessage(1, resultId, text, text, true, false)
    }

    suspend fun analyzeIntent(transcript: AICallTranscript): IntentRecognitionRes? {
        val result = transcript.intentionInfo
        lastIntentResult = result
        onIntentRecognized(result != null, result)
        return result
    }

    fun handleIntentLanguage(text: String, res: IntentRecognitionRes?) {
        intentResult = res
        intentState.postValue(if (res != null) 1 else 0)
    }

    /** The keywords of [transcript] (addresses, numbers, mail, links): stored on it and saved. */
    suspend fun translateKeyword(transcript: AICallTranscript?) {
        if (transcript == null) return
        try {
            val res = callAiService.keywordStream(ai.braw.aicall.model.CallKeywordStreamReq(transcript.text))
            val keyword = res.data ?: return
            transcript.keyword = app.util.GsonUtils.toJson(keyword)
            if (transcript.type == 1) {
                withContext(Dispatchers.Main) { transcriptAdapter.setOrAddItem(transcript, false) }
            }
            if (transcript.id != 0L) {
                callDao.updateCallTranscript(transcript)
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /** A DTMF digit typed or sent: logged, shown, played into the call and kept as a transcript. */
    fun onDtmfInput(digit: String) {
        onDigitPressed(digit)
    }

    /** Stops the call after [transcript] (the hint line) has been saved. */
    suspend fun stopCall(transcript: AICallTranscript? = null) {
        transcript?.let { sessionManager.saveTranscript(it, true) }
        withContext(Dispatchers.Main) { finishCall() }
    }

    fun isTranslationOn(): Boolean = transLanguage != null && transLanguage != "OFF"

    /** Writes [transcript] to the call database (finished lines) and shows it. */
    fun saveTranscript(transcript: AICallTranscript, isFinish: Boolean = true) {
        transcript.isFinish = isFinish
        if (isFinish) {
            sessionManager.saveTranscript(transcript, isFinish)
        }
        viewModelScope.launch(Dispatchers.Main) { transcriptAdapter.setOrAddItem(transcript, false) }
    }

    /** The call record of this call, made from the call info when the database has none. */
    fun createCallRecord(): AICallRecord {
        val user = BaseApplication.instance.user
        return AICallRecord(
            userId = user.userId,
            number = callInfo.remoteNumber,
            areaCode = callInfo.areaCode,
            phoneNumber = callInfo.localNumber,
            data = if (startTime != 0L) startTime else System.currentTimeMillis(),
            type = callInfo.callTypeFinish,
            cachedName = callInfo.remoteName,
            cachedPhotoUri = callInfo.remoteAvatar,
            sessionId = callInfo.sessionId.toString()
        ).also { callRecord = it }
    }

    /** Plays the newest queued TTS file unless it is already playing. */
    fun startRecordFile() {
        if (recordFiles.isEmpty() || currentRecordFile == recordFiles.last()) {
            return
        }
        currentRecordFile = recordFiles.last()
        playRecordFile.postValue(currentRecordFile)
    }

    /** Summarizes the lines of the last minutes (all lines since the last summary when forced). */
    suspend fun summarizeParagraphs(timeCode: Int, isForceRre: Boolean) {
        val from = if (isForceRre) lastSummaryCallTime + 1 else (timeCode - 210)
        var startLabel = ""
        var pd = ""
        var lastSecond = lastSummaryCallTime
        for (item in transcriptAdapter.infoList.toList()) {
            if (item.type != 1 && item.type != 2) continue
            val second = if (startTime != 0L) ((item.data - startTime) / 1000).toInt() else 0
            if (second < from || (second - 30 > timeCode && !isForceRre)) {
                continue
            }
            if (second > lastSecond) {
                lastSecond = second
            }
            if (pd.isEmpty()) {
                startLabel = String.format("%02d:%02d", second / 60, second % 60)
                pd += item.text
            } else {
                pd += "\n" + item.text
            }
        }
        if (pd.isEmpty()) {
            return
        }
        // at most one request a minute
        if (System.currentTimeMillis() - lastSummaryTime < 60 * 1000) {
            return
        }
        lastSummaryTime = System.currentTimeMillis()
        lastSummaryCallTime = lastSecond
        try {
            val res = callAiService.summaryParagraph(
                ai.braw.aicall.model.SummaryParagraphReq(mapOf(startLabel to pd), callInfo.localLanguage?.name)
            )
            val data = res.data ?: return
            var resultId = System.currentTimeMillis()
            for (item in data) {
                if (item.title.isEmpty() && item.summarize.isEmpty()) {
                    continue
                }
                val json = app.util.GsonUtils.toJson(item)
                val transcript = createTranscript(5, (resultId++).toString(), json ?: "", if (isTranslationOn()) "" else null, true)
                    ?: continue
                saveTranscript(transcript, true)
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /** Translates [transcript] into [revertLanguage] with GPT, the last lines as context. */
    suspend fun translateByGptStream(transcript: AICallTranscript, revertLanguage: String) {
        translateByGpt(transcript, revertLanguage, true)
    }

    suspend fun translateByGpt(transcript: AICallTranscript, revertLanguage: String) {
        translateByGpt(transcript, revertLanguage, false)
    }

    private suspend fun translateByGpt(transcript: AICallTranscript, revertLanguage: String, always: Boolean) {
        if (!always && aiCallConfig.openGptTrans != 1) {
            return
        }
        val translate = transcript.translate
        // short translations are used as they are
        if (!always && !translate.isNullOrEmpty() && translate.length <= 5) {
            applyTranslation(transcript, translate, transcript.text, true)
        } else {
            gptTransStartTime = System.currentTimeMillis()
            val history = recentTranscripts.map { ai.braw.common.model.ChatContent(if (it.type == 1) "callee" else "caller", it.text) }
            val contents = listOf(ai.braw.common.model.ChatContent(if (transcript.type == 1) "callee" else "caller", transcript.text))
            try {
                val res = commonService.gptTranslate(
                    ai.braw.common.model.GPTTransReq(callInfo.sessionId.toString(), history, contents, revertLanguage)
                )
                val content = res.data?.firstOrNull()?.content
                if (content != null) {
                    applyTranslation(transcript, content, transcript.text, true)
                    reportEvent("call_t2t_ai_rev", mapOf("duration" to (System.currentTimeMillis() - gptTransStartTime), "result" to true))
                }
            } catch (e: Exception) {
                // the first (non-GPT) translation stays
                applyTranslation(transcript, transcript.msTransResult, transcript.text, true)
                reportEvent("call_ai_gpt_tran_err", mapOf("errInfo" to e.message))
            }
        }
        if (recentTranscripts.size > 2) {
            recentTranscripts.removeFirst()
        }
        recentTranscripts.addLast(transcript)
    }

    // ---- analytics ---------------------------------------------------------------------------

    fun trackEvent(name: String, params: Map<String, Any?>) {
        logEvent(name, LinkedHashMap(params))
    }

    fun reportEvent(name: String, params: Map<String, Any?>) {
        logEvent(name, LinkedHashMap(params))
    }

    fun logFirstAsrTime() {
        if (firstAsrLogged || startTime == 0L) return
        firstAsrLogged = true
        logEvent("call_first_asr", linkedMapOf("duration" to (System.currentTimeMillis() - startTime)))
    }

    fun logHint(txtType: String, hint: String) {
        logEvent("call_text_input_hint", linkedMapOf("type" to txtType, "hint" to hint))
    }

    fun logFirstTtsTime(transcript: AICallTranscript) {
        if (firstTtsLogged) return
        firstTtsLogged = true
        logEvent("call_first_tts", linkedMapOf("duration" to (System.currentTimeMillis() - transcript.data)))
    }

    fun logTtsResult(transContent: String?, content: String?, text: String?, enable: Boolean = false) {
        logEvent(
            "call_tts_result",
            linkedMapOf("transContent" to transContent, "content" to content, "text" to text, "enable" to enable)
        )
    }

    // ---- CallAiViewModel ---------------------------------------------------------------------

    override fun refreshUi() {
        transcriptAdapter.notifyDataSetChanged()
    }

    override fun onCallEnded() {
        isSendingLive.postValue(false)
        isSpeakingLive.postValue(false)
        hideIncomingLive.postValue(true)
    }

    override suspend fun loadData2(): Any? {
        restoreCallExt()
        return callRecord
    }

    override fun selectTab(tab: Int) {
        tabState.value = tab
    }

    override fun onRecordingChanged(isRecording: Boolean) {
        this.isRecording.postValue(isRecording)
    }

    override fun onIntentRecognized(success: Boolean, res: IntentRecognitionRes?) {
        if (success) {
            intentResult = res
            intentState.postValue(1)
        } else {
            intentState.postValue(0)
        }
    }

    override fun onReset() {
        dtmfText.value = ""
        keypadInput.value = ""
    }

    override fun updateCallState(
        action: String,
        target: String?,
        status: Boolean?,
        key: String?,
        debounced: Boolean,
        time: String?
    ) {
        logEvent("call_state_$action", linkedMapOf("target" to target, "status" to status, "key" to key, "time" to time))
    }

    override suspend fun httpRequest(args: Bundle?): Any? {
        // A call without a room token yet applies for one (an outgoing call, or the trial call of
        // type -1) and joins its room.
        if (callInfo.token.isEmpty() && (callInfo.callType == 2 || callInfo.callType == -1)) {
            applyForCall()
            return callRecord
        }
        return loadData2()
    }

    /**
     * Applies for the call at the server: callApply for an outgoing call (the numbers, the user,
     * the speech settings when live transcription is on), testApply for a trial call. The answer's
     * token, channel and transaction id are kept on the call info and the room is joined; a
     * refused apply shows the server's message and ends the call.
     */
    suspend fun applyForCall() {
        val user = BaseApplication.instance.user
        val info = callInfo
        if (info.callType == -1) {
            val res = callService.testApply(mutableMapOf("appTpId" to "1018", "calleePhNm" to info.remoteNumber,
                "callerPhNm" to info.localNumber, "appUid" to user.userId))
            val data = res.data
            if (data?.token == null) {
                callApplyFailed(res.Reason)
                return
            }
            info.token = data.token
            info.channelName = data.channelName ?: ""
            info.sessionId = data.trancId ?: System.currentTimeMillis()
        } else {
            val remote = AICallApplyNumberInfo(info.areaCode, 0, info.remoteNumber.filter { it.isDigit() }, info.areaCode)
            val local = AICallApplyNumberInfo(info.localAreaCode, 0, info.localNumber.filter { it.isDigit() }, info.localAreaCode)
            val req = CallApplyReq(calescId = 0, caleId = 0, targNum = remote, calernum = local, aiUid = user.userId,
                pUId = user.userId.toIntOrNull() ?: 0, appvs = 0, ntwId = java.util.UUID.randomUUID().toString(), tc = 0,
                cleId = user.userId, tk = user.aiToken ?: "", did = BaseApplication.instance.getAppKey())
            req.spConfig = if (info.liveTranscribe) req.getSpeechConfig(info) else SpeechConfig()
            val res = callService.callApply(req)
            val vo = res.data?.agoApplyRespVo
            if (vo?.token == null) {
                callApplyFailed(res.Reason)
                return
            }
            info.token = vo.token
            info.channelName = vo.channelName ?: ""
            info.agoraPacProxyUid = vo.pgsUpid
            info.callApplyRes = res.data
            info.sessionId = res.data?.transactionId
            info.newProcessFlag = res.data?.newProcessFlag ?: 0
            res.data?.livekitUrl?.let { if (it.isNotEmpty() && aiCallConfig.livekitUrl.isEmpty()) info.livekitUrl = it }
        }
        callApplyResult.postValue(2)
        withContext(Dispatchers.Main) { onMessage(BaseApplication.instance) }
    }

    private fun callApplyFailed(message: String?) {
        callApplyResult.postValue(-1)
        toastLive.postValue(message ?: BaseApplication.instance.getString(R.string.net_error_server))
        hangupLive.postValue(true)
    }

    override fun httpError(e: Exception) {
        Logger2.logError(e)
        netErrorLive.postValue(true)
    }

    companion object {
        /** The TTS name of [lang], else the first name in the brackets of its label. */
        @JvmStatic
        fun getTtsLanguageName(lang: TransLanModel?): String {
            val ttsName = lang?.ttsI18nName
            if (ttsName != null) {
                return BaseApplication.instance.getString(ttsName)
            }
            return getLanguageName(lang)
        }

        /** The label of [lang] (English when null), shortened to the first name in its brackets. */
        @JvmStatic
        fun getLanguageName(lang: TransLanModel?): String {
            val string = BaseApplication.instance.getString(lang?.i18nName ?: R.string.english)
            val matcher = Pattern.compile("[\uff08(](.*?)[\uff09)]").matcher(string)
            if (matcher.find()) {
                val list = matcher.group(1)?.let { Regex("[,\uff0c\u3001\u060c]").split(it) }
                if (!list.isNullOrEmpty()) {
                    return list[0].trim()
                }
            }
            return string
        }
    }
}

/** Leaves the call's room or channel (the controller stays usable until destroy()). */
fun CallAudioController.disconnect() {
    when (this) {
        is LiveKitAudioController -> room.disconnect()
        else -> muteAllRemoteAudio()
    }
}

/** Routes the call's audio to the speaker ([on]) or the earpiece. */
fun CallAudioController.setSpeakerphone(viewModel: CallingViewModel, on: Boolean) {
    viewModel.speakerOn.postValue(on)
    val audioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
    audioManager.isSpeakerphoneOn = on
}
