/*
 * Provides the bottom bar of the translate call screen: a push-to-talk speak button, a switch
 * button and text areas for the user's speech. Pressing the speak button creates and shows a
 * voice-reading dialog, hands the previous dialog to BaseApplication.instance.lastDialog and keeps
 * the new one in lastDialog; releasing or cancelling notifies BaseApplication only when that press
 * opened a dialog. The switch button passes the speak button and binding to show_TransBottom,
 * whose callback either reshows the stored dialog or creates a new one.
 */
package ai.braw.aicall.widget

import app.analytics.EventRouter

import ai.braw.common.base.app.BaseApplication
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import com.aiphone.secondphonenumber.databinding.AicallCallingTranslateBottomViewBinding
import app.info.ISetting
import span.SpanUtil
import app.logging2.Logger2
import util.UiUtil
import java.util.ServiceLoader

@SuppressLint("SetTextI18n")
class CallingTranslateBottomView @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context, attrs: AttributeSet? = null, defTypeValue: Int = defaultFlag
) : FrameLayout(context, attrs, defTypeValue) {
    /**
     * Most recent voice-reading dialog from this view; before a new one replaces it, the old
     * reference is copied to BaseApplication.instance.lastDialog.
     */
    var lastDialog: Dialog? = null
    lateinit var mBinding: AicallCallingTranslateBottomViewBinding

    companion object {
        const val defaultFlag = 0
    }

    // 正在显示中的弹窗
    @Volatile
    var listShowSpeakingDialog = 0

    // 用户是否仍在说话
    @Volatile
    var userInSpeaking = false

    var textCharNum = 0
    var textUnitSize = 0
    /**
     * Animates a float from 1 to 0 and is built only on first access.
     */
    private val alphaAnimator1: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f)
    }

    var delayMs = 300
    var currentPlayingTTSId = ""
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    @Volatile
    var currentIndicatorSS = SpannableString("")

    /**
     * Chosen from the indicator view's state on every read: neither enabled nor pressed gives the
     * translating text, enabled but not pressed asks for a pause, and any pressed state gives the
     * too-many-words text.
     */
    private val indicatorTipSS: SpannableString
        get() {
            return if (!mBinding.indicatorView.isEnabled && !mBinding.indicatorView.isPressed) {
                SpanUtil.build(
                    String.format(UiUtil.getString(R.string.translating_to_target_lan), null), "", null
                )
            } else {
                if (mBinding.indicatorView.isEnabled && !mBinding.indicatorView.isPressed) {
                    SpanUtil.build(
                        "", UiUtil.getString(R.string.please_pause_for_a_second_first_upper), null
                    )
                } else {
                    SpanUtil.build(
                        "", UiUtil.getString(R.string.too_many_words_please_stop), null
                    )
                }

            }
        }

    init {
        // first() throws when no ISetting implementation is registered, so construction fails
        // without one.
        val setting = ServiceLoader.load(ISetting::class.java).first()

        val viewBinding = DataBindingUtil.inflate<AicallCallingTranslateBottomViewBinding>(
            LayoutInflater.from(getContext()), R.layout.aicall_calling_translate_bottom_view, null, false
        )
        this.removeAllViews()
        this.mBinding = viewBinding

        this.addView(viewBinding.root)

        // Holds the dialog opened by the current press, so an up or cancel without a matching down
        // is ignored.
        var voiceDialog: Dialog? = null
        mBinding.speakButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    voiceDialog = Dialog_Voice_Reading.create(
                        context, this@CallingTranslateBottomView
                    ).also { newDialog ->
                        BaseApplication.instance.lastDialog = lastDialog
                        newDialog.show()
                        lastDialog = newDialog
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (voiceDialog != null) {
                        BaseApplication.onCallVoiceModeActionUp()
                    }
                    voiceDialog = null
                }
            }
            // Consuming the stream keeps up and cancel events arriving for this press.
            true
        }

        mBinding.switchButton.setOnClickListener {
            // The callback logs the event each time; a false value reshows the stored dialog if
            // there is one, while true always creates and shows a new dialog.
            show_TransBottom(mBinding.speakButton, mBinding, fun(_v, newValue) {
                EventRouter.instance.trackSimpleEvent("translate_sw", mapOf("close" to ""))
                if (!newValue) {
                    lastDialog?.let {
                        BaseApplication.instance.lastDialog = lastDialog
                        it.show()
                    }
                } else {
                    Dialog_Voice_Reading.create(context, this@CallingTranslateBottomView).also { newDialog ->
                        BaseApplication.instance.lastDialog = lastDialog
                        newDialog.show()
                        lastDialog = newDialog
                    }
                }
            })
        }

        // Returning false keeps the switch button's click listener working.
        mBinding.switchButton.setOnTouchListener { _, event ->
            setVoiceView(event.pressure * 100)
            false
        }
        mBinding.voiceLayout.setOnTouchListener { _, event ->
            setVoiceView(event.pressure * 100)
            false
        }
    }

    private fun setUserLocalSpeakContent(str: String) {
        // The pressed state marks whether text exists; empty input restores the placeholder in a
        // fixed color, centered, while real text is white and start-aligned.
        mBinding.localSpeakLayout.isPressed = str.isNotEmpty()
        mBinding.localSpeakText.apply {
            if (str.isEmpty()) {
                text = UiUtil.getString(R.string.ready_to_translate)
                setTextColor(Color.parseColor("#66FFFFFF"))
                gravity = Gravity.CENTER
            } else {
                text = str
                setTextColor(UiUtil.getColor(R.color.white))
                gravity = Gravity.START
            }
        }
    }

    /**
     * Null and empty both hide the ASR text; any other value shows it.
     */
    private fun setUserSpeakASRContent(str: String?) {
        val text = str ?: ""
        if (text.isEmpty()) {
            mBinding.asrText.isVisible = false
        } else {
            mBinding.asrText.apply {
                isVisible = true
                this.text = text
            }
        }
    }

    /**
     * Only logs the value; no view is resized here.
     */
    private fun setVoiceView(volume: Float) {
        Logger2.debug("MicrophoneVolume==> $volume dB")
    }
}
