/*
 * Shared base view model for an AI call screen, used both for a live call and for a finished
 * call's history, with liveMode telling them apart. It holds the call's CallInfo, many LiveData
 * values the UI observes, and two adapters: the transcript adapter's items are the transcript
 * list, and the summary adapter holds summary paragraphs whose text is SummaryParagraphRes JSON.
 * Translation goes through translateTranscripts, which calls the text translation service and can
 * then run a GPT pass (translateChatWithGpt) that overwrites those results. translateSummary does
 * the same for one summary paragraph. Subclasses supply the abstract hooks such as refreshUi,
 * updateCallState and loadData2.
 */
package ai.braw.aicall.ui

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.aicall.model.SummaryParagraphRes
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.AiCallConfig
import ai.braw.common.model.CallInfo
import ai.braw.common.model.ChatContent
import ai.braw.common.model.GPTTransReq
import ai.braw.common.model.IntentRecognitionRes
import ai.braw.common.model.OptInfo
import ai.braw.common.model.TranslateReqItem
import ai.braw.common.model.UserInfo
import ai.braw.businesshours.CallRecognizeAdapter
import ai.braw.businesshours.SummaryOrNumberAdapter
import app.analytics.EventRouter
import ai.braw.common.base.speech.ISpeechRecognize
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aicall.ui.ViewModelUpdater
import app.aicall.ui.translateTranscriptsAction
import app.info.IContactsModule
import datetime.toTimeString
import app.callbacks2.KeypadResources
import helper.decodeKey
import kotlinx.coroutines.launch
import app.network3.ApiService
import api.CallAiService
import translation.translateItems
import app.util.AppUtils
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import app.util.getStringRes
import java.util.ServiceLoader
import app.util.getDisplayName
import app.util.findModel

