/*
 * Provides the hold-state call controls: a hang-up link, a hold button, a mute toggle and five
 * voice bars. Hang-up dismisses any dialog in lastDialog, logs the event and calls callEnd;
 * releasing the hold button opens a number-input dialog whose voice-call action opens the hold
 * dialog and calls BaseApplication.callSubsequent. Mute state lives in the button's selected flag
 * and is pushed to the current call. The bars are resized from touch pressure on the mute button
 * and voice area.
 */
package ai.braw.aicall.widget

import app.analytics.EventRouter

import ai.braw.common.base.app.BaseApplication
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import com.aiphone.secondphonenumber.databinding.AicallViewHoleBtnBinding
import app.info.ISetting
import app.logging2.Logger2
import util.UiUtil
import java.util.ServiceLoader

class CallingHoldBtn @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context, attrs: AttributeSet? = null, defTypeValue: Int = defaultFlag
) : FrameLayout(context, attrs, defTypeValue) {
    private val setting = ServiceLoader.load(ISetting::class.java).first()
    var lastDialog: Dialog? = null
    lateinit var mBinding: AicallViewHoleBtnBinding

    companion object {
        const val defaultFlag = 0
    }

    init {
        val viewBinding = DataBindingUtil.inflate<AicallViewHoleBtnBinding>(
            LayoutInflater.from(getContext()), R.layout.aicall_view_hole_btn, null, false
        )
        this.removeAllViews()
        this.mBinding = viewBinding

        this.addView(viewBinding.root)

        // Assigning replaces every paint flag with the underline flag, clearing any others set on
        // that paint.
        mBinding.hangUpText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        mBinding.hangUpText.setOnClickListener {
            // 退出通话
            lastDialog?.dismiss()
            EventRouter.instance.trackSimpleEvent("call_end", mapOf("item" to "end"))
            callEnd()
        }

        // 手指移出按钮后松开视为取消
        var isCancel = false
        // The cancel flag is shared across this button's touch events: reset on down, recomputed
        // on each move and passed to the dialog on release.
        mBinding.holdButton.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isCancel = false
                MotionEvent.ACTION_MOVE -> {
                    // On a 200 px wide button a move to x = 210 sets the flag, and moving back to
                    // x = 150 clears it again.
                    isCancel = event.x < 0 || event.y < 0 || event.x > v.width || event.y > v.height
                }

                MotionEvent.ACTION_UP -> {
                    EventRouter.instance.trackSimpleEvent("call_hold", mapOf("item" to "hold"))
                    // The dialog opens on every release, cancelled or not; isCancel is only handed
                    // to it.
                    Dialog_Input_Number(context, hasVoiceCall = true, isCancel = isCancel) { _, actionType ->
                        when (actionType) {

                            Dialog_Input_Number.ACTION_TYPE_VOICE_CALL -> {
                                // 语音呼叫
                                Dialog_Input_Number_Hold(context).show()
                                BaseApplication.callSubsequent()
                            }

                            else -> {}
                        }
                    }.show()
                }
            }
            // Returning true consumes the whole gesture, so the button's own click handling does
            // not run.
            true
        }
        // 静音
        mBinding.muteButton.setOnClickListener {
            // Selected means muted: the flag is flipped first and then picks the state sent; with
            // no current call only the flag and the event change.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                BaseApplication.getCall()?.setMuteState(true)
                EventRouter.instance.trackSimpleEvent("call_mute", mapOf("item" to "unmute"))
            } else {
                BaseApplication.getCall()?.setMuteState(false)
                EventRouter.instance.trackSimpleEvent("call_mute", mapOf("item" to "mute"))
            }
        }
        mBinding.muteButton.setOnTouchListener { _, event ->
            setVoiceView(event.pressure * 100)
            // Returning false lets the click listener above still toggle mute.
            false
        }
        mBinding.voiceLayout.setOnTouchListener { _, event ->
            setVoiceView(event.pressure * 100)
            false
        }

    }

    /**
     * Scales the bars by volume/100 with a floor of 20: pressure 0.5 gives scale 0.5, so the
     * center bar is 10 dp, middle bars 5 dp and side bars 2.5 dp, and any pressure below 0.2 gives
     * 4, 2 and 1 dp.
     */
    private fun setVoiceView(volume: Float) {
        Logger2.debug("MicrophoneVolume==> $volume dB")
        val voiceVolume = volume.coerceAtLeast(20f)
        val scale = voiceVolume / 100
        val centerParams = mBinding.voiceBarCenter.layoutParams
        centerParams.height = UiUtil.dp2px(context, 20 * scale)
        val middleParams = mBinding.voiceBarMiddleLeft.layoutParams
        middleParams.height = UiUtil.dp2px(context, 10 * scale)
        val sideParams = mBinding.voiceBarSideLeft.layoutParams
        sideParams.height = UiUtil.dp2px(context, scale * 5)
        mBinding.voiceBarCenter.layoutParams = centerParams
        mBinding.voiceBarMiddleLeft.layoutParams = middleParams
        mBinding.voiceBarSideLeft.layoutParams = sideParams
        // 右侧音量条与左侧共用同一份布局参数
        mBinding.voiceBarMiddleRight.layoutParams = middleParams
        mBinding.voiceBarSideRight.layoutParams = sideParams
    }
}
