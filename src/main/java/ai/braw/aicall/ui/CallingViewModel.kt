/*
 * Runs one AI-assisted phone call from start to finish. httpRequest applies for the call on the
 * server and sends the PSTN request, or runs one of the test-call paths. initCallEngine sets up
 * the call engine and a speech recognizer, whose callbacks (onSpeechText, onRemoteText, onDtmfKey)
 * turn speech and key presses into transcripts. Each transcript then goes through translation,
 * keyword extraction and summaries, and is saved through callDao. The transcript list, callInfo
 * and aiCallRecord come from the base class and are shared by all these steps.
 * findOrCreateTranscript returns null until createCallRecord or saveCallRecord has set
 * aiCallRecord, so any transcript that arrives before then is dropped. endCall runs once: it hangs
 * up, releases speech and starts the closing summary.
 */
package ai.braw.aicall.ui

import app.analytics.EventRouter

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.aicall.model.AICallApplyNumberInfo
import ai.braw.aicall.model.CallApplyReq
import ai.braw.aicall.model.CallKeywordStreamReq
import ai.braw.aicall.model.CallRecordExt
import ai.braw.aicall.model.JoinRoomWithSpeechConfigReq
import ai.braw.aicall.model.SummaryParagraphReq
import ai.braw.aicall.model.SummaryV3Req
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.DtmfEnum
import ai.braw.common.base.speech.ISpeechRecognize
import ai.braw.aicall.help.SpeechConfig
import ai.braw.common.model.AiCallConfig
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.BaseRes
import ai.braw.common.model.ChatContent
import ai.braw.common.model.GPTTransReq
import ai.braw.common.model.GPTTransStreamReq
import ai.braw.common.model.GptTransStreamRes
import ai.braw.common.model.IntentRecognitionRes
import ai.braw.common.model.ShowCallQualityConfig
import ai.braw.common.model.TransLanModel
import ai.braw.common.model.TranslateReqItem
import ai.line.cpp.datatype.message.ALPstnCallDTMFMessage
import ai.line.cpp.datatype.message.ALPstnCallRequestMessage
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CallAiService
import api.CallService
import calling.CallFailedListener
import calling.CallPlayer
import calling.CallQualityHelper
import com.aiphone.secondphonenumber.R
import core.PstnManager
import engine.CallEngine
import engine.DefaultCallEngine
import engine.DtmfUtils
import engine.LocalSpeechRecognize
import engine.NewCallEngine
import engine.StreamSpeechRecognize
import java.io.File
import java.util.ArrayDeque
import java.util.ServiceLoader
import java.util.regex.Pattern
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.info.IAppModule
import app.network3.ApiService
import network.StreamRequest
import org.json.JSONObject
import phone.PhoneNumbers
import pstn.CallStatus
import pstn.CallStatusReporter
import pstn.PstnCallManager
import app.util.AppUtils
import utils.JsonUtils
import utils.LangUtils
import utils.LocaleUtils
import app.logging2.Logger2 as LogUtils
import utils.ResUtils
import utils.SpUtils
import app.util.getVersionCode

/**
 * 通话界面 ViewModel
 */
