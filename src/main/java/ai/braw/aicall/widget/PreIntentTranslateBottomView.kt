/*
 * Drives the bottom panel of the calling screen, which holds a speaking or translating indicator,
 * the live transcript, an answer line and a horizontal list of pre-intent reply choices. It
 * inflates a data-bound layout and reads a CallingViewModel. showPreIntentMessage either clicks an
 * auto-reply item itself or lists the items under a countdown. onCollectItemClick sends DTMF
 * digits or a call-state update, then schedules hideRunnable on the main handler.
 * updateIndicatorArea turns the view model's summaryData into a speaking, warning or ended
 * indicator. waitForSpeechEnd polls every refreshInterval and raises an idle message through
 * uiHandler once both activity timestamps are older than idleThreshold.
 */
package ai.braw.aicall.widget

import ai.braw.aicall.model.CollectInfo
import ai.braw.aicall.model.PreIntentMessage
import ai.braw.aicall.ui.CallingViewModel
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import ai.braw.businesshours.CollectInfoAdapter
import app.analytics.EventRouter
import aicall.callbacks.PreIntentUiHandler as ConnectState
import aicall.callbacks.TranslateState as IndicatorState
import aicall.callbacks.IndicatorViewFactory
import aicall.callbacks.PreIntentDelayedAction
import com.aiphone.secondphonenumber.R
import app.binding.AsrIntentBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import aicall.callbacks.IndicatorSpans as Coroutines
import app.logging2.Logger2
import app.util.getColorRes
import app.util.getStringRes
/**
 * Pre-intent view shown at the bottom of the calling screen.
 */
@SuppressLint("SetTextI18n")
class PreIntentTranslateBottomView : FrameLayout {
    /**
     * Tag for the Logger2.log calls in updateIndicatorArea.
     */
    val logTag = "CallingTranslateBottomViewTempThree_speech"

    /**
     * Built on first use through IndicatorViewFactory with argument 1. Only the too-long branch of
     * updateIndicatorArea shows it.
     */
    private val warningImage: ImageView by lazy(IndicatorViewFactory(context, 1))
    /**
     * resultId of the last transcript that logged a speech_note_long_time event, so the event
     * fires at most once per result. The constructor clears it.
     */
    private var lastResultId: String = ""

    /**
     * Posted on handler by onCollectItemClick with a delay scaled to the text length.
     * resetIntentView cancels it.
     */
    val hideRunnable = PreIntentDelayedAction(this, 0)
    /**
     * Chain of dot updates for the auto-reply row. It keeps reposting itself only while that row
     * is visible.
     */
    private val autoReplyRunnable = LoadingDotsTask(this)
    /**
     * Assigned first thing in the constructor. The companion helpers read it directly, so nothing
     * may touch it before construction ends.
     */
    lateinit var mBinding: AsrIntentBaseBinding
    /**
     * Main-looper handler whose view is set in the constructor. It receives the tip-tap,
     * speech-idle and subtitle-scroll calls.
     */
    private val uiHandler = ConnectState(Looper.getMainLooper())

    /**
     * Built on first use through IndicatorViewFactory with argument 0. Shown in the translate
     * stage and by updateMutedIndicator.
     */
    private val translatingImage: ImageView by lazy(IndicatorViewFactory(context, 0))

    /**
     * Last message passed to showPreIntentMessage. onCollectItemClick reads its answersType to
     * choose the DTMF path.
     */
    var intentMessage: PreIntentMessage? = null
    /**
     * Created on first access, which happens in the constructor when the adapter is attached to
     * intentRv.
     */
    private val intentRvAdapter: CollectInfoAdapter by lazy {
        CollectInfoAdapter(aicall.callbacks.TranslateViewUpdater(this, 0))
    }

    /**
     * Set by any item click and cleared by resetIntentView. While it is true, waitForSpeechEnd
     * skips the idle check.
     */
    var hasClickedItem = false
    /**
     * Lets appendTextSlowly launch the colour sweep only once per append, on the first character
     * index past 20.
     */
    var hasScrolledOver = false
    var speakingTimeout = 3000L