abstract class CallAiViewModel(
    open val callDao: CallDao,
    val commonService: ApiService,
    val callAiService: CallAiService,
    val liveMode: Boolean
) : BaseHttpViewModel() {
    var callRecord: AICallRecord? = null
    @JvmField
    var speechRecognizer: ISpeechRecognize? = null
    @JvmField
    var speechHandler: (() -> Unit?)? = null
    var startTime: Long = 0
    /**
     * Set only when exactly one item is sent for translation; zero means no timed request, and the
     * reply events are then skipped.
     */
    var translateStartTime: Long = 0
    var endTime: Long = 0
    var speechStartTime: Long = 0
    /**
     * Extra analytics properties merged into every logEvent call; while this is null, logEvent
     * tracks nothing.
     */
    var extraParams: Map<String, Any?>? = null
    /**
     * Positions in transcriptAdapter.items that translateTranscripts reads for its visibility
     * check, so both must be valid indices whenever a single item is translated.
     */
    var firstIndex: Int = 0
    var lastIndex: Int = 0
    var keypadFlag: Boolean = false
    var transLanguage: String? = null
    val isLoading = MutableLiveData(false)
    val isSending = MutableLiveData(false)
    var lastText: String = ""
    var lastTranslation: String = ""
    var remoteLang: String = ""
    var localLang: String = ""
    var callInfo: CallInfo = CallInfo("", "")
    val displayMode = MutableLiveData(2)
    val statusText = MutableLiveData("")
    val unreadCount = MutableLiveData(0)
    val pendingTranscripts = ArrayList<AICallTranscript>()
    val isSpeaking = MutableLiveData(false)
    val isRecording = MutableLiveData(false)
    val summaryData = MutableLiveData<AICallTranscript>()
    val aiCallConfig =
        BaseApplication.getInstance().appConfig.aiCallConfig ?: AiCallConfig()

    init {
        // The loaded instance is discarded; first() throws NoSuchElementException when no
        // IContactsModule implementation is registered, so construction then fails.
        ServiceLoader.load(IContactsModule::class.java).first()
    }

    val transMode = MutableLiveData("OFF")
    val sourceAudioLang = MutableLiveData("")

    /**
     * Built during construction with this view model passed in; the transcripts property below
     * reads its infoList.
     */
    val transcriptAdapter: CallRecognizeAdapter = CallRecognizeAdapter(
        this,
        ViewModelUpdater(this, 1),
        TranscriptMenuLongClick(this)
    )
    val summaryAdapter: SummaryOrNumberAdapter = SummaryOrNumberAdapter()

    val keypadKeys = KeypadResources.keyDrawablesWithSymbols
    /** The call's transcripts (the transcript adapter's list). */
    val transcripts: ArrayList<AICallTranscript> get() = transcriptAdapter.infoList
    val selectedTranscript = MutableLiveData<AICallTranscript?>(null)

    val chatHistory = ArrayList<ChatContent>()
    @JvmField
    val optInfo = MutableLiveData(OptInfo("", "", ""))
    @JvmField
    val keypadState = MutableLiveData(0)
    val keypadInput = MutableLiveData("")
    val speechState = MutableLiveData(0)
    val messageList = ArrayList<AICallTranscript>()

    val selectedIndex = MutableLiveData(-1)
    val isSpeechTranslating = MutableLiveData(false)
    val showTransmitHint = MutableLiveData(false)
    val isHintShown = MutableLiveData(false)
    val isAutoPlay = MutableLiveData(false)

    val userInfo: UserInfo = BaseApplication.getInstance().user
    val viewState = MutableLiveData<Any?>()
    val scrollPosition = MutableLiveData(0)

    fun logEvent(eventName: String, extraProps: LinkedHashMap<String, Any?>) {
        val params = this.extraParams ?: return
        extraProps.putAll(params)
        // The caller's map is changed in place: extraParams are added, then transactionId
        // overwrites any key of that name.
        extraProps["transactionId"] = callInfo.sessionId
        EventRouter.instance.trackSimpleEvent(eventName, extraProps)
    }

    fun toggleKeypad() {
        keypadFlag = false
        // 修改画面状态
        keypadState.value = if (keypadState.value == 0) {
            1
        } else {
            0
        }

        EventRouter.instance.trackSimpleEvent("call_detail_keypad_btn", null)
    }

    /** The AI-translation language last chosen in the settings ("OFF" when none). */
    var autoTransLang: String = "OFF"

    /** Auto play was on when the quick replies closed: the playing state is shown again. */
    fun resumeAutoPlay() {
        refreshUi()
    }

    /**
     * A key of the call page's keypad (its drawable, one of keypadKeys): on a live call its symbol is
     * sent as a DTMF digit. (keypadInput holds the recognized intent's "input type#hint", not digits.)
     */
    fun selectInputType(key: Int) {
        (this as? CallingViewModel)?.onDigitPressed(app.callbacks2.KeypadResources.keyDrawableToSymbol(key))
    }

    /** Starts speech translation (a live call's view model does; the history view model has none). */
    open fun startSpeechTranslation() {
    }

    /** A transcript picked from the tag chips becomes the selected one. */
    suspend fun launchTranscript(transcript: AICallTranscript) {
        // postValue can be called from any thread; observers see the value once it is applied on
        // the main thread.
        selectedTranscript.postValue(transcript)
    }

    /**
     * The user's typed message goes into the call: its translation when there is one, else the
     * text itself (updateCallState, the same path as a picked intent item).
     */
    fun sendMessage(text: String, translation: String?, isBilingual: Boolean) {
        // The translation (or the text) is the action, the original text is both target and key,
        // and isBilingual is passed as status.
        updateCallState(translation ?: text, text, isBilingual, text)
    }

    abstract fun refreshUi()
    abstract fun onCallEnded()

    /**
     * 获取显示名称
     */
    fun getDisplayName(fromTranslation: Boolean): String {
        // The customer-name prefix for remoteLang is used only for a call with callTypeFinish -1
        // when asked from translation; otherwise the remote name, or the formatted number when the
        // name is null or empty.
        return if (callInfo.callTypeFinish == -1 && fromTranslation) {
            val prefix = KeypadResources.customerNamePrefix(callInfo.remoteLang)
            prefix
        } else {
            callInfo.remoteName.takeUnless { it.isNullOrEmpty() } ?: getFormattedNumber()
        }
    }

    fun getFormattedNumber(): String {
        if (callInfo.remoteNumber.isEmpty()) {
            return ""
        }
        // For example, areaCode "44" gives "+44 " followed by whatever removeAreaCode returns for
        // the number; areaCode itself is not checked for emptiness.
        return "+" + callInfo.areaCode + " " + PhoneNumberUtils2.removeAreaCode(
            callInfo.remoteNumber,
            callInfo.areaCode
        )
    }

    abstract suspend fun loadData2(): Any?

    fun isSpeechTranslationOn(): Boolean {
        // Both the live-transcribe flag and the open speech-translation setting are needed.
        return callInfo.liveTranscribe && callInfo.isOPenSpeechTranslation()
    }

    abstract fun selectTab(tab: Int)
    fun refreshTranslation() {
        transLanguage = callInfo.transLanguage
        // This two-argument call resolves to the imported app.util.getDisplayName for the language
        // code, not to this class's one-argument getDisplayName.
        val transLanguageName = getDisplayName(transLanguage, false)
        // When the language shows as "OFF", every existing translation is cleared, both adapters
        // redraw, and no translation request starts.
        if ("OFF" == transLanguageName) {
            transLanguage = null
            // 过滤所有已存在翻译
            val items = transcriptAdapter.items
            for (ts in items) {
                ts.translate = null
                ts.translateLanguage = null
            }
            transcriptAdapter.notifyItemRangeChanged(0, items.size)
            summaryAdapter.notifyDataSetChanged()
            return
        }
        // Stored transcripts are re-translated only for history (not liveMode) and only when
        // callTypeFinish is not -1.
        if (transLanguage != null && !liveMode && callInfo.callTypeFinish != -1) {
            viewModelScope.launch(block = translateTranscriptsAction(this))
        }
    }

    abstract fun onRecordingChanged(isRecording: Boolean)
    fun shareTranscript(context: Context) {
        EventRouter.instance.trackSimpleEvent("call_detail_share", null)
        val transcripts = transcriptAdapter.items
        if (transcripts.isEmpty()) {
            return
        }
        val firstTime = transcripts.first().data.toTimeString()
        val callerName = (callInfo.areaCode + callInfo.remoteNumber)
        val localName = (callInfo.localAreaCode + callInfo.localNumber)
        // When callTypeFinish is 2 the local number is the sender and the remote number the
        // receiver; otherwise the reverse.
        var from_ = if (callInfo.callTypeFinish == 2) localName else callerName
        var to_ = if (callInfo.callTypeFinish == 2) callerName else localName
        var partSummary = ""
        var transcriptContent = ""
        // Paragraphs are walked in reversed order; a paragraph whose text fails to parse, or
        // parses to null, ends the whole method, so nothing is shared.
        for (sp in (summaryAdapter.data as List<AICallTranscript>).asReversed()) {
            val sp2 = try {
                GsonUtils.gson.fromJson(
                    sp.text,
                    SummaryParagraphRes::class.java
                )
            } catch (e: Exception) {
                null
            } ?: return
            partSummary = partSummary + sp2.time + "\n" + sp2.title + "\n" + sp2.summarize + "\n"
            // The limit is checked after appending, so the text can pass 5000 characters by one
            // paragraph plus the "...\n" marker.
            if (partSummary.length > 5000) {
                partSummary = partSummary + "...\n"
                break
            }
        }
        for (msg in transcripts.asReversed()) {
            // Type 1 lines are labelled with the remote area code and number joined without a
            // separator, type 2 with "me"; other types are left out.
            if (msg.type == 1) {
                transcriptContent =
                    transcriptContent + callerName + ": " + msg.text + "\n"
            } else if (msg.type == 2) {
                transcriptContent =
                    transcriptContent + "me" + ": " + msg.text + "\n"
            }
            if (transcriptContent.length > 5000) {
                transcriptContent += "...\n"
                break
            }
        }
        // The overall summary is the selected transcript's text.
        val summary = selectedTranscript.value?.text
        val shareMessage = StringBuilder().apply {
            // 时间，拨打号码，接听号码，摘要，分段摘要，完整通信文字
            append("AI Phone Transcript ")
            append(firstTime)
            append("\n")
            append("From:")
            append(from_)
            append(" to:")
            append(to_)
            append("\n\n")
            append("*Summary:\n")
            append(summary)
            append("\n")
            append("**Part Summary:\n")
            append(partSummary)
            append("*Conversation:\n")
            append(transcriptContent)
        }.toString()

        // 调用分享方法
        AppUtils.shareText(context, shareMessage)
    }

    abstract fun onIntentRecognized(success: Boolean, res: IntentRecognitionRes?)

    fun updateTransmitHint() {
        // The hint shows only when speech translation is open and its transmitHintVoice setting is
        // on.
        showTransmitHint.value =
            callInfo.isOPenSpeechTranslation() && callInfo.speechTranslation.transmitHintVoice
    }

    abstract fun onReset()
    abstract fun updateCallState(
        action: String,
        target: String? = null,
        status: Boolean? = null,
        key: String? = null,
        debounced: Boolean = false,
        time: String? = null
    )

    suspend fun translateChatWithGpt(transcripts: List<AICallTranscript>) {
        // Any non-zero historyOpenGptTran value enables the GPT pass.
        if (aiCallConfig.historyOpenGptTran == 0) {
            return
        }
        val realTranscripts = transcripts.filter {
            it.type == 1 || it.type == 2
        }
        // Type 1 is sent as "callee" and type 2 as "caller"; the request keeps realTranscripts'
        // order so replies can be paired by index.
        val requestMessages = realTranscripts.map {
            val id = if (it.type == 1) "callee" else "caller"
            ChatContent(id, it.text)
        }
        // With no model matching transLanguage (null is looked up as an empty string) the pass is
        // skipped.
        val lang =
            findModel(transLanguage ?: "", false)
                ?: return
        val targetLang = lang.i18nName.getStringRes()
        try {
            val res = commonService.gptTranslate(
                GPTTransReq(
                    callInfo.sessionId.toString(),
                    emptyList(),
                    requestMessages,
                    targetLang
                )
            )
            val messages = res.data
            // Replies are applied only when their count equals the sent count, e.g. 5 transcripts
            // need exactly 5 messages; an empty reply content keeps the earlier translation.
            if (messages != null && messages.size == realTranscripts.size) {
                for (index in realTranscripts.indices) {
                    if (messages[index].content.isNotEmpty()) {
                        realTranscripts[index].translate = messages[index].content
                    }
                }
            }
        } catch (e: Exception) {
            // 翻译失败时保留原有内容
        }
    }

    suspend fun translateSummary(msg: AICallTranscript, summaryRes: SummaryParagraphRes) {
        // Title is index 0 and summarize index 1, and the results are read back in the same order.
        val translateList = arrayOf(
            TranslateReqItem(summaryRes.title),
            TranslateReqItem(summaryRes.summarize)
        ).toList()
        try {
            val kms = BaseApplication.getInstance().getKMSRes()
            // The same key derivation as in translateTranscripts: decodeKey on kms.aiTK, then
            // every occurrence of kms.aiCF removed.
            val apiKey = decodeKey(kms.aiTK).replace(kms.aiCF, "", false)
            val transResList = translateItems(
                service = callAiService,
                toLang = transLanguage!!,
                apiKey = apiKey,
                region = kms.aiRegion,
                textList = translateList
            )
            // The translated paragraph keeps the original time and is stored as JSON in translate,
            // matching how summary text is stored, with translateLanguage recording the language.
            if (transResList.size >= 2) {
                val title = transResList[0]?.translations?.get(0)?.text ?: ""
                val summary = transResList[1]?.translations?.get(0)?.text ?: ""
                val json = GsonUtils.toJson(
                    SummaryParagraphRes(title, summary, summaryRes.time)
                )
                msg.translate = json
                msg.translateLanguage = transLanguage
            }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /**
     * 批量翻译消息
     *
     * @param translateList 原始文本列表
     * @param transcripts   消息列表
     * @param targetLang    目标语言
     * @param needGptTrans  是否需要GPT翻译
     */
    suspend fun translateTranscripts(
        translateList: List<TranslateReqItem>,
        transcripts: List<AICallTranscript>,
        targetLang: String?,
        needGptTrans: Boolean
    ) {
        if (transcripts.isEmpty()) {
            return
        }
        // A single item is logged as call_t2t_send and timed through translateStartTime.
        if (translateList.size == 1) {
            val content = translateList[0].text
            val toTxtLang = transLanguage
            logEvent(
                "call_t2t_send",
                extraProps = linkedMapOf(
                    "sourceAudioLang" to sourceAudioLang.value,
                    "targetTxtLang" to toTxtLang,
                    "contentLength" to content?.length
                )
            )

            translateStartTime = System.currentTimeMillis()
        }
        // A source language is given only for one transcript: localLang for type 2, remoteLang
        // otherwise; with several transcripts fromLang is null.
        val transcript = if (transcripts.size == 1) {
            if (transcripts.first().type == 2) localLang else
                remoteLang
        } else {
            null
        }
        try {
            val kms = BaseApplication.getInstance().getKMSRes()
            val apiKey = decodeKey(kms.aiTK).replace(kms.aiCF, "", false)
            val transResList = translateItems(
                service = callAiService,
                toLang = targetLang ?: "",
                apiKey = apiKey,
                region = kms.aiRegion,
                textList = translateList,
                fromLang = transcript
            )
            // Each result is paired with the transcript at the same index, so the result list must
            // not be longer than transcripts. A missing text becomes a single space, for which
            // isNullOrEmpty is false.
            for (index in transResList.indices) {
                val transRes = transResList[index]
                val text = transRes?.translations?.get(0)?.text
                if (text != null) {
                    transcripts[index].translate = text
                    // msTransResult keeps this service's text even if the GPT pass later replaces
                    // translate.
                    transcripts[index].msTransResult = text
                } else {
                    transcripts[index].translate = " "
                }
                // isShow is true when the transcript's data lies between the data of the items at
                // lastIndex and firstIndex (endVisible ≤ t ≤ s); with one item this event fires
                // once.
                if (translateList.size == 1 && translateStartTime != 0L) {
                    val s = transcriptAdapter.items[firstIndex].data
                    val endVisible = transcriptAdapter.items[lastIndex].data
                    val t = transcripts.get(0).data
                    val inFlag = (endVisible <= t) && (t <= s)

                    val duration = System.currentTimeMillis() - translateStartTime
                    logEvent(
                        eventName = "call_t2t_rev",
                        extraProps = linkedMapOf(
                            "duration" to duration,
                            "result" to true,
                            "isShow" to inFlag
                        )
                    )
                }
            }
            // The GPT pass runs after these results are written, so its replies overwrite them
            // wherever it succeeds.
            if (needGptTrans) {
                translateChatWithGpt(transcripts)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.logError(e)
            // On failure the duration is still reported with result false, and every transcript
            // still lacking a translation gets the single-space marker.
            if (translateList.size == 1 && translateStartTime != 0L) {
                val dur = System.currentTimeMillis() - translateStartTime
                logEvent(
                    eventName = "call_t2t_rev",
                    extraProps = linkedMapOf(
                        "duration" to dur,
                        "result" to false
                    )
                )
            }
            for (item in transcripts) {
                if (item.translate.isNullOrEmpty()) {
                    item.translate = " "
                }
            }
        }
    }
}