class CallingViewModel(
    private val commonService: ApiService,
    private val callService: CallService,
    private val callAiService: CallAiService,
    override val callDao: CallDao
) : CallAiViewModel(callDao, commonService, callAiService, false) {

    /**
     * Assigned only in initCallEngine; before that every engine call goes through ?. and is
     * skipped without error.
     */
    var callEngine: CallEngine? = null
    var speakerClicked = false
    var callHolding = false
    var retryCount = 0
    var currentRecordFile: File? = null
    var isRecording = false
    var startTime = 0L
    /**
     * Set by onSpeechEnd after a successful recognition. onDtmfInput reads it to decide whether
     * the next key press picks a language, and it is cleared once a language change is applied.
     */
    var pendingIntention: IntentRecognitionRes? = null
    /**
     * Wall-clock milliseconds of the last paragraph-summary request; summarizeParagraphs skips any
     * request made within 60 seconds of it.
     */
    var lastSummaryTime = 0L
    /**
     * Highest callTimeSecond already fed into a paragraph summary; a forced summary starts just
     * after it.
     */
    var lastSummaryCallTime = 0
    /**
     * Lets endCall run only once, and lets the test-call path in httpRequest stop after its
     * 5-second wait.
     */
    var isCallEnded = false
    var hasJoined = false
    /**
     * Set when a non-stream GPT translation starts; updateTranslate reports latency only once this
     * is non-zero.
     */
    var gptTransStartTime = 0L
    /**
     * DTMF code sent dtmfSendInterval milliseconds after a language change is accepted, in
     * handleIntention or onDtmfInput.
     */
    var retryDtmfCode: String? = null
    var isAnswered = false
    /**
     * When true, endCall only marks the call ended and refreshes the list. It skips the hangup,
     * quality prompt, speech release, summary and record update.
     */
    var isTransferred = false
    /**
     * Filled in httpRequest from the stored key response. startLiveTranscribe starts recognition
     * only when this is non-null.
     */
    var kmsRes: AzureKRes? = null
    var callPlayer: CallPlayer? = null

    val gptTransStreamRes = MutableLiveData(GptTransStreamRes())
    val recordCallType = MutableLiveData<Int>()
    val noticeLive = MutableLiveData<BaseRes<*>?>()
    val callStateLive = MutableLiveData("")
    val voiceTypeLive = MutableLiveData(false)
    val muteLive = MutableLiveData(false)
    val callErrorLive = MutableLiveData<Any?>(null)

    init {
        MutableLiveData(0)
    }

    val selectedIndexLive = MutableLiveData(-1)
    val transcribeDisabled = MutableLiveData(false)
    val speechErrorLive = MutableLiveData<Any?>(null)
    val recordDurationLive = MutableLiveData(0L)
    val playRecordFile = MutableLiveData<File?>(null)
    val remoteTextLive = MutableLiveData<Any?>(null)
    val localTextLive = MutableLiveData<Any?>(null)
    /**
     * callOperation becomes the record's operation unless callTypeFinish is -1, in which case 5 is
     * used. recordType becomes the record's callType and is also reapplied to an existing record.
     */
    var callOperation = 2
    var recordType = 3
    val localVoiceState = MutableLiveData(0)
    val transcribeState = MutableLiveData(0)
    val answerState = MutableLiveData(0)
    var localResultId = 1
    var remoteResultId = 1

    /**录音文件列表*/
    val recordFiles: ArrayList<File> = ArrayList<File>()
    val isPlaying = MutableLiveData(false)
    val autoSelferIsShow = MutableLiveData(false)

    //通话界面发送的Dtmf事件
    val dtmfEvents: ArrayList<Map<String, Any?>> = ArrayList<Map<String, Any?>>()
    val pendingAsrItems = ArrayList<Any>()
    val pendingTtsItems = ArrayList<Any>()
    /**
     * Shared PSTN call manager. init gives it the failure listener, httpRequest stores callInfo
     * and a copy on it, and releaseSpeech clears its callInfo.
     */
    val callManager: PstnCallManager = PstnManager.getCallManager()

    init {
        // For incoming calls (callType 1) the call state is reported as soon as the ViewModel is
        // built.
        if (callInfo.callType == 1) {
            viewModelScope.launch { reportCallState() }
        }
    }

    /**
     * Falls back to a default-constructed config when the app config has none, so endCall can read
     * its limits without null checks.
     */
    val callQualityConfig: ShowCallQualityConfig = BaseApplication.instance.appConfig.showCallQuality
        ?: ShowCallQualityConfig()

    /**显示通话质量评价的次数*/
    val showedCallSize: Int =
        (SpUtils.get(SpUtils.getSp(BaseApplication.instance), "CALL_QUALITY_SHOW_SIZE", 0) as Number).toInt()

    /**
     * Builds logParams once, at construction, from user, app, OS and network details; the values
     * are not refreshed later in the call. showedCallSize, read from preferences just above, is
     * likewise read only once.
     */
    init {
        callManager.failListener = CallFailedListener(this)
        val map = LinkedHashMap<String, Any?>()
        val info = userInfo
        map["userId"] = info.userId
        map["userCc"] = info.userLoc
        map["appVer"] = AppUtils.getVersionCode(BaseApplication.instance)
        map["sysLang"] = LocaleUtils.getSystemLocale().language
        map["os_type"] = 2
        // Keeps at most 15 characters of the OS release string; for example, a 20-character
        // release keeps its first 15.
        var osVersion = Build.VERSION.RELEASE
        if (osVersion.length > 15) {
            osVersion = osVersion.substring(0, 15)
        }
        map["osVer"] = osVersion
        val manager = BaseApplication.instance.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        // 根据网络类型和移动网络子类型得到网络描述
        val network = if (activeNetwork == null) {
            "None"
        } else {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities == null) {
                "Unknown"
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                "WiFi"
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Cellular subtype 13 maps to "4G", 20 to "5G", and 1, 2, 3, 4 or 15 to "3G". Any
                // other subtype, or missing network info, gives "Cellular Unknown".
                when (manager.getNetworkInfo(activeNetwork)?.subtype) {
                    13 -> "4G"
                    15, 3, 4, 2, 1 -> "3G"
                    20 -> "5G"
                    else -> "Cellular Unknown"
                }
            } else {
                "Unknown"
            }
        }
        map["network"] = network
        map["clientIp"] = info.userIp
        map["provider"] = "MS"
        map["sdkVer"] = "1.35.0"
        logParams = map
    }

    val autoTranslate = true
    val autoSummary = true
    val autoKeyword = true
    /**
     * Delay in milliseconds before retryDtmfCode is sent; a default AiCallConfig is used when the
     * app config has none.
     */
    val dtmfSendInterval: Int =
        (BaseApplication.instance.appConfig.aiCallConfig ?: AiCallConfig()).dtmfSendInterval

    // 最近的转写，作为GPT翻译的上下文
    val recentTranscripts = ArrayDeque<AICallTranscript>(3)
    /**
     * Paired by index for logFirstAsrTime. Only voiceTimeEndList is appended in this class, and
     * only while it is shorter than voiceTimeList.
     */
    val voiceTimeList = ArrayList<Long>()
    val voiceTimeEndList = ArrayList<Long>()

    /**
     * Streams a GPT translation of one transcript, using the previous transcripts as context, and
     * pushes each partial result to updateTranslate. It falls back to msTranslate if the stream
     * reports an error.
     */
    suspend fun translateByGptStream(transcript: AICallTranscript, revertLanguage: String) {
        val contents: ArrayList<ChatContent> = ArrayList<ChatContent>()
        // The context is at most three earlier transcripts: type 1 is labelled "callee" and every
        // other type "caller".
        for (item in recentTranscripts) {
            contents.add(
                ChatContent(if (item.type == 1) "callee" else "caller", item.text)
            )
        }
        try {
            val req = GPTTransStreamReq(callInfo.sessionId.toString(), contents, transcript.text, revertLanguage)
            // Resets the translation to empty so streamed chunks build on a blank string instead
            // of earlier text.
            transcript.translate = ""

            // When mockErr is 1 the request is sent to an error path, so the fallback branch can
            // be exercised.
            var letUrl = if (aiCallConfig.mockErr == 1
            ) "/phone/err"
            else "/phone/ai/call/v3/gptTrans/stream"
            // The data callback appends each chunk and pushes an unfinished update. The error
            // callback launches msTranslate, and the completion callback marks the transcript
            // finished.
            StreamRequest.post(letUrl, JsonUtils.toJson(req) ?: "",
                { data ->
                    transcript.translate = (transcript.translate ?: "") + data
                    updateTranslate(transcript, transcript.translate, transcript.text, false)
                },
                { _ ->
                    viewModelScope.launch {
                        msTranslate(listOf(TranslateReqItem(transcript.text)), listOf(transcript), revertLanguage, false)
                    }
                },
                { transcript.isGptTranFinish = true })
        } catch (e: Exception) {
            // The fallback runs only for finished transcripts. The result is taken from
            // msTransResult after msTranslate and pushed as final.
            if (transcript.isFinish) {
                msTranslate(listOf(TranslateReqItem(transcript.text)), listOf(transcript), revertLanguage, false)
                transcript.translate = transcript.msTransResult
                updateTranslate(transcript, transcript.translate, transcript.text, true)
            }
            EventRouter.instance.trackSimpleEvent("call_ai_gpt_tran_err", mapOf("errInfo" to e.message))
        }
        // Caps the context at three: with three already held, the oldest is dropped before the new
        // one is added. For example, [a,b,c] plus d gives [b,c,d].
        if (recentTranscripts.size > 2) {
            recentTranscripts.removeFirst()
        }
        recentTranscripts.addLast(transcript)
    }

    /**
     * Non-stream translation; it does nothing at all unless openGptTrans is 1, and in that case
     * recentTranscripts is not updated either.
     */
    suspend fun translateByGpt(transcript: AICallTranscript, revertLanguage: String) {
        if (aiCallConfig.openGptTrans != 1) {
            return
        }
        val translate = transcript.translate
        // A translation that already exists and is at most 5 characters (for example 3 characters)
        // is accepted as final without calling GPT.
        if (!translate.isNullOrEmpty() && transcript.translate?.length!! <= 5) {
            // 译文很短时直接使用
            updateTranslate(transcript, transcript.translate, transcript.text, true)
        } else {
            gptTransStartTime = System.currentTimeMillis()
            // The sentence being translated goes in contents, separately from the history of
            // earlier transcripts.
            val contents = arrayListOf(ChatContent(if (transcript.type == 1) "callee" else "caller", transcript.text))
            val history = ArrayList<ChatContent>()
            for (item in recentTranscripts) {
                history.add(ChatContent(if (item.type == 1) "callee" else "caller", item.text))
            }
            try {
                val res = commonService.gptTrans(
                    GPTTransReq(callInfo.sessionId.toString(), history, contents, revertLanguage)
                )
                // Only the first returned content is used; a response with null data leaves the
                // transcript unchanged and sends no update.
                if (res.data != null) {
                    transcript.translate = res.data!![0].content
                    val durations = transcript.svrStreamMessageDuration
                    val duration = System.currentTimeMillis() -
                        (transcript.svrStreamMessageDuration["asrRecognizing"] ?: 0L) -
                        (transcript.svrStreamMessageDuration["asrRecognized"] ?: 0L)
                    durations["tranRecognized"] = duration
                    updateTranslate(transcript, transcript.translate, transcript.text, true)
                }
            } catch (e: Exception) {
                // On any request failure the earlier machine translation (msTransResult) becomes
                // the final text.
                transcript.translate = transcript.msTransResult
                updateTranslate(transcript, transcript.translate, transcript.text, true)
                EventRouter.instance.trackSimpleEvent("call_ai_gpt_tran_err", mapOf("errInfo" to e.message))
            }
        }
        if (recentTranscripts.size > 2) {
            recentTranscripts.removeFirst()
        }
        recentTranscripts.addLast(transcript)
    }

    /** 插入通话记录 */
    suspend fun saveTranscript(transcript: AICallTranscript, hasAnalyzed: Boolean) {
        // Only analysed (final) transcripts are inserted and get a database id; partial results
        // just update the UI and keyword extraction.
        if (hasAnalyzed) {

            //每条通话记录结尾显示延迟
            if (BaseApplication.instance.isDN() && transcript.type == 1) {
                val value = transcript.svrStreamMessageDuration
                var durationDesc = ""
                if (value.isNotEmpty()) {
                    for ((key, value2) in value) {
                        durationDesc = durationDesc + "\n" + key + ": " + value2 as Long
                    }
                }
                transcript.text = transcript.text + durationDesc
            }
            val read = callDao.insertCallTranscript(transcript)
            transcript.id = (read)
        }
        // Set after the insert, so the flag that is saved is whatever the transcript held before
        // this call.
        transcript.isFinish = (hasAnalyzed)

        withContext(Dispatchers.Main) {
            transcriptUpdate.i(transcript)
        }

        // Runs for every call, partial or final, so each partial result also sends a keyword
        // request.
        extractKeywords(transcript)
    }

    /**
     * Applies a language-change intention found in the remote speech. If none applies, the text is
     * added as a local transcript.
     */
    fun handleIntention(text: String, intention: IntentRecognitionRes) {
        val config = aiCallConfig
        if (intention.isChangeLang(config.changLangIntentRecognition)) {
            retryDtmfCode = DtmfEnum.TRY_CALL_C.code.toString()
            // The language is first read from the current text. If that fails, up to three earlier
            // remote transcripts (excluding the newest) are checked whose own intention is a
            // language change.
            var changeLang: TransLanModel? = intention.getChangeLang(text)
            if (changeLang == null) {
                for (item in getRecentTranscripts(3, 1)) {
                    val intentionInfo = item.intentionInfo
                    if (intentionInfo != null && intentionInfo.isChangeLang(config.changLangIntentRecognition)) {
                        changeLang = item.intentionInfo?.getChangeLang(text)
                        if (changeLang != null) {
                            break
                        }
                    }
                }
            }
            if (changeLang == null) {
                // The text is also used as the resultId, so repeating the same text updates one
                // local transcript instead of adding another.
                viewModelScope.launch { addLocalTranscript(text, text) }
            } else {
                translateLanguageName = ResUtils.getString(changeLang.i18nName)
                changeRemoteLanguage(changeLang)
                // The retry code is sent only after dtmfSendInterval; the language must be changed
                // before it goes out.
                viewModelScope.launch {
                    delay(dtmfSendInterval.toLong())
                    retryDtmfCode?.let { callEngine?.sendDtmf(this@CallingViewModel, it) }
                }
                pendingIntention = null
            }
        } else {
            pendingIntention = null
            viewModelScope.launch { addLocalTranscript(text, text) }
        }
    }

    /**
     * Local-side (type 2) transcript; no translation or timestamp is passed, so the current time
     * is used when a new one is created.
     */
    fun addLocalTranscript(resultId: String, text: String, autoReply: Boolean = false): AICallTranscript? {
        return findOrCreateTranscript(2, resultId, text, null, null, null, autoReply)
    }

    /**
     * Returns the TTS display name when the language has one. Otherwise it returns the first name
     * in parentheses of the i18n name, falling back to the English string when lang is null.
     */
    fun getTtsLanguageName(lang: TransLanModel?): String {
        var result: String? = null
        if (lang?.ttsI18nName != null) {
            return BaseApplication.instance.getString(lang.ttsI18nName!!)
        }
        val string = BaseApplication.instance.getString(lang?.i18nName ?: R.string.english)
        // 取括号中的第一个名称
        val matcher = Pattern.compile("[\uff08(](.*?)[\uff09)]").matcher(string)
        if (matcher.find()) {
            val list = matcher.group(1)?.let { Regex("[,\uff0c\u3001\u060c]").split(it) }
            if (!list.isNullOrEmpty()) {
                result = list[0].trim()
            }
        }
        return result ?: string
    }

    /**
     * Creates or updates a transcript keyed by type and resultId. For types 1 and 2 it also saves
     * the transcript; it returns null when there is no call record yet.
     */
    fun addTranscript(
        type: Int,
        resultId: String,
        text: String,
        translate: String? = null,
        isFinish: Boolean = false,
        append: Boolean = false,
        msAsrDetail: String? = null,
        msAsrDuration: Long = 0L,
        time: Long? = null,
        extra: Any? = null,
        autoReply: Boolean = false
    ): AICallTranscript? {
        // An auto-reply transcript makes the auto-reply indicator visible; it is never hidden
        // here.
        if (autoReply) {
            autoSelferIsShow.postValue(true)
        }
        val transcript = findOrCreateTranscript(type, resultId, text, translate, time, extra, autoReply)
            ?: return null
        transcript.msAsrDuration = msAsrDuration
        if (msAsrDetail != null) {
            transcript.msAsrDetail = msAsrDetail
            LogUtils.d("msAsrDetail==>$msAsrDetail")
        }
        // Only speech transcripts (types 1 and 2) go through saveTranscript; summary types 3, 5
        // and 6 are inserted by their callers.
        if (type == 1 || type == 2) {
            transcript.isFinish = isFinish
            // textTemp collects partial text only when append is set and the result is not final.
            if (append && !isFinish) {
                transcript.textTemp = transcript.textTemp + text
            }
            viewModelScope.launch(Dispatchers.Main) { saveTranscript(transcript, isFinish) }
        }
        return transcript
    }

    /**
     * A test call (callTypeFinish -1) ends the test call and sends channelName as both channelId
     * and transactionId. Other calls send the current CallStatusReporter status. A failure goes to
     * httpError, which overwrites the status with httpFailed.
     */
    suspend fun reportCallState() {
        try {
            if (callInfo.callTypeFinish == -1) {
                callService.endTestCall(
                    mutableMapOf("channelId" to callInfo.channelName, "transactionId" to callInfo.channelName)
                )
                return
            }
            val user = BaseApplication.instance.currentUser
            callService.reportCallState(
                user.userId,
                AppUtils.getDeviceId(BaseApplication.instance),
                callInfo.channelName,
                CallStatusReporter.status.toString()
            )
        } catch (e: Exception) {
            httpError(e)
        }
    }

    suspend fun releaseSpeech() {
        // Order matters: the UI state is reset first, then recognition stops, then the engine
        // stops on Main, and finally the manager's callInfo is cleared so it no longer refers to
        // this call.
        transcribeState.postValue(0)
        speechRecognizer?.stopSR()
        withContext(Dispatchers.Main) {
            callEngine?.stop()
        }
        callManager.callInfo = null
        playState.i(0)
    }

    /**
     * Shows a loading row, then replaces it with the call summary, or with empty text on failure
     * or an empty reply.
     */
    suspend fun getCallSummary() {
        // The placeholder text "-1" uses type 3 and resultId "-1". findOrCreateTranscript matches
        // on both, so the later calls overwrite this same object instead of adding rows.
        addTranscript(3, "-1", "-1")?.let {
            transcriptUpdate.i(it)
            withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
        }
        try {
            val res = callAiService.callSummary(
                SummaryV3Req(
                    recordAdapter.getSummaryContents(),
                    callInfo.localLanguage?.name,
                    callInfo.sessionId.toString()
                )
            )
            val summary = res.data?.summary
            if (summary.isNullOrEmpty()) {
                addTranscript(3, "-1", "")?.let {
                    transcriptUpdate.i(it)
                    withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
                }
                return
            }
            val transcript = addTranscript(3, "-1", res.data?.summary!!) ?: return
            transcriptUpdate.i(transcript)
            withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
            // Only a non-empty summary is saved to the database.
            callDao.insertCallTranscript(transcript)
        } catch (e: Exception) {
            addTranscript(3, "-1", "")?.let {
                transcriptUpdate.i(it)
                withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Requests the closing summary. A type-6 row holds "-1" while loading, "1" with the JSON
     * response as its translation on success, and "0" on failure. A type-3 summary row is also
     * written.
     */
    suspend fun getOrganizationSummary() {
        addTranscript(6, "-1", "-1")?.let {
            transcriptUpdate.i(it)
            withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
        }
        val start = System.currentTimeMillis()
        try {
            val req = SummaryV3Req(
                recordAdapter.getSummaryContents(),
                callInfo.localLanguage?.name,
                callInfo.sessionId.toString()
            )
            // Calls the pre-intent endpoint when the user had a pre-intent, and the organization
            // endpoint otherwise.
            val res = if (callInfo.isUserPreIntent) {
                callAiService.preIntentSummary(req)
            } else {
                callAiService.organizationSummary(req)
            }
            val map = LinkedHashMap<String, Any?>()
            // When the summary is null the event logs a comma plus the suggestion; for example,
            // suggest "X" gives ",X".
            map["show"] = res.data?.summary ?: ("," + res.data?.suggest)
            map["needpre"] = if (res.data?.tryAgain == true) 1 else 0
            EventRouter.instance.trackSimpleEvent("call_agent_summary_show", map)
            LogUtils.d("CallingViewModel", "getOrganizationSummery finish time: " + (System.currentTimeMillis() - start))
            if (res.data == null) {
                return
            }
            val json = JsonUtils.toJson(res.data) ?: ""
            val transcript = addTranscript(
                6, "-1", "1", json,
                isFinish = true,
                time = System.currentTimeMillis(),
                extra = res.data
            ) ?: return
            transcriptUpdate.i(transcript)
            // The list refresh is launched, not awaited, so the type-3 row below may be added
            // before it runs.
            viewModelScope.launch(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
            // Uses the same type-3/"-1" slot as getCallSummary, so whichever runs later overwrites
            // that transcript.
            val summaryTranscript = addTranscript(3, "-1", res.data?.summary ?: "", res.data?.suggest ?: "")
            transcriptUpdate.i(summaryTranscript)
            if (summaryTranscript == null) {
                return
            }
            callDao.insertCallTranscript(summaryTranscript)
        } catch (e: Exception) {
            addTranscript(6, "-1", "0", isFinish = true)?.let {
                transcriptUpdate.i(it)
                withContext(Dispatchers.Main) { recordAdapter.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Closes the oldest open timing and posts the average start-to-end time, but only when
     * getFirstAsrTime is enabled.
     */
    fun logFirstAsrTime() {
        if (!callInfo.getFirstAsrTime) {
            return
        }

        // Example: starts [1000, 3000] and ends [1500]. The current time 3800 is added as an end,
        // giving (500 + 800) / 2 = 650 ms over 2 entries.
        if (voiceTimeList.size > voiceTimeEndList.size) {
            voiceTimeEndList.add(System.currentTimeMillis())
            var avgDuration: Long = 0
            for (i in voiceTimeEndList.indices) {
                avgDuration += voiceTimeEndList[i] - voiceTimeList[i]
            }
            val str =
                "模式" + callInfo.newProcessFlag + "-" + voiceTimeEndList.size + "条数据平均耗时:" + (avgDuration /
                    voiceTimeEndList.size)
            LogUtils.i(str)
            toastText.postValue(str)
        }
    }

    /**
     * Remote text from the engine is added on viewModelScope; the caller chooses the transcript
     * type.
     */
    fun onRemoteText(resultId: String, text: String, isFinish: Boolean, type: Int, translate: String?) {
        viewModelScope.launch {
            addTranscript(type, resultId, text, translate, isFinish = isFinish)
        }
    }

    /**
     * Ends the call once. The hangup, prompt and cleanup run only when the call was not
     * transferred.
     */
    fun endCall() {
        if (isCallEnded) {
            return
        }
        isCallEnded = true
        speechRecognizer?.callEnd()
        recordAdapter.notifyItemRangeChanged(0, recordAdapter.items.size)

        if (!isTransferred) {
            // A test call (callTypeFinish -1) has no PSTN leg, so no hangup is sent.
            if (callInfo.callTypeFinish != -1) {
                PstnManager.getCallManager().hangup(null)
            }
            LogUtils.d("showedCallSize==>$showedCallSize")
            // For an outgoing call longer than limitSecondsTime, shown fewer than maxCount times,
            // probability p gives a p% chance. For example, p = 30 passes when nextInt(100)
            // returns 0 to 29.
            if (callInfo.callTypeFinish == 2) {
                val duration = callDuration.value!!
                if (duration > callQualityConfig.limitSecondsTime && showedCallSize < callQualityConfig.maxCount &&
                    callQualityConfig.probability > Random.nextInt(100)
                ) {
                    CallQualityHelper.show(callInfo)
                }
            }
            // Test calls always show the quality prompt, and can show it a second time after the
            // check above.
            if (callInfo.test) {
                CallQualityHelper.show(callInfo)
            }
            // The stream recognizer needs the engine stopped here; releaseSpeech stops it again on
            // Main.
            if (speechRecognizer is StreamSpeechRecognize) {
                callEngine?.stop()
            }
            stopSpeech()
            viewModelScope.launch { getOrganizationSummary() }
            // A separate IO scope, not tied to the ViewModel, lets the record update finish even
            // if the ViewModel is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                aiCallRecord?.let { callDao.updateCallRecord(it) }
            }
        }
    }

    fun canSendText(text: String?): Boolean {
        if (!text.isNullOrEmpty()) {
            if (callState.value != 2) {
                return true
            }
            if (callState.value != 1) {
                return true
            }
        }
        return false
    }

    fun isTranslationOn(): Boolean {
        // "OFF" is the marker for translation being switched off, just as null is.
        return translateLang != null && translateLang != "OFF"
    }

    fun toggleSpeakerphone() {
        val mSpeakerphoneOpen = speakerOn.value == true;
        val isOpen = !mSpeakerphoneOpen;

        // The engine is told first and the LiveData updated after; with no engine, only the UI
        // state flips.
        callEngine?.setSpeakerphone(this, isOpen);
        speakerOn.i(isOpen);
    }

    fun updateRemoteTts() {
        // Remote TTS stays on only while autoRemoteTts is set and callState is 3.
        var isOpen = callInfo.speechTranslation.autoRemoteTts && callState.value == 3;
        callEngine?.setRemoteTts(this, isOpen);
    }

    /**
     * Does nothing when the language equals callInfo.remoteLang. Otherwise it saves the name under
     * TRANS_LAN_NAME_2, updates the display name, posts the change app-wide and raises
     * langChanged.
     */
    fun changeRemoteLanguage(lang: TransLanModel) {
        if (callInfo.remoteLang == lang.name) {
            return
        }
        val name = lang.name
        SpUtils.put(SpUtils.getSp(BaseApplication.instance), "TRANS_LAN_NAME_2", name)
        translateLanguageName = ResUtils.getString(lang.i18nName)
        BaseApplication.instance.changeLan.postValue(mapOf("TRANS_LAN_NAME_2" to lang.name))
        langChanged.i(true)
    }

    fun findOrCreateTranscript(
        type: Int,
        resultId: String,
        text: String,
        translate: String?,
        time: Long?,
        extra: Any?,
        autoReply: Boolean
    ): AICallTranscript? {
        // An existing match has its text, extra and auto-reply flag overwritten; its translation
        // changes only when the new one is non-empty.
        val existing = transcriptList.firstOrNull { it.type == type && it.resultId == resultId }
        if (existing != null) {
            existing.text = text
            existing.extra = extra
            existing.isAutoReply = autoReply
            if (!translate.isNullOrEmpty()) {
                existing.translate = translate
            }
            return existing
        }
        // With no call record yet, nothing is created, and every add method returns null.
        val record = aiCallRecord ?: return null
        val transcript = AICallTranscript(
            recordId = record.id,
            sessionId = callInfo.sessionId?.toString(),
            type = type,
            text = text,
            data = time ?: System.currentTimeMillis()
        )
        transcript.isAutoReply = autoReply
        transcript.extra = extra
        transcript.resultId = resultId
        transcript.callTime = aiCallRecord?.data ?: 0L
        transcript.setUserName(callInfo.remoteName, callInfo.remoteNumber, callInfo.areaCode)
        transcript.openSpeech = callInfo.isOPenSpeechTranslation()
        // A local transcript with speech translation on takes translateLanguageName; all others
        // take the current tranLanguage value.
        if (translate != null) {
            transcript.translate = translate
            if (callInfo.isOPenSpeechTranslation() && type == 2) {
                transcript.translateLanguage = translateLanguageName
            } else {
                transcript.translateLanguage = tranLanguage.value
            }
        }
        transcriptList.add(transcript)
        return transcript
    }

    // 取倒数第二条起往前 count 条（不含最后一条）
    fun getRecentTranscripts(
        count: Int,
        type: Int?
    ): ArrayList<AICallTranscript> {
        // Returns the count transcripts before the newest one. For example, size 5 and count 3
        // give indices 1, 2 and 3; size 2 and count 3 give only index 0.
        val result = ArrayList<AICallTranscript>()
        var transcripts: List<AICallTranscript> = transcriptList
        if (type != null) {
            transcripts = transcriptList.filter { it.type == type }
        }

        synchronized(transcriptList) {
            for (i in transcripts.indices) {
                if (i < (transcripts.size - count - 1) || i == (transcripts.size - 1)) {
                    continue
                }
                result.add(transcripts[i])
            }
        }
        return result
    }

    /**
     * Summarizes recent list items by time window and adds each non-empty paragraph summary as a
     * type-5 transcript.
     */
    suspend fun summarizeParagraphs(timeCode: Int, isForceRre: Boolean) {
        //继续总结
        var lastData: Int = if (isForceRre) lastSummaryCallTime + 1 else (timeCode - 210)
        var startTime = ""
        var pd = ""
        for (item in recordAdapter.items.toList()) {
            val data = item.callTimeSecond
            if (data < lastData || (data - 30 > timeCode && !isForceRre)) {
                continue
            }
            //拼接语句
            if (data > lastSummaryCallTime) {
                lastSummaryCallTime = data;
            }
            // The first included item gives the start time used as the request key; later items
            // are joined to it with newlines.
            if (pd.isEmpty()) {
                startTime = item.showTime;
                pd += item.text;
            } else {
                pd += "\n" + item.text
            }

        }

        if (pd.isEmpty()) {
            return
        }
        //避免一分钟内的重复请求
        if (System.currentTimeMillis() - lastSummaryTime < 60 * 1000) {
            return;
        }
        lastSummaryTime = System.currentTimeMillis()
        try {
            val res = callAiService.summaryParagraph(
                SummaryParagraphReq(mapOf(startTime to pd), callInfo.localLanguage?.name)
            )
            val data = res.data ?: return
            for (item in data) {
                if (item.title.isEmpty() && item.summarize.isEmpty()) {
                    continue
                }
                val json = JsonUtils.toJson(item)
                // The translation is "" when translation is on and null otherwise, so newly
                // created type-5 rows get a translation field only when translation is active.
                val transcript = addTranscript(5, "", json ?: "", if (isTranslationOn()) "" else null)
                    ?: continue
                viewModelScope.launch { callDao.insertCallTranscript(transcript) }
            }
            summaryError.i(false)
        } catch (e: Exception) {
            LogUtils.e(e)
            // On failure the same arguments are kept in retryAction, and summaryError tells the UI
            // a retry is available.
            retryAction = { viewModelScope.launch { summarizeParagraphs(timeCode, isForceRre) } }
            summaryError.i(true)
        }
    }

    /**
     * Marks the translation state, pushes local results, reports GPT latency and saves finished
     * translations.
     */
    fun updateTranslate(
        originMessage: AICallTranscript,
        translatedText: String?,
        originText: String?,
        isFinish: Boolean
    ) {

        val transcriptInTimestamp = originMessage
        transcriptInTimestamp.isGptTranFinish = (isFinish)

        // Only local-side (type 2) results are pushed to localTranslateResult.
        if (transcriptInTimestamp.type == 2) {
            localTranslateResult.i(transcriptInTimestamp)
        }
        if (gptTransStartTime != 0L) {
            // 判断该条是否处于可见范围内
            var isShow = true
            // isShow is false when the transcript's data timestamp is outside the first to last
            // visible items. For example, visible 100 to 200 and data 250 gives false. The check
            // runs only when the list has more items than lastVisiblePosition.
            if (recordAdapter.items.size > lastVisiblePosition) {
                val items = recordAdapter.items
                val lastData = items[lastVisiblePosition].data
                val firstData = items[firstVisiblePosition].data
                val data = transcriptInTimestamp.data
                if (firstData > data || data > lastData) {
                    isShow = false
                }
            }

            reportEvent("call_t2t_ai_rev",
                mapOf("duration" to (System.currentTimeMillis() - gptTransStartTime),
                    "result" to true, "isShow" to isShow))
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Partial results are never written; only a finished translation updates the database
            // row.
            if (isFinish) {
                callDao.updateCallTranscript(transcriptInTimestamp)
            }
        }

    }

    fun initCallEngine(context: Context) {
        // newProcessFlag 2 selects NewCallEngine. The recognizer is local for flag 0 and streaming
        // otherwise, and it is created only once per ViewModel.
        val engine = if (callInfo.newProcessFlag == 2) NewCallEngine() else DefaultCallEngine()
        callEngine = engine
        engine.init(context, this)
        if (speechRecognizer == null) {
            speechRecognizer = if (callInfo.newProcessFlag == 0) LocalSpeechRecognize() else StreamSpeechRecognize()
            // Recognizer init runs on IO, so it may not be ready when this method returns.
            viewModelScope.launch(Dispatchers.IO) { speechRecognizer?.init(this@CallingViewModel) }

        }
        if (callInfo.liveTranscribe) {
            liveTranscribeOn.i(true)
        }
    }

    fun createCallRecord() {
        val record = aiCallRecord
        if (record == null) {
            val recordExt = CallRecordExt(
                callInfo.localLang,
                callInfo.remoteLang,
                callInfo.tranLang,
                callInfo.liveTranscribe,
                callInfo.speechTranslation
            )
            // An empty remote name is stored as null; test calls store remoteLang as chatName
            // instead.
            val name = if (callInfo.remoteName.isNullOrEmpty()) null else callInfo.remoteName
            var dialingType = 5
            if (callInfo.callTypeFinish != -1) {
                dialingType = callOperation
            }
            // localPhone is the plain concatenation of the two parts; for example, area code "44"
            // and number "123" give "44123".
            aiCallRecord = AICallRecord(
                uid = BaseApplication.instance.currentUserId,
                number = callInfo.remoteNumber,
                areacode = callInfo.areaCode,
                localPhone = callInfo.localAreaCode + callInfo.localNumber,
                callTime = System.currentTimeMillis(),
                duration = 0,
                callType = recordType,
                operation = dialingType,
                chatName = if (callInfo.callTypeFinish == -1) callInfo.remoteLang else name,
                sessionId = callInfo.sessionId.toString(),
                ext = JsonUtils.toJson(recordExt)
            )
        } else {
            record.callType = recordType
        }

        // The record is inserted whether it was just built or already existed, and
        // callInfo.recordId takes the returned id.
        viewModelScope.launch {
            aiCallRecord?.let { callInfo.recordId = callDao.insertCallRecord(it) }
        }

    }

    /**
     * True only for an incoming call with answerState 1, voiceType not 2 and not yet answered;
     * startLiveTranscribe then answers the call.
     */
    fun isVoiceCall(): Boolean =
        callInfo.callType == 1 && answerState.value == 1 && callInfo.voiceType != 2 && !isAnswered

    /**
     * Deletes the file being played, drops the oldest queued file and starts the newest remaining
     * one, if any.
     */
    fun clearRecordFile() {
        currentRecordFile?.delete()
        currentRecordFile = null
        if (recordFiles.isNotEmpty()) {
            recordFiles.removeAt(0)
        }
        playState.i(0)
        startRecordFile()
    }

    fun startRecordFile() {
        // Does nothing with an empty queue, or when the newest file is already the current one, so
        // the same file is not posted twice.
        if (recordFiles.isEmpty() || currentRecordFile == recordFiles.last()) {
            return
        }

        playState.i(2)
        currentRecordFile = recordFiles.last()
        playRecordFile.postValue(currentRecordFile)
    }

    /**
     * Loads the stored record when recordId is known; otherwise it builds and inserts a new one.
     */
    fun saveCallRecord() {
        if (callInfo.recordId != null) {
            viewModelScope.launch {
                aiCallRecord = callDao.getCallRecord(callInfo.recordId!!)
            }
        } else {
            createCallRecord()
        }

    }

    /**
     * Records a DTMF key, sends it through both the PSTN client and the call engine, and treats it
     * as a possible answer to a pending language-change intention.
     */
    fun onDtmfInput(dtmfText: String) {
        // Each event keeps the key text, the call duration at that moment and the wall-clock time.
        dtmfEvents.add(
            mutableMapOf("content" to dtmfText, "duration" to callDuration.value, "time" to System.currentTimeMillis())
        )
        dtmfInput.i(dtmfInput.value + dtmfText)
        val manager = PstnManager.getCallManager()
        val user = BaseApplication.instance.currentUser
        // The message goes to the manager's conversation user with transactionId fixed at 1.
        val aLPstnCallDTMFMessage = ALPstnCallDTMFMessage()
        aLPstnCallDTMFMessage.setSenderId(user.userId)
        aLPstnCallDTMFMessage.setConversationUserId(manager.conversationUserId)
        aLPstnCallDTMFMessage.setGroupChat(false)
        aLPstnCallDTMFMessage.setMsgId(PstnManager.getClient().nextMsgId().toString())
        aLPstnCallDTMFMessage.setEventList(dtmfText)
        aLPstnCallDTMFMessage.setTransactionId(1L)
        PstnManager.getClient().sendMessage(aLPstnCallDTMFMessage)

        callEngine?.sendDtmf(this, dtmfText)

        val intention = pendingIntention
        // Same flow as handleIntention, but the key text, not spoken text, is used to pick the
        // language.
        if (intention != null && intention.isChangeLang(aiCallConfig.changLangIntentRecognition)) {
            retryDtmfCode = DtmfEnum.TRY_CALL_C.code.toString()
            var changeLang: TransLanModel? = pendingIntention?.getChangeLang(dtmfText)
            if (changeLang == null) {
                for (item in getRecentTranscripts(3, 1)) {
                    val intentionInfo = item.intentionInfo
                    if (intentionInfo == null || !intentionInfo.isChangeLang(aiCallConfig.changLangIntentRecognition)) {
                        continue
                    }
                    changeLang = item.intentionInfo?.getChangeLang(dtmfText)
                    if (changeLang != null)
                        break
                }
                if (changeLang == null) {
                    viewModelScope.launch { addLocalTranscript(dtmfText, dtmfText) }

                } else {
                    translateLanguageName = ResUtils.getString(changeLang.i18nName)
                    changeRemoteLanguage(changeLang)
                    viewModelScope.launch {
                        delay(dtmfSendInterval.toLong())
                        retryDtmfCode?.let { callEngine?.sendDtmf(this@CallingViewModel, it) }
                    }

                    pendingIntention = null

                }
            } else {
                translateLanguageName = ResUtils.getString(changeLang.i18nName)
                changeRemoteLanguage(changeLang)
                viewModelScope.launch {
                    delay(dtmfSendInterval.toLong())
                    retryDtmfCode?.let { callEngine?.sendDtmf(this@CallingViewModel, it) }
                }

                pendingIntention = null
            }
        } else {
            viewModelScope.launch { addLocalTranscript(dtmfText, dtmfText) }

        }

        // saveCallRecord is not suspending; the launch only defers it to viewModelScope.
        viewModelScope.launch { saveCallRecord() }

    }

    /**
     * Stores extracted keywords as JSON on the transcript and updates its row; failures are only
     * logged.
     */
    suspend fun extractKeywords(transcript: AICallTranscript) {
        try {
            val res = callAiService.keywordStream(CallKeywordStreamReq(transcript.text))
            val keyword = res.data ?: return
            transcript.keyword = JsonUtils.toJson(keyword)
            // Only remote transcripts (type 1) get a UI refresh for keywords; both sides are
            // written to the database.
            if (transcript.type == 1) {
                withContext(Dispatchers.Main) { transcriptUpdate.i(transcript) }
            }
            callDao.updateCallTranscript(transcript)
            LogUtils.d(keyword)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun showInputHint(text: String?, hint: String) {
        if (text != null) {
            // Text and hint are joined with '#'; a null text leaves the hint unchanged.
            inputHint.i(text + "#" + hint)
        }
    }

    fun startTestCall() {
        // A test call skips the apply step: the state goes straight to 3 and transcription to 1
        // before the engine starts.
        callState.i(3)
        transcribeState.postValue(1)
        viewModelScope.launch { callEngine?.start(this@CallingViewModel) }
    }

    override fun refreshUi() {
        // Flips the speakerphone from its current LiveData value, treating null as off, and
        // records that the user changed it.
        speakerClicked = true
        var isOpen: Boolean = speakerOn.value != null && (speakerOn.value!!)
        callEngine?.setSpeakerphone(this, !isOpen)
        speakerOn.i(!isOpen)
    }

    fun stopSpeech() {
        viewModelScope.launch { releaseSpeech() }

    }

    override fun onCallEnded() {
        // When transcription is disabled the live transcription toggle is ignored; otherwise it
        // flips on each call.
        if (transcribeDisabled.value == true) {
            return
        }
        liveTranscribeOn.i(liveTranscribeOn.value != true);
    }

    fun stopRecognize() {
        viewModelScope.launch(Dispatchers.IO) { speechRecognizer?.stopSR() }
    }

    override fun getCallDao(): CallDao = callDao

    /**
     * Returns the transcript's own intention only for eligible remote lines; test calls, local
     * lines and disabled analysis give null.
     */
    fun checkIntention(transSeq: AICallTranscript?): IntentRecognitionRes? {
        if (transSeq == null
            || callInfo.callTypeFinish == -1
            || transSeq.type != 1
            || !aiCallConfig.canOpenAnalysisSpeech(callInfo)
        ) {
            return null
        }
        val e = aiCallConfig
        val history = ArrayList<ChatContent>()
        // History is the analysisSpeechHistoryCount remote transcripts before the newest; it is
        // built but not used in the result.
        for (item in getRecentTranscripts(e.analysisSpeechHistoryCount, 1)) {
            history.add(ChatContent(content = item.text))
        }
        // 命中关键词时使用大模型
        val str = if ((e.intentRecognitionKey != null
            && e.intentRecognitionKey!!
                .any { s -> transSeq.text.lowercase().contains(s) })
        )
            "gpt-4o"
        else
            "gpt-4o-mini"
        // For the smaller model, text no longer than the per-language limit gives null. For
        // example, a limit of 10 and an 8-character line give null.
        if (str == "gpt-4o-mini") {
            val size = e.recognionWordsSize?.get(remoteLanguage.value)
            if (size != null && transSeq.text.length <= size) {
                return null
            }
        }
        return transSeq.intentionInfo
    }

    fun requestTranscribe() {
        // Test calls and calls without a sessionId never request server transcription.
        if (callInfo.callTypeFinish == -1) {
            return
        }
        val sessionId = callInfo.sessionId
        if (sessionId != null) {
            viewModelScope.launch { callService.startTranscribe(sessionId) }
        }
    }

    fun startLiveTranscribe() {
        // An unanswered incoming voice call is answered and the engine started. Otherwise
        // recognition starts when a key response exists, and server transcription is requested.
        if (isVoiceCall()) {
            answerState.postValue(2)
            callInfo.voiceType = 1
            callManager.answer()
            callEngine?.start(this)
            isAnswered = true
        } else {
            if (kmsRes != null) {
                EventRouter.instance.trackSimpleEvent("call_transcript_start", null)
                LogUtils.d("remoteResultId_Start==>$remoteResultId")
                viewModelScope.launch(Dispatchers.IO) { speechRecognizer?.startSR() }
                voiceTypeLive.postValue(true)
                transcribeState.postValue(1)
            }
            requestTranscribe()
        }
    }

    override fun httpError(error: Exception) {
        // Every HTTP failure overwrites the reporter status with httpFailed and reports the
        // message.
        CallStatusReporter.status = CallStatus.httpFailed.value
        CallStatusReporter.report("callApply Failed: " + error.message)
    }

    /**
     * Loads or refreshes the stored key response, then either starts a test call or applies for a
     * PSTN call and sends the request message.
     */
    override suspend fun httpRequest(bundle: Bundle?) {
        val savedKms = BaseApplication.instance.getKMSRes()
        kmsRes = savedKms
        if (savedKms != null) {
            val aiSK = savedKms.aiSK
            // A stored aiSK that is present but empty causes a new key fetch using the user IP;
            // the result, or an empty default, is saved back.
            if (aiSK != null && aiSK.length == 0) {
                val userIp = BaseApplication.instance.currentUser.userIp
                kmsRes = commonService.getAzureKey(userIp).data
                BaseApplication.instance.setKMSRes(kmsRes ?: AzureKRes())
            }
        }
        if (callInfo.test) {
            startTestCall()
            return
        }
        val callType = callInfo.callType
        // Outgoing calls (type 2) continue below. Type -1 runs the test apply, and any other type
        // returns here without applying.
        if (callType != 2) {
            if (callInfo.callType == -1) {
                try {
                    val res = callService.testApply(
                        mutableMapOf(
                            "appTpId" to "1018",
                            "calleePhNm" to "168686868",
                            "callerPhNm" to "",
                            "appUid" to userInfo.publicId.toString()
                        )
                    )
                    if (res.data == null) {
                        CallStatusReporter.status = CallStatus.callApplyFailed.value
                        noticeLive.postValue(null)
                        return
                    }
                    callInfo.token = res.data?.token ?: ""
                    callInfo.channelName = res.data?.channelName ?: ""
                    callInfo.uid = userInfo.publicId
                    // The sessionId is the numeric channelName, or the current time in
                    // milliseconds when it is not a number.
                    callInfo.sessionId = res.data?.channelName?.toLongOrNull() ?: System.currentTimeMillis()
                    callInfo.newProcessFlag = 1
                    val req = JoinRoomWithSpeechConfigReq(
                        callInfo.channelName,
                        callInfo.sessionId.toString(),
                        callInfo.uid.toString(),
                        (callInfo.uid + 1L).toString(),
                        (callInfo.uid + 3).toString(),
                        (callInfo.uid + 2).toString()
                    )
                    req.speechConfig = req.getSpeechConfig(callInfo)
                    val joinRes = callService.joinRoomWithSpeechConfig(req)
                    showLoading.postValue(false)
                    if (!joinRes.isSuccess) {
                        CallStatusReporter.status = CallStatus.callApplyFailed.value
                        noticeLive.postValue(null)
                        return
                    }
                    // The engine is created only when a CallingActivity is on the activity stack;
                    // without one the later engine calls do nothing.
                    val activity = BaseApplication.instance.activityStack.firstOrNull { it is CallingActivity }
                    if (activity != null) {
                        initCallEngine(activity)
                        callEngine?.start(this)
                    }
                    isAnswered = true
                    callEngine?.playAudio(this, "/assets/call_du_du.mp3", 1)
                    // Waits 5 seconds while the tone plays, and stops if the call ended in the
                    // meantime.
                    delay(5000L)
                    if (isCallEnded) {
                        return
                    }
                    (speechRecognizer as? StreamSpeechRecognize)?.awaitConnect()
                    // Counts test calls in preferences before marking the call connected.
                    val count = (SpUtils.get(SpUtils.getSp(BaseApplication.instance), "TRY_CALL_COUNT1", 0) as Number)
                        .toInt()
                    SpUtils.put(SpUtils.getSp(BaseApplication.instance), "TRY_CALL_COUNT1", count + 1)
                    callState.i(3)
                    callEngine?.onConnected(this, null)
                    return
                } catch (e: Exception) {
                    CallStatusReporter.status = CallStatus.callApplyFailed.value
                    noticeLive.postValue(null)
                    return
                }
            }
            return
        }
        val info = callInfo
        val user = BaseApplication.instance.currentUser
        // first() throws when no IAppModule provider is found.
        val isPnApp = ServiceLoader.load(IAppModule::class.java).first().isPnApp()
        val remoteInfo = AICallApplyNumberInfo(info.areaCode, 0, PhoneNumbers.normalize(info.remoteNumber), info.areaCode)
        val localInfo =
            AICallApplyNumberInfo(info.localAreaCode, 0, PhoneNumbers.normalize(info.localNumber), info.localAreaCode)
        val edgeServerId = user.edgeServerId
        val deviceId = AppUtils.getDeviceId(BaseApplication.instance)
        val userId = user.userId
        // The high part is bits 16 to 31 and the low part the lowest 12 bits; for example,
        // 0x00051234 gives 5 and 0x234.
        val edgeServerHigh = edgeServerId shr 16 and 0xffff
        val edgeServerLow = edgeServerId and 0xfff
        val aiUCode = user.extInfo?.aiUCodeInt ?: 0
        val versionCode = AppUtils.getVersionCode(BaseApplication.instance)
        val appType = if (isPnApp) "PN1" else "DN1"
        // Keeps only the low 32 bits of the current milliseconds, so the value can be negative.
        val seq = System.currentTimeMillis().toInt()
        val uid = user.userId
        val aiToken = user.aiToken ?: ""
        val req = CallApplyReq(
            liveTranscribe = if (info.liveTranscribe) 1 else 0,
            edgeServerHigh = edgeServerHigh,
            edgeServerLow = edgeServerLow,
            calleeInfo = remoteInfo,
            callerInfo = localInfo,
            userId = userId,
            aiUCode = aiUCode,
            appVer = versionCode,
            appType = appType,
            seq = seq,
            uid = uid,
            aiToken = aiToken,
            deviceId = deviceId
        )
        if (info.liveTranscribe) {
            req.spConfig = req.getSpeechConfig(info)
        } else {
            req.spConfig = SpeechConfig()
        }
        // 号码中带 # 时，后面是指定的 pid 和 pgid
        if (info.remoteNumber.contains("#")) {
            val parts = info.remoteNumber.split("#")
            if (parts.size == 2) {
                req.perfPid = parts[1]
            } else if (parts.size == 3) {
                req.perfPid = parts[1]
                req.perfPGid = parts[2].toInt()
            }
        }
        EventRouter.instance.trackSimpleEvent("call_start_apply", mapOf("req" to JsonUtils.toJson(req)))
        val res = callService.callApply(req)
        val agoApplyRespVo = res.data?.agoApplyRespVo
        // A response carrying agoApplyRespVo counts as an accepted apply; without it the status is
        // set to callApplyFailed and reported.
        if (agoApplyRespVo != null) {
            callInfo.token = agoApplyRespVo.token ?: ""
            callInfo.channelName = agoApplyRespVo.channelName ?: ""
            callInfo.agoraPacProxyUid = agoApplyRespVo.pgsUpid
            callInfo.uid = BaseApplication.instance.currentUser.publicId
            callInfo.callApplyRes = res.data
            callInfo.sessionId = res.data?.transactionId
            callInfo.routeDataPgsList = res.data?.routeDataPgsList
            // A missing newProcessFlag or pgsList throws here, before the manager is updated.
            callInfo.newProcessFlag = res.data?.newProcessFlag!!
            val applyInfo = callInfo
            val manager = callManager
            // The manager receives both the live callInfo and a copy taken at this moment.
            manager.callInfo = applyInfo
            manager.callInfoCopy = applyInfo.copy()
            val message = ALPstnCallRequestMessage()
            val self = BaseApplication.instance.currentUser
            val applyRes = applyInfo.callApplyRes!!
            // Only the first pgs entry is used to address the request and pick the callee number.
            val item = applyRes.pgsList!![0]
            manager.transactionId = applyRes.transactionId ?: 0L
            try {
                message.setMsgId(PstnManager.getClient().nextMsgId().toString())
                message.setSenderId(self.userId)
                message.setConversationUserId(item.agentId.toString())
                message.setGroupChat(false)
                message.setCallType(2)
                message.setCallerPhoneNumber(applyInfo.callerPhoneNumber.toString())
                message.setCallerUserId(self.userId.toLong())
                message.setTransactionId(manager.transactionId)
                message.setSecurityToken(applyRes.secToken)
                // The balance is scaled by 10000 into a Long; for example, 1.25 becomes 12500.
                message.setBalance((applyRes.balance!!.toDouble() * 10000).toLong())
                message.setTimeToNotifyCharge(applyRes.pgsCfg?.timeToNotifyCharge?.toInt() ?: 0)
                message.setTimeToBalanceExhaust(applyRes.pgsCfg?.timeToNotifyBalanceExhausted?.toInt() ?: 0)
                message.setAiphoneCodec(0)
                message.setLanguageId(0)
                // A non-numeric local area code is sent as 1.
                message.setSourceCountryCode(applyInfo.localAreaCode.toIntOrNull() ?: 1)
                val providers = item.providers
                if (!providers.isNullOrEmpty()) {
                    val phoneNum = item.providers!![0].phoneNum
                    val destCode = phoneNum?.destCode
                    // With a destination code the callee number is "destCode|remainNum", or
                    // destCode alone when remainNum is empty. Without one, only remainNum is sent.
                    if (phoneNum != null && !destCode.isNullOrEmpty()) {
                        val remainNum = phoneNum.remainNum
                        if (!remainNum.isNullOrEmpty()) {
                            message.setCalleePhoneNumber(destCode + "|" + phoneNum.remainNum)
                        } else {
                            message.setCalleePhoneNumber(destCode)
                        }
                    } else {
                        message.setCalleePhoneNumber(phoneNum?.remainNum)
                    }
                    message.setTargetContryCode(phoneNum?.countryCode?.toIntOrNull() ?: 0)
                    message.setSipProviderList(item.sipProviderList)
                }
                message.setFailoverPgsFlag()
                message.setZoneId(0)
                val extraInfo = JSONObject()
                var clientIp = ""
                val client = PstnManager.getClient()
                // The client IP comes from the native client only while it is connected; otherwise
                // "xip" is empty.
                if (client.isConnected) {
                    val jniClient = client.jniClient
                    val ip = jniClient.cppClientIpAddress(jniClient.ptr)
                    if (ip != null) {
                        clientIp = ip
                    }
                }
                extraInfo.put("xip", clientIp)
                extraInfo.put("isSimCallerID", 0)
                message.setExtraInfo(extraInfo.toString())
            } catch (e: Exception) {
                CallStatusReporter.status = CallStatus.createPstnCallRequestFailed.value
                manager.failListener?.onFailed(applyInfo.sessionId)
            }
            PstnManager.getClient().sendMessage(message)
        } else {
            CallStatusReporter.status = CallStatus.callApplyFailed.value
            CallStatusReporter.report("callApply Failed: $res")
        }
        // Runs whether or not the apply succeeded: the record is saved, the raw response posted to
        // noticeLive and the result tracked.
        callOperation = 2
        saveCallRecord()
        noticeLive.postValue(res)
        EventRouter.instance.trackSimpleEvent(
            "call_apply_res",
            mapOf("res" to (if (res.isSuccess) 1 else 0), "error" to res.errCode)
        )
    }

    /**
     * Translates a fixed English greeting into the local language; the English text is returned
     * when the language or its name is missing or no translation comes back.
     */
    override suspend fun getGreeting(): String {
        var result =
            "Hello, how are you? I\u2019m using a translator to translate my call, so there may be a slight delay. I hope you don\u2019t mind."
        val localLanguage = callInfo.localLanguage ?: return result
        val name = localLanguage.name ?: return result
        val lang = LangUtils.toMsLangCode(name)
        // Throws when no key response is stored; the key sent is aiTK with aiCF removed.
        val savedKms = BaseApplication.instance.getKMSRes()!!
        val items = listOf(
            TranslateReqItem("Hello, how are you? I\u2019m using a translator to translate my call, so there may be a slight delay. I hope you don\u2019t mind.")
        )
        val key = savedKms.aiTK.toString().replace(savedKms.aiCF, "")
        val res = callAiService.translate(lang, null, key, savedKms.aiRegion, items)
        res.firstOrNull()?.translations?.firstOrNull()?.text?.let { result = it }
        return result
    }

    override fun onDtmfKey(code: Int) {
        // Converts the engine key code to text and handles it like a key pressed on screen.
        onDtmfInput(DtmfUtils.toText(code))
    }

    override fun switchSpeaker(speaker: Boolean) {
        // Toggles only when the requested state differs from the current one, so repeated calls
        // have no effect.
        if ((speaker && speakerOn.value != true || !speaker && speakerOn.value == true)) {

            toggleSpeakerphone();
        }
    }

    override fun onSpeechEnd(success: Boolean, intention: IntentRecognitionRes?) {
        // Ignores results once callState is 4; a successful result with an intention is kept for
        // the next DTMF input.
        if (callState.value == 4) {
            return;
        }
        viewModelScope.launch {
            if (success && intention != null) {
                pendingIntention = intention
            }
        }
    }

    override fun onSpeechText(
        showText: String,
        asrTag: String?,
        isResult: Boolean?,
        errorMessage: String?,
        stop: Boolean,
        resultId: String?
    ) {
        // Empty text is dropped; a null resultId becomes "", so such results share one remote
        // transcript.
        if (showText.isEmpty()) {
            return
        }
        viewModelScope.launch {
            addTranscript(1, resultId ?: "", showText, isFinish = stop, msAsrDetail = asrTag)
        }

    }

    override fun hangup() {
        // Outgoing calls report hangupCall. Incoming calls report declineCall when callDuration is
        // -1 and hangupCallFromCallee otherwise. Either way callState becomes 4.
        if (callInfo.callType == 2) {
            CallStatusReporter.status = CallStatus.hangupCall.value;
        } else if (callInfo.callType == 1) {
            CallStatusReporter.status = if (callDuration.value != null &&
                callDuration.value == -1
            ) CallStatus.declineCall.value else CallStatus.hangupCallFromCallee.value
            EventRouter.instance.trackSimpleEvent("incoming_call_decline", null)
        }
        callState.i(4)
    }
}