    /**
     * Volatile, so a write from one thread is seen by readers on another. updateIndicatorArea and
     * showIdleIndicator use it to tell whether the user is talking.
     */
    @Volatile
    var userInSpeaking = false

    /**
     * 1 means the translate stage (see isTranslateStage). Any other value selects the
     * local-language prompt in the indicator.
     */
    @Volatile
    var listShowSpeakingDialog = 0
    /**
     * updateIndicatorArea divides this by 10,000,000 to get seconds. For example, 25,000,000
     * becomes 2.5 s, which is compared as 2500 ms against ttsUnPlayTimeConfig.
     */
    var ttsPlayedTime = 0L

    /**
     * Period of the waitForSpeechEnd poll, and the per-character hide delay in onCollectItemClick.
     */
    val refreshInterval = 500L

    /**
     * Fades from 0 to 1. It is created on first use and only handed out through getAlphaAnimator;
     * nothing here starts it.
     */
    private val alphaAnimation2: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f)
    }
    private val mutex = Mutex()
    /**
     * Zero means nothing is pending. waitForSpeechEnd acts only when the value is above zero and
     * writes 0 after it fires, so each burst of activity gives at most one idle message.
     */
    var lastActiveTime = 0L
    /**
     * Cleared by waitForSpeechEnd once the idle message has been sent.
     */
    var hasPendingSpeech = false
    /** Set once the user closed the voicemail banner: it is not shown again (CallAiUiObserver). */
    var isVoicemailClosed = false
    /**
     * Main-looper handler shared by hideRunnable and LoadingDotsTask. resetIntentView cancels both
     * runnables on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Both lastActiveTime and lastSpeechTime must be older than this many milliseconds before
     * waitForSpeechEnd fires.
     */
    var idleThreshold = 2000L
    /**
     * Nullable. The mic button, the translation button, the DTMF send and the indicator updates
     * all do nothing while it is null.
     */
    var viewModel: CallingViewModel? = null
    var lastDialog: Dialog? = null
    var lastSpeechTime = 0L

    /**
     * Whether the microphone is currently muted
     */
    var isMicMuted = false

    /**
     * Delegates down to the three-argument constructor, so every construction path inflates the
     * layout exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, def: Int): super(context, attrs, def) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
          R.layout.aicall_calling_translate_pre_intent_bottom_view, null, false)
        removeAllViews()
        addView(mBinding.getRoot())
        uiHandler.view = this

        mBinding.intentRv.layoutManager = LinearLayoutManager(mBinding.intentRv.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.intentRv.adapter = intentRvAdapter

        // Passes the current transcript and indicator text to uiHandler only when a view model is
        // set. The intent panel is reset in either case.
        mBinding.tipLayout.setOnClickListener {
            val asrLn = mBinding.asrText.text.toString()
            val transLn = mBinding.indicatorText.text.toString()
            viewModel?.let {
                uiHandler.waitForSpeechEnd(asrLn, transLn)
            }
           resetIntentView()
        }

        mBinding.speakButton.setOnClickListener {
        }

        // Returning false leaves the touch unconsumed, so normal click handling still runs.
        mBinding.speakButton.setOnTouchListener { _, _ ->
            false
        }

        mBinding.speakArea.setOnTouchListener { _, _ ->
            false
        }

        mBinding.micButton.setOnClickListener {
            viewModel?.updateMicStatus()
        }

        // Tapping the countdown dismisses the reply list early, the same way its expiry does.
        mBinding.countDownView.setOnClickListener {
            resetIntentView()
        }

        mBinding.showTranslationButton.setOnClickListener {
            EventRouter.instance.trackSimpleEvent(
                "CallingButtonShowTranslation_pre",
                mapOf("button_id" to "end")
            )
            viewModel?.openWindow("startResultFragment")
        }
        lastResultId = ""
    }

    /**
     * The layout is always emptied first. An image is added back only when it is non-null and the
     * mic is not muted, so a null image or a muted mic leaves the area blank.
     */
    private fun setIndicatorImageSrc(src: ImageView?) {
        mBinding.indicatorImageLayout.removeAllViews()

        if (src != null && !isMicMuted) {
            mBinding.indicatorImageLayout.addView(src)
        }

    }

    /**
     * A muted mic overrides the given text: the indicator is deselected, its image removed, and
     * the muted message shown instead.
     */
    private fun setIndicatorText(str: SpannableString) {
        if (isMicMuted) {
            mBinding.indicatorLayout.isSelected = false
            setIndicatorImageSrc(null)
            mBinding.indicatorText.text = Coroutines.spannableMessage(getStringRes(R.string.microphone_muted))
        } else {
            mBinding.indicatorText.text = str
        }
    }

    /**
     * Cancels both runnables before hiding anything, so a late hide or dots tick cannot run
     * against the reset panel. It then restores the transcript row and puts the answer line back
     * to "ready" in INITIAL style.
     */
    fun resetIntentView() {
        handler.removeCallbacks(hideRunnable)
        handler.removeCallbacks(autoReplyRunnable)
        hasClickedItem = false
        mBinding.intentRoot.visibility = View.GONE
        mBinding.autoReplyRoot.visibility = View.GONE
        mBinding.asrButton.isPressed = false
        mBinding.asrRoot.visibility = View.VISIBLE
        mBinding.text.visibility = View.GONE
        mBinding.answerText.text = getStringRes(R.string.ready_to_translate)
        updateState(IndicatorState.INITIAL_STATE, null)
    }

    fun setViewHidden(isV: Boolean) {
        // Toggles the binding root, not this FrameLayout itself.
        if (isV) mBinding.root.visibility = View.GONE else mBinding.root.visibility = View.VISIBLE
    }

    fun isTranslateStage(): Boolean {
        return this.listShowSpeakingDialog == 1
    }

    /**
     * Clears the scroll bookkeeping (scrollPosition, textWidth) on the subtitle view as well as
     * its scroll offset, then restores its default colour.
     */
    fun resetTextScroll() {
        mBinding.text.scrollPosition = 0
        mBinding.text.textWidth = 0f
        mBinding.text.scrollTo(0, 0)
        mBinding.text.setTextColor(getColorRes(R.color.color_DBFFFFFF))
    }

    /**
     * Marks the click, sends the choice by DTMF or by a call-state update, and shows the item's
     * texts. It then schedules the panel to hide after a delay proportional to the item's length.
     */
    fun onCollectItemClick(collectItem: CollectInfo, isAutoReply: Boolean) {
        hasClickedItem = true
        Logger2.print("PreIntentTranslateBottomView", "click item. type = ${intentMessage?.messageCode ?: "null"}, content = $collectItem")
        // The comparison ignores case, so "dtmf" and "DTMF" both take the keypad path.
        if ("DTMF".equals(intentMessage?.answersType, ignoreCase = true)) {
            val phoneNumber = collectItem.newAsrLn
            viewModel?.let { vm ->
                val onTranslated: (String) -> Unit = { translatedPhoneNumber ->
                    updateState(IndicatorState.TRANSLATE_FINISHED_STATE, translatedPhoneNumber)
                }
                val onFinished: () -> Unit = { resetIntentView() }
                // Map letters to their phone keypad digits
                val dtmfCodes = phoneNumber.map {
                    // Lower case is folded first. Any non-letter stays as its own one-character
                    // string. For example, "1-800-FLOWERS" becomes 1, -, 8, 0, 0, -, 3, 5, 6, 9,
                    // 3, 7, 7.
                    when (it.uppercaseChar()) {
                        in 'A'..'C' -> "2"
                        in 'D'..'F' -> "3"
                        in 'G'..'I' -> "4"
                        in 'J'..'L' -> "5"
                        in 'M'..'O' -> "6"
                        in 'P'..'S' -> "7"
                        in 'T'..'V' -> "8"
                        in 'W'..'Z' -> "9"
                        else -> it.toString()
                    }
                }.toList()
                var remoteTranslatedPhoneNumber = ""
                // sendDtmf suspends inside viewModelScope, while the code after this block runs at
                // once. So the answer line first shows newTransLn, then the number returned by
                // sendDtmf, and then the panel resets.
                vm.viewModelScope.launch {
                    remoteTranslatedPhoneNumber = vm.sendDtmf(dtmfCodes, isAutoReply, phoneNumber)
                    onTranslated(remoteTranslatedPhoneNumber)
                    onFinished()
                }
            }
        } else {
            intentMessage?.intentId.let {
                if (it?.isNotEmpty() == true) {
                    val params = LinkedHashMap<String, String>()
                    params["intentId"] = intentMessage?.intentId ?: ""
                }
            }
            // The item's texts go to the view model; newAsrLn is passed in both the second and the
            // fourth position.
            viewModel?.updateCallState(collectItem.newTransLn, collectItem.newAsrLn, collectItem.needTrans, collectItem.newAsrLn, isAutoReply, collectItem.infoType)
        }
        // The auto-reply row replaces the list. INVISIBLE keeps the list's space. Removing the
        // dots task before posting it keeps a single chain running.
        if (isAutoReply) {
            mBinding.intentRoot.visibility = View.VISIBLE
            mBinding.autoReplyRoot.visibility = View.VISIBLE
            mBinding.intentListRoot.visibility = View.INVISIBLE
            handler.removeCallbacks(autoReplyRunnable)
            handler.post(autoReplyRunnable)
        }
        mBinding.textLayout.visibility = View.VISIBLE
        mBinding.asrButton.isPressed = true
        mBinding.asrRoot.visibility = View.VISIBLE
        updateState(IndicatorState.TRANSLATE_FINISHED_STATE, collectItem.newTransLn)
        mBinding.text.text = collectItem.newAsrLn
        mBinding.text.visibility = View.VISIBLE
        // The hide delay is refreshInterval times the text length, with a minimum of one interval.
        // A 12-character item hides after 6000 ms and an empty one after 500 ms. Removing the
        // callback first restarts any earlier timer.
        val length = collectItem.newAsrLn.length
        val duration = if (length <= 0) 1 else length
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, refreshInterval * duration)
        mBinding.asrButton.isPressed = true
    }

    /**
     * Chooses one of three answer-line styles. INITIAL is centred and faded. ADDING_WORD is
     * start-aligned with a leading ellipsis and a single marquee, in teal when the original voice
     * is transmitted and white otherwise. Every other state is plain, non-focusable white. A null
     * str keeps the current text.
     */
    fun updateState(state: IndicatorState, str:String?) {
        val tvAnswerText = mBinding.answerText
        when (state) {
            IndicatorState.INITIAL_STATE -> {
                tvAnswerText.gravity = Gravity.CENTER
                tvAnswerText.ellipsize = TextUtils.TruncateAt.START
                tvAnswerText.setTextColor(Color.parseColor("#66FFFFFF"))
                tvAnswerText.ellipsize = null
                tvAnswerText.marqueeRepeatLimit = 0
                tvAnswerText.isFocusable = true
                tvAnswerText.isFocusableInTouchMode = true
                tvAnswerText.isSelected = true
            }
            IndicatorState.ADDING_WORD_STATE -> {
                tvAnswerText.gravity = Gravity.START
                if (viewModel?.callInfo?.speechTranslation?.transmitOriginalVoice == true) {
                    tvAnswerText.setTextColor(Color.parseColor("#FF4DDED4"))
                } else {
                    tvAnswerText.setTextColor(getColorRes( R.color.white))
                }
                tvAnswerText.ellipsize = TextUtils.TruncateAt.START
                tvAnswerText.marqueeRepeatLimit = 1
                tvAnswerText.isFocusable = true
                tvAnswerText.isFocusableInTouchMode = true
                tvAnswerText.isSelected = true
            }
            else -> {
                tvAnswerText.gravity = Gravity.START
                tvAnswerText.setTextColor(getColorRes( R.color.white))
                tvAnswerText.ellipsize = null
                tvAnswerText.marqueeRepeatLimit = 1
                tvAnswerText.isFocusable = false
                tvAnswerText.isFocusableInTouchMode = false
                tvAnswerText.isSelected = false
            }
        }
        if (str != null) {
            tvAnswerText.text = str
        }
    }

    fun showIdleIndicator() {
        // Does nothing unless speakingStatus is exactly 0 and the user is not speaking; a null
        // status also skips everything.
        val status = viewModel?.speakingStatus?.value
        if (status != null && status == 0 && !userInSpeaking) {
            updateState(IndicatorState.INITIAL_STATE, null)
            mBinding.answerText.text = getStringRes(R.string.ready_to_translate)
            mBinding.text.visibility = View.GONE
            mBinding.asrButton.isPressed = false
            updateState(IndicatorState.INITIAL_STATE, null)
            setIndicatorImageSrc(null)
            // Both branches show the tip layout and hide the transcript. The muted branch also
            // selects the indicator and shows the muted label.
            mBinding.indicatorText.text = if (isMicMuted) {
                mBinding.tipLayout.visibility = View.VISIBLE
                mBinding.indicatorLayout.isSelected = true
                mBinding.mutedText.apply {
                    text = getStringRes(R.string.muted)
                    visibility = View.VISIBLE
                }
                mBinding.asrText.visibility = View.GONE
                Coroutines.spannableMessage(getStringRes(R.string.microphone_muted))
            } else {
                mBinding.tipLayout.visibility = View.VISIBLE
                mBinding.indicatorLayout.isSelected = false
                mBinding.mutedText.visibility = View.GONE
                mBinding.asrText.visibility = View.GONE
                val localLang = viewModel?.let { CallingViewModel.getTtsLanguageName(it.callInfo?.localLanguage) }
                Coroutines.spannableTranslate(
                    String.format(getStringRes(R.string.speaking_language_slowly_clearly), localLang),
                    "",
                    localLang
                )
            }
        }
    }

    /**
     * The first item with isAutoReply == 1 is clicked right away and the list is skipped.
     */
    fun showPreIntentMessage(intentMessage: PreIntentMessage) {
        this.intentMessage = intentMessage
        val autoReplyItem = intentMessage.collectInfo?.firstOrNull { it.isAutoReply == 1 }
        if (autoReplyItem != null) {
            onCollectItemClick(autoReplyItem, true)
        } else {
            // Drops items whose transcript and translation are both empty.
            val list = this.intentMessage?.collectInfo?.filter {
                !it.asrLn.isNullOrEmpty() || !it.transLn.isNullOrEmpty()
            }
            // When collectInfo is null, submitList(null) empties the adapter and the panel still
            // opens. When filtering leaves nothing, the panel is not changed. When the countdown
            // ends, the intent view resets.
            if (list == null || list.isNotEmpty()) {
                intentRvAdapter.submitList(list)
                mBinding.countDownView.startCountDown {
                    resetIntentView()
                }
                mBinding.intentRoot.visibility = View.VISIBLE
                mBinding.autoReplyRoot.visibility = View.GONE
                mBinding.intentListRoot.visibility = View.VISIBLE
                mBinding.autoReplyRoot.visibility = View.GONE
            }
        }
    }

    /**
     * Checks the timestamps on the calling dispatcher, then checks again on Main, because they can
     * change between the two. Example: with a 2000 ms threshold, lastActive 2500 ms ago and
     * lastSpeech 3000 ms ago, it fires; if lastSpeech is only 1500 ms old, it waits. After each
     * pass it delays and calls itself, so it runs until its coroutine is cancelled.
     */
    suspend fun waitForSpeechEnd() {
        if (!hasClickedItem && lastActiveTime > 0) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastActiveTime > idleThreshold &&
                currentTime - lastSpeechTime > idleThreshold) {
                withContext(Dispatchers.Main) {
                    if (!hasClickedItem && lastActiveTime > 0) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastActiveTime > idleThreshold &&
                            currentTime - lastSpeechTime > idleThreshold
                        ) {
                            lastSpeechTime = currentTime
                            // lastActiveTime is held at -1 while messageSpeechIdle runs and ends
                            // at 0. Either way the next poll will not fire again.
                            lastActiveTime = -1
                            uiHandler.messageSpeechIdle()
                            hasPendingSpeech = false
                            lastActiveTime = 0
                        }
                    }
                }
            }
        }
        delay(refreshInterval)
        waitForSpeechEnd()
    }

    /** showPreIntentMessage under the name CallAiFragment calls. */
    fun showPreIntent(intentMessage: PreIntentMessage) {
        showPreIntentMessage(intentMessage)
    }

    /** The idle-speech polling loop (waitForSpeechEnd) CallAiFragment starts in the view model's scope. */
    suspend fun collectMessages() {
        waitForSpeechEnd()
    }

    /** Redraws the indicator area from the view model's current summary (updateIndicatorArea). */
    fun refreshIndicator() {
        updateIndicatorArea(this)
    }

    /** updateState under the name the view's helpers (TranslateViewUpdater) call. */
    fun setTextState(state: IndicatorState, str: String?) {
        updateState(state, str)
    }

    /** The handler that runs the delayed hide (hideRunnable) and the auto-reply dots. */
    val delayHandler: Handler
        get() = handler

    /** Sets listShowSpeakingDialog (1 = translate stage) for the Kotlin helpers. */
    @JvmName("updateListShowSpeakingDialog")
    fun setListShowSpeakingDialog(state: Int) {
        listShowSpeakingDialog = state
    }

    /** The lock that keeps the slow subtitle appends (appendTextSlowly) from overlapping. */
    val coroutineScope: Mutex
        get() = mutex

    /** Appends the subtitle slowly (companion appendTextSlowly) on this view. */
    suspend fun appendTextSlowly(alreadyTransText: SpannableStringBuilder, totalCharCount: Int, expectedAnimationDuration: Int) {
        appendTextSlowly(this, alreadyTransText, totalCharCount, expectedAnimationDuration)
    }

    /** resetIntentView under the name PreIntentDelayedAction calls. */
    fun resetState() {
        resetIntentView()
    }

    /** resetTextScroll under the name PreIntentDelayedAction calls. */
    fun resetScrollText() {
        resetTextScroll()
    }

    /** onCollectItemClick under the name IntentPanelItemClick calls. */
    fun onItemClicked(collectItem: CollectInfo, isAutoReply: Boolean) {
        onCollectItemClick(collectItem, isAutoReply)
    }

    /**
     * The fade of the indicator (after playback ended with nobody speaking) turned back up: the
     * indicator switches to its idle prompt.
     */
    fun switchContent() {
        showIdleIndicator()
    }

    /** Shows or hides the whole panel (setViewHidden with the opposite flag). */
    fun setVisible(visible: Boolean) {
        setViewHidden(!visible)
    }

    /** Marks the panel active (View.activated) while speech is the input mode, inactive while the keypad or text input is open. */
    fun setActive(active: Boolean) {
        isActivated = active
    }

    companion object {

        const val TAG = "PreIntentTranslateBottomView"

        @JvmStatic
        fun updateIndicatorArea(view: PreIntentTranslateBottomView) {
            view.viewModel?.let { vm ->
                val transcript = vm.summaryData.value
                Logger2.log(view.logTag, "controlIndicatorArea aiCallTranscript:$transcript")
                if (null != transcript) {
                    val allText = transcript.textTemp + transcript.text
                    // Both durations are divided by 10,000,000 and then scaled by 1000 before the
                    // comparison. An asrTextDuration of 45,000,000 becomes 4500 ms, checked
                    // against showWarningTipTime.
                    val ttsDuration = view.ttsPlayedTime / 10_000_000.0
                    val asrDuration = transcript.asrTextDuration / 10_000_000.0
                    var isUserSpeakingTooLong = false
                    if( view.userInSpeaking && (asrDuration * 1000.0 > vm.aiCallConfig.showWarningTipTime || ttsDuration * 1000.0 > vm.aiCallConfig.ttsUnPlayTimeConfig)) {
                        Logger2.log(view.logTag, "red indicator")
                        isUserSpeakingTooLong = true
                    }
                    // There are three outcomes: speaking within limits, speaking too long, or not
                    // speaking. The first and the last draw the same indicator for the current
                    // stage.
                    if (view.userInSpeaking && !isUserSpeakingTooLong) {
                        //Enter SPEAKING mode
                        view.mBinding.indicatorLayout.isSelected = false
                        if (view.listShowSpeakingDialog == 1) {
                            view.setIndicatorImageSrc(view.translatingImage)
                            val targetLang = CallingViewModel.getTtsLanguageName(vm.callInfo?.remoteLanguage)
                            view.setIndicatorText(Coroutines.spannableTranslate(
                                String.format(getStringRes(R.string.translating_to_target_lan), targetLang), vm.getDisplayName(true) ?: "", targetLang
                            ))
                        } else {
                            val localLang = CallingViewModel.getTtsLanguageName(vm.callInfo?.localLanguage)
                            view.setIndicatorImageSrc(null)
                            view.setIndicatorText(Coroutines.spannableTranslate(
                                String.format(getStringRes(R.string.speaking_language_slowly_clearly), localLang),
                                "",
                                localLang
                            ))
                        }
                    } else if (isUserSpeakingTooLong) {
                        // An ASR overrun logs "traslating_default" in the translate stage and
                        // "default" otherwise. When only TTS time overran, it logs
                        // "translating_more".
                        if(view.lastResultId != transcript.resultId) {
                            val type = if (asrDuration * 1000.0 > vm.aiCallConfig.showWarningTipTime)
                                if (view.listShowSpeakingDialog == 1) "traslating_default" else "default"
                            else "translating_more"
                            EventRouter.instance.trackSimpleEvent("speech_note_long_time", mapOf("status" to type))
                            view.lastResultId = transcript.resultId
                        }
                        // 1. Switch to the warning indicator (text shown red)
                        view.mBinding.indicatorLayout.isSelected = true
                        view.setIndicatorImageSrc(view.warningImage)
                        // 2. Display red text：Please pause for a second.
                        view.setIndicatorText(Coroutines.spannableMessage( getStringRes(R.string.please_pause_for_a_second)))
                    } else {
                        //Enter Ended mode
                        view.mBinding.indicatorLayout.isSelected = false
                        if (view.listShowSpeakingDialog == 1) {
                            view.setIndicatorImageSrc(view.translatingImage)
                            val targetLang = CallingViewModel.getTtsLanguageName(vm.callInfo?.remoteLanguage)
                            view.setIndicatorText(Coroutines.spannableTranslate(
                                String.format(getStringRes(R.string.translating_to_target_lan), targetLang),
                                vm.getDisplayName(true) ?: "",
                                targetLang
                            ))
                        } else {
                            view.setIndicatorImageSrc(null)
                            val localLang = CallingViewModel.getTtsLanguageName(vm.callInfo?.localLanguage)
                            view.setIndicatorText(Coroutines.spannableTranslate(
                                String.format(getStringRes(R.string.speaking_language_slowly_clearly), localLang),
                                "",
                                localLang
                            ))
                        }
                    }

                    // Both stages hide the tip and show the pending text (textTemp) followed by
                    // the settled text. Outside the translate stage, the same text is also written
                    // to the answer line in ADDING_WORD style.
                    if (view.listShowSpeakingDialog == 1) {
                        view.mBinding.tipLayout.visibility = View.GONE
                        view.mBinding.asrText.apply{
                            text = allText
                            visibility = View.VISIBLE
                        }
                    } else {
                        view.mBinding.tipLayout.visibility = View.GONE
                        view.mBinding.asrText.apply{
                            text = allText
                            visibility = View.VISIBLE
                        }
                        view.updateState(IndicatorState.ADDING_WORD_STATE, transcript.textTemp + transcript.text)
                    }
                }
            }
        }

        /**
         * Removes the indicator image
         */
        @JvmStatic
        fun clearIndicatorImage(view: PreIntentTranslateBottomView) {
            view.setIndicatorImageSrc(null)
        }

        @JvmStatic
        fun getTranslatingImageView(view: PreIntentTranslateBottomView) : ImageView {
            return view.translatingImage
        }

        @JvmStatic
        fun setIndicatorImage(view: PreIntentTranslateBottomView, image: ImageView?) {
            view.setIndicatorImageSrc(image)
        }

        @JvmStatic
        fun setIndicatorString(view: PreIntentTranslateBottomView, str: SpannableString) {
            view.setIndicatorText(str)
        }

        @JvmStatic
        fun getAlphaAnimator(view: PreIntentTranslateBottomView): ValueAnimator {
            return view.alphaAnimation2
        }

        @JvmStatic
        fun updateMutedIndicator(view: PreIntentTranslateBottomView) {
            view.mBinding.indicatorLayout.isSelected = false
            view.setIndicatorImageSrc(view.translatingImage)
            view.mBinding.indicatorText.text = if (view.isMicMuted) {
                Coroutines.spannableMessage( getStringRes(R.string.microphone_muted))
            } else {
                val targetLang = view.viewModel?.let { CallingViewModel.getTtsLanguageName(it.callInfo?.remoteLanguage) }
                Coroutines.spannableTranslate( String.format(getStringRes(R.string.translating_to_target_lan), targetLang), view.viewModel?.getDisplayName(true) ?: "", targetLang)
            }
        }

        @JvmStatic
        suspend fun appendTextSlowly(
            view: PreIntentTranslateBottomView,
            alreadyTransText: SpannableStringBuilder,
            totalCharCount: Int,
            expectedAnimationDuration: Int,
        ) {
            view.hasScrolledOver = false
            val interval = (expectedAnimationDuration / totalCharCount).toLong()
            try {
                for (i in 0..<totalCharCount) {
                    if (view.mBinding.text.text.isNotEmpty() && i < view.mBinding.text.length() ) {
                        view.viewModel?.viewModelScope?.launch(Dispatchers.Main)  {
                            view.uiHandler.updateSubtitleArea(i)
                        }
                        // The colour sweep starts once, on the first index past 20.
                        if (i > 20 && !view.hasScrolledOver) {
                            view.viewModel?.viewModelScope?.launch(Dispatchers.Main) {
                                view.uiHandler.translateSpanColor(expectedAnimationDuration)
                            }
                            view.hasScrolledOver = true
                        }
                        delay(interval)
                    } else {
                        view.viewModel?.viewModelScope?.launch(Dispatchers.Main) {
                            view.uiHandler.resetIndicatorScroll()
                        }
                        break
                    }
                }
            } catch (e: Exception) {
                view.uiHandler.post(PreIntentDelayedAction(view, 1))
                e.printStackTrace()
            }
        }

    }

    /**
     * The auto-reply dots (autoReplyRunnable): while the auto-reply row shows, writes 1 to 3 dots
     * every 500 ms; un-merged from aicall.callbacks.RepeatingDotsTask (kind 0), whose other kinds
     * are library lambdas.
     */
    class LoadingDotsTask(val view: PreIntentTranslateBottomView) : Runnable {
        /**
         * Cycles 1, 2, 3 and then back to 1.
         */
        var count = 1

        /**
         * Each run while the auto-reply row is visible writes ".", "..", "..." and then "." again,
         * reposting after 500 ms. Once the row is hidden, the run neither writes nor reposts, so
         * the chain stops.
         */
        override fun run() {
            val i2 = this.count
            val preIntentTranslateBottomView = this.view
            if (preIntentTranslateBottomView.mBinding.autoReplyRoot.visibility == View.VISIBLE) {
                val dots = ".".repeat(i2)
                preIntentTranslateBottomView.mBinding.autoReplying.text = dots
                val i = i2 + 1
                this.count = i
                if (i > 3) {
                    this.count = 1
                }
                preIntentTranslateBottomView.handler.postDelayed(this, 500)
            }
        }
    }
}
