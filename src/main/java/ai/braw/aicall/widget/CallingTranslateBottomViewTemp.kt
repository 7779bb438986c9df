/*
 * Hosts the in-call translation bottom panel: a FrameLayout that inflates a data-bound layout and
 * updates it as the user speaks. Init blocks and property initializers run in the order they are
 * written, so initView builds mBinding before the fields declared after it are assigned. A speech
 * size value sets the enabled and pressed flags of translateArea, and getIndicatorTipSS reads
 * those same two flags back to pick a tip text. setUserLocalSpeakContent shows the text and calls
 * updateTextStyle, which styles translateText from textState.
 */
package ai.braw.aicall.widget


import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.aiphone.secondphonenumber.R
import d.AicallCallingTranslateBottomViewBinding
import g2.Logger
import g2.ResourceUtils
import h.Loaders
import m.TextState
import app.info.ISetting
import om.strSpan
import ai.braw.common.model.AppConfig
import zj.TouchState

@SuppressLint("SetTextI18n")
class CallingTranslateBottomViewTemp @SuppressLint("RestrictedApi") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds a Dialog reference for callers; nothing in this class reads it.
     */
    var lastDialog: Dialog? = null

    /**表示是否处于录音状态*/
    @Volatile
    var userInSpeaking = false

    /**
     * Marked volatile, like userInSpeaking, so writes from one thread are seen by others.
     */
    @Volatile
    var listShowSpeakingDialog = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        Loaders.loadFirst(
            ISetting::class.java,
            "load(ISetting::class.java)",
            "load(ISetting::class.java).first()"
        )
    }

    /**
     * Size bounds used by setSpeakTranslateAreaState; both ends of 30..60 count as the middle
     * band.
     */
    private val lowLevelThreshold = 30
    private val highLevelThreshold = 60

    var callTranscriptId: Long = 0
    var startScroll = false
    var textCharNum = 0
    var textUnitSize = 0

    /**
     * Fades a value from 1.0 to 0.3 over 300 ms; the animator is only created on first access.
     */
    private val alphaAnimator1: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1.0f, 0.3f).apply {
            duration = 300
        }
    }

    init {
        MutableLiveData<Any?>(null)
        MutableLiveData<Any?>(null)
        MutableLiveData<Any>()
    }

    /**
     * Selects one of the three styling branches in updateTextStyle; only setUserLocalSpeakContent
     * assigns it here.
     */
    private var textState = TextState.INITIAL_STATE;
    lateinit var mBinding: AicallCallingTranslateBottomViewBinding


    /**
     * Runs initView during construction, so mBinding is ready before the fields below are
     * assigned; initView must not read those later fields.
     */
    init {
        initView()
    }

    var delayMs: Long = 300L
    var totalShowMs: Long = 3000L
    var offsetMs: Long = 1000L

    init {
        AppConfig.get()
    }

    var currentPlayingTTSId: String = ""

    val uiHandler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    var currentIndicatorSS: SpannableString = SpannableString("")

    /**
     * The layout is inflated with no parent and attachToRoot false, then added by hand;
     * removeAllViews first leaves the binding root as the only child.
     */
    private fun initView() {
        val binding: AicallCallingTranslateBottomViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.aicall_calling_translate_bottom_view, null, false
        )
        removeAllViews()
        mBinding = binding
        addView(binding.root)

        val touchState = TouchState()
        // Returning translateArea.isEnabled consumes every touch on speakArea while the translate
        // area is enabled and passes them on while it is disabled.
        mBinding.speakArea.setOnTouchListener { _, _ ->
            mBinding.translateArea.isEnabled
        }
        mBinding.pauseButton.setOnClickListener { }

        // Returning false leaves these touches unconsumed, so normal click handling still runs.
        mBinding.pauseButton.setOnTouchListener { _, _ -> false }
        mBinding.stopButton.setOnTouchListener { _, _ -> false }
    }


    /**
     * 根据状态 返回提示文案
     */
    private fun getIndicatorTipSS(): SpannableString {
        // Each case matches a band from setSpeakTranslateAreaState. A size of 10 gives disabled
        // and not pressed, so the translating text is shown. A size of 45 gives enabled and not
        // pressed, so the pause tip is shown. A size of 70 gives enabled and pressed, which falls
        // to the last case.
        return when {
            !mBinding.translateArea.isEnabled && !mBinding.translateArea.isPressed -> {
                strSpan(ResourceUtils.getString(R.string.translating_to_target_lan).format(null), "", null)
            }
            mBinding.translateArea.isEnabled && !mBinding.translateArea.isPressed -> {
                strSpan("", ResourceUtils.getString(R.string.please_pause_for_a_second_first_upper), null)
            }
            else -> {
                strSpan("", ResourceUtils.getString(R.string.too_many_words_please_stop), null)
            }
        }

    }

    private fun setSpeakIndicatorTips(currentIndicatorSS: SpannableString?) {
        if (currentIndicatorSS != null) {
            this.currentIndicatorSS = currentIndicatorSS
        }
        // indicatorTipList 从未初始化，这里总会抛出异常
        throw UninitializedPropertyAccessException("lateinit property indicatorTipList has not been initialized")
    }

    /**
     * 根据 size 设置翻译区域的 enabled / pressed 状态
     *
     * @param sizeTemp
     */
    private fun setSpeakTranslateAreaState(sizeTemp: Int?) {

        // A null size counts as 0. A negative size matches none of the first three cases, so it
        // lands in the else branch and sets enabled and pressed.
        val size = sizeTemp ?: 0
        when {
            size == 0 -> {
                mBinding.translateArea.isEnabled = false
                mBinding.translateArea.isPressed = false
            }
            size in 1 until lowLevelThreshold -> {
                mBinding.translateArea.isEnabled = false
                mBinding.translateArea.isPressed = false
            }
            size in lowLevelThreshold..highLevelThreshold -> {
                mBinding.translateArea.isEnabled = true
                mBinding.translateArea.isPressed = false
            }
            else -> {
                mBinding.translateArea.isEnabled = true
                mBinding.translateArea.isPressed = true
            }
        }
    }

    /**
     * The speak indicator is pressed only while the text is non-empty. An empty string resets
     * textState and shows the ready text. A non-empty string keeps the current textState and makes
     * the view visible.
     */
    private fun setUserLocalSpeakContent(s1: String) {
        mBinding.speakIndicator.isPressed = s1.isNotEmpty()
        val translateTextView = mBinding.translateText
        if (s1.isEmpty()) {
            textState = TextState.INITIAL_STATE
            updateTextStyle()
            translateTextView.text = ResourceUtils.getString(R.string.ready_to_translate)
            return
        }
        updateTextStyle()
        translateTextView.text = s1
        translateTextView.visibility = View.VISIBLE
    }

    /**
     * Only logs the level; nothing in the view changes.
     */
    private fun setVoiceView(v: Float) {
        Logger.log("MicrophoneVolume==> $v dB")
    }

    fun updateTextStyle() {
        Logger.logTag("jordan", "current textView state = ${textState.name}")
        // Throwing and catching here captures the current stack without leaving the method. Frames
        // are logged only when the stack has more than 7 entries.
        try {
            throw RuntimeException()
        } catch (e: RuntimeException) {
            val stackTraceElements: Array<StackTraceElement> = e.stackTrace
            if (stackTraceElements.size > 7) {
                for (i in 2..4) {
                    //stackTraceElements[2],stackTraceElements[3],stackTraceElements[4]这三行是调用链
                    Logger.logTag("jordan", stackTraceElements[i].toString())
                }
            }
        }
        Logger.logTag("jordan", "----------------------------------")

        val translateTextView = mBinding.translateText
        translateTextView.let { it ->
            when (textState) {
                // ellipsize is set to START and then to null, so the initial state ends with no
                // ellipsis and no marquee repeats.
                TextState.INITIAL_STATE -> {
                    it.gravity = Gravity.CENTER
                    it.ellipsize = TextUtils.TruncateAt.START
                    it.setTextColor(Color.parseColor("#66FFFFFF"))
                    it.ellipsize = null
                    it.marqueeRepeatLimit = 0
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.isSelected = true
                }

                // Truncating at the start keeps the end of a growing line visible, where new words
                // appear.
                TextState.ADDING_WORD_STATE -> {
                    it.gravity = Gravity.START
                    it.setTextColor(ResourceUtils.getColor(R.color.white))
                    it.ellipsize = TextUtils.TruncateAt.START
                    it.marqueeRepeatLimit = 1
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.isSelected = true
                }

                else -> {

                    // Any other state is start-aligned with no ellipsis and not selected.
                    it.gravity = Gravity.START
                    it.setTextColor(ResourceUtils.getColor(R.color.white))
                    it.ellipsize = null
                    it.marqueeRepeatLimit = 1
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.isSelected = false

                }
            }
        }
    }

    companion object {
        /**
         * A named zero that no shown code reads.
         */
        const val DEFAULT_INT = 0
    }
}
