/*
 * A FrameLayout that inflates a data-bound bottom panel for a call-translation screen and switches
 * its indicator icon, hint text and transcript text between ready, speaking, warning and
 * translating looks. refreshTranscript reads the current transcript from callViewModel, then
 * chooses the icon through setIndicatorImageSrc and the hint through setIndicatorText based on
 * userInSpeaking, listShowSpeakingDialog and microphoneMuted. After that it writes the transcript
 * text and applies a display state. monitorIdle polls every 500 ms and, once the user has been
 * silent past a threshold, switches the indicator to the translating look. scrollWords steps
 * through the words of scrollingWordTv on a coroutine and sends view changes to the main thread.
 * Every method reads mBinding, which is set in init, and the language names stay null until
 * callViewModel is assigned.
 */
package ai.braw.aicall.widget

import ai.braw.aicall.db.AICallTranscript
import ai.braw.aicall.ui.CallingViewModel

import analytics.DottingManager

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
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope

import com.aiphone.secondphonenumber.R

import databinding.AicallCallingTranslateBottomViewThreeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import span.SpanHelper

import state.DisplayState

import tokenizer.WordSplitter

import util.AppLog
import util.ResHelper

@SuppressLint("SetTextI18n")
class CallingTranslateBottomViewTempThree @SuppressLint("RestrictedApi") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyle) {
    companion object {
        /**
         * Default style attribute passed to FrameLayout when the caller gives none.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Running count of word characters that scrollWords has passed. Its loop keeps going only
     * while this stays below the text length minus two.
     */
    private var charOffset = 0
    /**
     * Index of the word scrollWords is on. It is reset to 0 by resetScroll and at the start and
     * end of each scroll pass.
     */
    private var wordIndex = 0
    /**
     * Per-word base used by getScrollTime, which adds 30 to it: 300 gives 330 ms per word.
     */
    private var charScrollDelay = 300L
    /**
     * Set once scrollWords runs out of text. While it is true, monitorIdle leaves the indicator
     * alone, and resetScroll clears it.
     */
    private var scrollDone = false

    private val tickInterval = 1000L

    private val logTag = "CallingTranslateBottomViewTempThree_speech"

    /**
     * resultId of the last transcript that triggered the long-speech event, so a given result is
     * reported only once.
     */
    private var lastResultId: String? = ""

    /**
     * Wall-clock time when userInSpeaking last changed from true to false. A value of 0 means no
     * stop has been recorded, and monitorIdle then skips its silence check.
     */
    private var lastUserSpeakTime: Long = 0L

    /**
     * Main-thread handler that scrollWords uses to run view work from inside its coroutine.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    // 1: translating mode
    @Volatile
    var listShowSpeakingDialog = 0

    /**
     * Supplies the transcript, call languages, translate config and coroutine scope. While it is
     * null, refreshTranscript returns early and the language names come out null.
     */
    var callViewModel: CallingViewModel? = null

    var lastDialog: Dialog? = null

    /**
     * Volatile because monitorIdle may read it off the main thread. The setter records a stop time
     * only on a true-to-false change, so setting false twice keeps the first stop time.
     */
    @Volatile
    var userInSpeaking = false
        set(value) {
            // The silence that monitorIdle waits for starts when the user stops speaking.
            if (field && !value) lastUserSpeakTime = System.currentTimeMillis()
            field = value
        }

    /**
     * Milliseconds of silence after speech that monitorIdle waits before showing the translating
     * indicator.
     */
    private var speakingIdleThreshold: Long = 2000L
    lateinit var mBinding: AicallCallingTranslateBottomViewThreeBinding
    /**
     * refreshTranscript divides this by 1E7 and compares the result times 1000 with
     * ttsUnPlayTimeConfig: 30,000,000 gives 3, then 3000.
     */
    private var speakingTime: Long = 0

    /**
     * When true, setIndicatorText and setIndicatorImageSrc replace the caller's hint with the
     * muted text and show no icon.
     */
    var microphoneMuted: Boolean = false

    /**
     * Pulses alpha from 1 to 0.6 and back every 500 ms, repeating forever. Its target is attached
     * when translatingImage is first created.
     */
    private val alphaAnimation2: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0.6f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private val coroutineScope = Mutex()
    private var scrollStarted = false
    private var idleTimeout = 3000L

    /**
     * Created once and reused, so every indicator update moves this same ImageView.
     * setIndicatorImageSrc first empties the icon container so the view is never added while it
     * still has a parent.
     */
    private val translatingImage by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.icon_call_translate_bottom_tip)
            alphaAnimation2.setTarget(this)
            alphaAnimation2.interpolator = LinearInterpolator()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_22)
            }
        }
    }

    /**
     * Icon shown in the speaking-too-long warning. Like translatingImage, it is a single instance
     * reused by setIndicatorImageSrc.
     */
    private val warningImage by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.aicall_icon_speaking_longer)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_22)
            }
        }
    }

    /**
     * Hides or shows the whole panel, since topLayout is the only child added in init.
     */
    fun setHidden(hidden: Boolean) {
        mBinding.topLayout.visibility = if (hidden) View.GONE else View.VISIBLE
    }


    /**
     * Only the value 1 counts as translating. Any other value selects the speaking and ready
     * looks.
     */
    fun isTranslatingMode() : Boolean{
        return listShowSpeakingDialog == 1
    }

    /**
     * Inflates without a parent, then clears the layout and adds the root itself. The empty click
     * listener makes micContainer take taps with no action, and the touch listeners return false
     * so default touch handling still runs.
     */
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.aicall_calling_translate_bottom_view_three,
            null,
            false
        )
        removeAllViews()
        addView(mBinding.topLayout)
        mBinding.micContainer.setOnClickListener { }
        mBinding.micContainer.setOnTouchListener { _, _ -> false }
        mBinding.indicatorTouchOverlay.setOnTouchListener { _, _ -> false }
    }

    /**
     * Rebuilds the indicator and transcript text from the current transcript value. It returns
     * with no change when there is no view model or no transcript.
     */
    private fun refreshTranscript() {
        val viewModel = callViewModel ?: return
        val aiCallTranscript: AICallTranscript? = viewModel.aiCallTranscript.value
        if (aiCallTranscript == null) {
            AppLog.e(logTag, "aiCallTranscript = null. return")
            return
        }
        // The pending text comes first, followed by the settled text.
        val originWords: String = aiCallTranscript.textTemp + aiCallTranscript.text
        mBinding.indicatorLayout.isPressed = true
        if (userInSpeaking) {
            // speakingSeconds is scaled back up by 1000 before the comparison below, and
            // asrDuration is already scaled: an asrTextDuration of 25,000,000 becomes 2.5, then
            // 2500.
            val speakingSeconds = speakingTime / 1E7
            val asrDuration = aiCallTranscript.asrTextDuration / 1E7 * 1000
            // Either limit alone triggers the warning. For example, with showWarningTipTime at
            // 2000, an asrDuration of 2500 turns the indicator red whatever speakingTime is.
            if (asrDuration > callViewModel!!.translateConfig.showWarningTipTime ||
                speakingSeconds * 1000 > callViewModel!!.translateConfig.ttsUnPlayTimeConfig
            ) {
                AppLog.e(logTag, "red indicator")
                // The event fires once per resultId. Exceeding the ASR limit reports
                // traslating_default in translating mode or default otherwise, and only the
                // speaking-time case reports translating_more.
                if (lastResultId != aiCallTranscript.resultId) {
                    val status = if (asrDuration > callViewModel!!.translateConfig.showWarningTipTime) {
                        if (isTranslatingMode()) "traslating_default" else "default"
                    } else {
                        "translating_more"
                    }
                    val map = linkedMapOf("status" to status)
                    AppLog.d("eventName:speech_note_long_time;mapValues:$map")
                    // Every registered dotting receives the same status map under the same event
                    // name.
                    for (dotting in DottingManager.dottings) {
                        dotting.onEvent(map, "speech_note_long_time")
                    }
                    lastResultId = aiCallTranscript.resultId
                }
                // iconHui is enabled only in this warning branch. Every other path below disables
                // it.
                mBinding.iconHui.isEnabled = true
                setIndicatorImageSrc(warningImage)
                setIndicatorText(
                    SpanHelper.create("", ResHelper.getString(R.string.please_pause_for_a_second), null)
                )
            } else {
                mBinding.iconHui.isEnabled = false
                if (isTranslatingMode()) {
                    setIndicatorImageSrc(translatingImage)
                    val remoteLanguage = callViewModel?.let {
                        CallingViewModel.getLanguageName(it.callInfo?.remoteLanguage)
                    }
                    setIndicatorText(
                        SpanHelper.create(
                            ResHelper.getString(R.string.translating_to_target_lan).format(remoteLanguage),
                            callViewModel?.getTranslatingHint(true) ?: "",
                            remoteLanguage
                        )
                    )
                } else {
                    setIndicatorImageSrc(null)
                    val localLanguage = callViewModel?.let {
                        CallingViewModel.getLanguageName(it.callInfo?.localLanguage)
                    }
                    setIndicatorText(
                        SpanHelper.create(
                            ResHelper.getString(R.string.speaking_language_slowly_clearly).format(localLanguage),
                            "",
                            localLanguage
                        )
                    )
                }
            }
        } else {
            // Not speaking: the icon and hint choices match the speaking branch. In
            // non-translating mode, showReadyToTranslate then overrides the hint, icon and pressed
            // state and shows readyLayout.
            mBinding.iconHui.isEnabled = false
            if (isTranslatingMode()) {
                setIndicatorImageSrc(translatingImage)
                val remoteLanguage = callViewModel?.let {
                    CallingViewModel.getLanguageName(it.callInfo?.remoteLanguage)
                }
                setIndicatorText(
                    SpanHelper.create(
                        ResHelper.getString(R.string.translating_to_target_lan).format(remoteLanguage),
                        callViewModel?.getTranslatingHint(true) ?: "",
                        remoteLanguage
                    )
                )
            } else {
                setIndicatorImageSrc(null)
                val localLanguage = callViewModel?.let {
                    CallingViewModel.getLanguageName(it.callInfo?.localLanguage)
                }
                setIndicatorText(
                    SpanHelper.create(
                        ResHelper.getString(R.string.speaking_language_slowly_clearly).format(localLanguage),
                        "",
                        localLanguage
                    )
                )
                showReadyToTranslate()
            }
        }
        val words: String = originWords
        // Both modes end by hiding readyLayout and showing the full text in translatingWordTv,
        // including right after showReadyToTranslate. Non-translating mode also copies the text
        // into translatedWordTv and hides scrollingWordTv.
        if (isTranslatingMode()) {
            mBinding.readyLayout.visibility = View.GONE
            mBinding.translatingWordTv.text = words
            mBinding.translatingWordTv.visibility = View.VISIBLE
        } else {
            mBinding.readyLayout.visibility = View.GONE
            mBinding.translatingWordTv.text = words
            mBinding.translatingWordTv.visibility = View.VISIBLE
            applyDisplayState(DisplayState.ADDING_WORD_STATE, aiCallTranscript.textTemp + aiCallTranscript.text)
        }
    }

    /**
     * Puts the scrolling view and counters back at the start, so the next scrollWords pass and
     * monitorIdle begin fresh.
     */
    fun resetScroll() {
        scrollDone = false
        charOffset = 0
        wordIndex = 0
        val scrollingWordTv = mBinding.scrollingWordTv
        scrollingWordTv.scrollLine = 0
        scrollingWordTv.scrollOffset = 0.0f
        scrollingWordTv.scrollTo(0, 0)
        mBinding.scrollingWordTv.setTextColor(ResHelper.getColor(R.color.color_DBFFFFFF))
    }


    /**
     * INITIAL_STATE gives centred, dimmed text with no ellipsis. ADDING_WORD_STATE starts the text
     * at the left in white and trims overflow from the front, so the newest words stay visible.
     * Any other state also uses left, white text but turns off the ellipsis, focus and selection.
     */
    fun applyDisplayState(state: DisplayState, textPreview: String? = null) {
        val textView = mBinding.translatedWordTv
        when (state) {
            DisplayState.INITIAL_STATE -> {
                textView.gravity = Gravity.CENTER
                textView.ellipsize = TextUtils.TruncateAt.START
                textView.setTextColor(Color.parseColor("#66FFFFFF"))
                textView.ellipsize =null
                textView.marqueeRepeatLimit = 0
                textView.isFocusable = true
                textView.isFocusableInTouchMode = true
                textView.isSelected = true
            }
            DisplayState.ADDING_WORD_STATE -> {
                textView.gravity = Gravity.START
                textView.setTextColor(ResHelper.getColor(R.color.white))
                textView.ellipsize = TextUtils.TruncateAt.START
                textView.marqueeRepeatLimit = 1
                textView.isFocusable = true
                textView.isFocusableInTouchMode = true
                textView.isSelected = true
            }
            else -> {
                textView.gravity = Gravity.START
                textView.setTextColor(ResHelper.getColor(R.color.white))
                textView.ellipsize = null
                textView.marqueeRepeatLimit = 1
                textView.isFocusable = false
                textView.isFocusableInTouchMode = false
                textView.isSelected = false
            }
        }
        // With a preview, the text is written and scrollingWordTv becomes INVISIBLE, which keeps
        // its space. showReadyToTranslate uses GONE instead.
        textPreview?.let {
            textView.text = it
            mBinding.scrollingWordTv.visibility = View.INVISIBLE
        }
    }

    fun showReadyToTranslate() {
        applyDisplayState(DisplayState.INITIAL_STATE)
        mBinding.translatedWordTv.text = ResHelper.getString(R.string.ready_to_translate)
        mBinding.scrollingWordTv.visibility = View.GONE
        mBinding.indicatorLayout.setPressed(false)
        mBinding.iconHui.setEnabled(false)
        setIndicatorImageSrc(null)
        // Each branch sets layout visibility as a side effect and yields the hint span that is
        // assigned to textHint.
        mBinding.textHint.text =
            if (microphoneMuted) {
                mBinding.readyLayout.visibility = View.VISIBLE
                mBinding.mutedTv.apply {
                    text = ResHelper.getString(R.string.muted)
                    visibility = View.VISIBLE
                }
                mBinding.translatingWordTv.visibility = View.GONE
                SpanHelper.create("", ResHelper.getString(R.string.microphone_muted), null)
            }else{
                mBinding.readyLayout.visibility = View.VISIBLE
                mBinding.mutedTv.visibility = View.GONE
                mBinding.translatingWordTv.visibility = View.GONE
                val localLanguage = callViewModel?.let {
                    CallingViewModel.getLanguageName(it.callInfo?.localLanguage)
                }
                SpanHelper.create(
                    ResHelper.getString(R.string.speaking_language_slowly_clearly).format(localLanguage),
                    "",
                    localLanguage
                )
            }
    }

    /**
     * Translating look that monitorIdle shows after silence. It writes textHint directly but makes
     * the same muted choice as setIndicatorText, and setIndicatorImageSrc drops the icon when
     * muted.
     */
    private fun refreshIndicatorState() {
        mBinding.iconHui.setEnabled(false)
        setIndicatorImageSrc(translatingImage)
        mBinding.textHint.text =
            if (microphoneMuted) {
                SpanHelper.create("", ResHelper.getString(R.string.microphone_muted), null)
            } else {
                val remoteLanguage = callViewModel?.let {
                    CallingViewModel.getLanguageName(it.callInfo?.remoteLanguage)
                }
                SpanHelper.create(
                    ResHelper.getString(R.string.translating_to_target_lan).format(remoteLanguage),
                    callViewModel?.getTranslatingHint(true) ?: "",
                    remoteLanguage
                )
            }
    }

    /**
     * Runs at most duration steps, one word per step, waiting playTime ms between steps. View
     * writes are launched on Main through viewModelScope, while the checks below read
     * scrollingWordTv's current text directly. For example, with 20 characters of text, the loop
     * goes on only while charOffset is below 18.
     */
    private suspend fun scrollWords(builder: SpannableStringBuilder, duration: Int, playTime: Long) {
        charOffset = 0
        wordIndex = 0
        scrollStarted = false
        try {
            for (index in 0 until  duration) {
                if (!(mBinding.scrollingWordTv.text.isNotEmpty() &&
                            wordIndex < WordSplitter.split( mBinding.scrollingWordTv.text.toString()).size &&
                            charOffset < mBinding.scrollingWordTv.length() - 2)){
                    // Marks the pass as finished so monitorIdle stops changing the indicator.
                    callViewModel?.viewModelScope?.launch(Dispatchers.Main) {
                        scrollDone = true
                    }
                    break
                }

                callViewModel?.viewModelScope?.launch(Dispatchers.Main) {
                    mBinding.scrollingWordTv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    mBinding.scrollingWordTv.movementMethod = ScrollingMovementMethod.getInstance()
                    mBinding.scrollingWordTv.text = builder
                    mBinding.scrollingWordTv.visibility = View.VISIBLE
                }

                // Adds only the current word's length, so any separators are not counted in
                // charOffset.
                charOffset += WordSplitter.split( mBinding.scrollingWordTv.text.toString())[wordIndex].word.length
                // From the ninth word on (index 8), one smooth scroll to the end is started, timed
                // by getScrollTime. scrollStarted stops it from starting again in this pass.
                if (wordIndex > 7 && !scrollStarted) {
                    val time = getScrollTime()
                    callViewModel?.viewModelScope?.launch(Dispatchers.Main) {
                        mBinding.scrollingWordTv.smoothScrollToEnd(time)
                    }
                    scrollStarted = true
                }

                // On the last word, the pass resets its index and scroll flag and stops without
                // setting scrollDone.
                if (wordIndex >= WordSplitter.split( mBinding.scrollingWordTv.text.toString()).size - 1) {
                    uiHandler.post {
                        clearMessageTimestamp()
                    }
                    scrollStarted = false
                    wordIndex = 0
                    break
                }

                wordIndex++
                kotlinx.coroutines.delay(playTime)
            }
        } catch (e: Exception) {
            // Any exception from the loop removes the indicator icon on the main thread.
            uiHandler.post {
                clearIndicatorImage()
            }
            e.printStackTrace()
        }

    }

    /**
     * Repeats forever: check, wait 500 ms, call itself, until the calling coroutine is cancelled
     * at delay. For example, if speech stops at t, then at t+2100 with a 2000 threshold,
     * non-translating mode and scrollDone false, refreshIndicatorState runs on Main.
     */
    suspend fun monitorIdle() {
        if (lastUserSpeakTime > 0 &&
            !userInSpeaking &&
            System.currentTimeMillis() - lastUserSpeakTime > speakingIdleThreshold &&
            !scrollDone
        ) {
            withContext(Dispatchers.Main) {
                if (!isTranslatingMode()) {
                    refreshIndicatorState()
                }
            }
        }
        delay(500)
        monitorIdle()
    }

    private fun setMessageTimestamp(timestamp: Long) {

    }

    private fun clearMessageTimestamp() {
        setMessageTimestamp(0L)
    }

    /**
     * When muted, the given text is ignored, iconHui is disabled, the icon is removed and the
     * muted hint is shown.
     */
    private fun setIndicatorText(text: SpannableString) {
        if (microphoneMuted) {
            mBinding.iconHui.setEnabled(false)
            setIndicatorImageSrc(null)
            mBinding.textHint.text = SpanHelper.create("", ResHelper.getString(R.string.microphone_muted), null)
        } else {
            mBinding.textHint.text = text
        }
    }

    /**
     * Always empties the icon container first. The new image is added only when it is non-null and
     * the microphone is not muted.
     */
    private fun setIndicatorImageSrc(drawable: ImageView?) {
        mBinding.icon.removeAllViews()
        if (drawable != null && !microphoneMuted) {
            mBinding.icon.addView(drawable)
        }
    }

    private fun clearIndicatorImage() {
        setIndicatorImageSrc(null)
    }

    /**
     * Word count times (charScrollDelay + 30) ms: 12 words × 330 gives 3960 ms for
     * smoothScrollToEnd.
     */
    private fun getScrollTime(): Int {
        val extraTime = charScrollDelay.toInt() + 30
        val basicTime = WordSplitter.split( mBinding.scrollingWordTv.text.toString()).size * extraTime
        return basicTime
    }

}
