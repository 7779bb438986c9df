/*
 * Dispatches streamed call messages by messageCode, parsing each JSON payload with Gson into the
 * matching model and treating a parse failure as null. Codes 18, 21 and 23 pass a PreIntentMessage
 * to the fragment's handlePreIntent and refresh the pre-intent UI; code 18 first cleans up name
 * entries, highlights keywords on the callee transcript and marks items that need translation.
 * Code 20 handles DTMF guidance, using per-transcript flags and a time throttle so the prompt and
 * its hint appear at most once. Codes 24 and 27 clear the shared tipPanel and show a new tip, and
 * several branches reset keypadState to 0.
 */
package app.aicall.ui

import ai.braw.aicall.model.PreIntentMessage
import ai.braw.aicall.model.PreIntentMessage21
import ai.braw.aicall.model.PreIntentMessage24
import ai.braw.aicall.model.PreIntentMessage27
import ai.braw.aicall.model.toPreIntentMessage
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.CallTTSStopView
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.common.model.IntentRecognitionResResult
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.util.GsonUtils
import app.logging2.Logger2 as LogUtils
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import conversation.CallAiFragment

/**
 * Pre-definition information push processing
 */
internal class PreIntentPushHandler(
    private val viewModel: CallAiViewModel,
    private val fragment: CallAiFragment
) : (RemoteStreamMessage) -> Unit {
    /**
     * A null or empty payload is logged and dropped before the code is checked, so no branch runs
     * for it.
     */
    override fun invoke(message: RemoteStreamMessage) {

        if (message.message.isNullOrEmpty()) {
            LogUtils.e("intent message is empty or null")
        } else {
            when (message.messageCode) {
                // 预定义意图文案推送
                MessageCodeEnum.CALLING_INTENT_PUSH_18.code -> {
                    // If parsing fails, info is null, but the keypad reset and UI refresh at the
                    // end of this branch still run.
                    val info: PreIntentMessage? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", PreIntentMessage::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    info?.collectInfo?.forEach {
                        // For name entries, every "###" in the three text fields becomes a space,
                        // so "A###B" reads "A B".
                        if (it.infoType?.lowercase() == "name") {
                            val space = "###"
                            it.asrLn = it.asrLn?.replace(space, " ")
                            it.transLn = it.transLn?.replace(space, " ")
                            it.displayName = it.displayName?.replace(space, " ")
                        }
                    }
                    // The push code is stored on the parsed object before it reaches
                    // handlePreIntent.
                    info?.messageCode = MessageCodeEnum.CALLING_INTENT_PUSH_18.code
                    LogUtils.d(CallAiFragment.tag, "pre intent: receive ${message.messageCode} message, info = $info")
                    if (info != null) {
                        // Only the first collected item drives the highlight. It is applied only
                        // when the view model is a CallingViewModel and a callee transcript
                        // matches the message's sessionId.
                        info.collectInfo.firstOrNull()?.let {
                            val transcriptAdapter = (fragment.viewModel as? CallingViewModel)?.transcriptAdapter
                            val transcript = transcriptAdapter?.findCalleeByResultId(
                                message.sessionId
                            )
                            if (transcript != null) {
                                transcript.intentTipMessage = it.infoFormat ?: ""
                                if (it.displayName?.isNotEmpty() == true) {
                                    transcript.asrHighlightKeys.add(it.displayName!!)
                                } //需要高亮的关键词
                                if (it.infoTrans?.isNotEmpty() == true) {
                                    transcript.transHighlightKeys.add(it.infoTrans!!)
                                } //需要高亮的关键词
                                transcriptAdapter?.setOrAddItem(
                                    transcript,
                                    false
                                )
                            }
                        }
                        // An item gets needTrans = true when its infoType matches a validation
                        // format whose needTranslate is 1. Items with no match keep their current
                        // value.
                        info.collectInfo.forEach {
                            viewModel.callInfo.callPreIntentData?.instInfoValidationFormats?.find { infoType ->
                                it.infoType == infoType.infoType
                            }?.let { infoType ->
                                if (infoType.needTranslate == 1) {
                                    it.needTrans = true
                                }
                            }
                        }
                        fragment.handlePreIntent(info)
                    }
                    // Runs even when parsing failed, so the keypad state and pre-intent UI are
                    // reset for every message with this code.
                    viewModel.keypadState.value = 0
                    fragment.refreshPreIntentUi()
                }

                // onIntentRecognized
                MessageCodeEnum.CALLING_INTENT_PUSH_20.code -> {
                    LogUtils.d(
                        CallAiFragment.tag,
                        "pre intent: receive ${message.messageCode} message, info = ${message.message}"
                    )
                    // Display mode 4 is checked both before and after parsing, and either check
                    // stops the branch.
                    if (viewModel.displayMode.value == 4) return

                    if (fragment.isPreIntentHidden()) {
                        return
                    }
                    val resultBean: IntentRecognitionResResult? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", IntentRecognitionResResult::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (viewModel.displayMode.value == 4) return

                    // A missing result or a result already marked shown ends the branch. Only
                    // guideType "DTMF" does anything further.
                    val result = resultBean?.result ?: return
                    if (result.isShowEd == true) {
                        return
                    }
                    //DTMF
                    if (result.guideType == "DTMF") {
                        val transcript =
                            (fragment.viewModel as? CallingViewModel)?.transcriptAdapter?.findCalleeByResultId(
                                message.sessionId
                            )
                        // 如果已显示DTMF提示，则不再显示

                        if (transcript?.hasShowDTMF == true && transcript.hasShowDTMFHint) {
                            return
                        }

                        // The hint flag is set before the countdown starts, so a repeat push
                        // during the countdown returns at the check above.
                        if (transcript?.hasShowDTMF == true && !fragment.isPreIntentHidden() && !transcript.hasShowDTMFHint) {
                            transcript.hasShowDTMFHint = true
                            fragment.binding.dtmfTipsRoot.root.visibility = View.VISIBLE
                            val countDown = fragment.binding.dtmfTipsRoot.countDownView
                            countDown.startCountdown {
                                fragment.binding.dtmfTipsRoot.root.visibility = View.GONE
                            }
                            return
                        }
                        // DTMF pushes that arrive too soon after the last speech are dropped. With
                        // the default 3000 ms, a last speech time of 10000 and a current time of
                        // 12500 give 2500, which is skipped. View models that are not
                        // CallingViewModel skip this throttle.
                        val currentTime = System.currentTimeMillis()
                        if (viewModel is CallingViewModel) {
                            val dtmfInterval = currentTime - viewModel.lastSpeechTime
                            if (dtmfInterval < (BaseApplication.instance.appConfig.aiCallConfig?.dtmfFilterTime ?: 3000)) {
                                return
                            }
                        }
                        // Setting the flag before onIntentRecognized sends the next DTMF push for
                        // this transcript down the hint path. With a null transcript no flag is
                        // set.
                        transcript?.hasShowDTMF = true
                        viewModel.onIntentRecognized(
                            result.isSingle(),
                            resultBean?.result
                        )
                    }
                }

                // The code-21 payload has its own model and is converted with toPreIntentMessage,
                // so the fragment handles it the same way as code 23.
                MessageCodeEnum.CALLING_INTENT_PUSH_21.code -> {
                    val info: PreIntentMessage21? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", PreIntentMessage21::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    info?.messageCode = MessageCodeEnum.CALLING_INTENT_PUSH_21.code
                    LogUtils.d(CallAiFragment.tag, "pre intent: receive ${message.messageCode} message, info = $info")
                    info?.let { fragment.handlePreIntent(it.toPreIntentMessage()) }
                    fragment.refreshPreIntentUi()
                    viewModel.keypadState.value = 0
                }

                // 预定义意图文案推送
                MessageCodeEnum.CALLING_INTENT_PUSH_23.code -> {
                    // Same handling as code 18, without the name cleanup, transcript highlighting
                    // or translation marking.
                    val info: PreIntentMessage? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", PreIntentMessage::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    info?.messageCode = MessageCodeEnum.CALLING_INTENT_PUSH_23.code
                    LogUtils.d(CallAiFragment.tag, "pre intent: receive ${message.messageCode} message, info = $info")
                    info?.let { fragment.handlePreIntent(it) }
                    fragment.refreshPreIntentUi()
                    viewModel.keypadState.value = 0
                }

                MessageCodeEnum.CALLING_INTENT_PUSH_24.code -> {
                    val info: PreIntentMessage24? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", PreIntentMessage24::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    LogUtils.d(
                        CallAiFragment.tag,
                        "pre intent: receive ${MessageCodeEnum.CALLING_INTENT_PUSH_24.code} message, info = $info"
                    )
                    // When the view is paused but not destroyed, recording is switched off before
                    // the added-info tips are shown.
                    info?.let {
                        if (viewModel is CallingViewModel) {
                            if (viewModel.isViewPaused && !viewModel.isViewDestroyed) {
                                viewModel.onRecordingChanged(false)
                            }
                        }
                        fragment.binding.tipPanel.removeAllViews()
                        // The tips are shown in a coroutine in the fragment's lifecycleScope, so
                        // the work is cancelled when that lifecycle is destroyed.
                        fragment.lifecycleScope.launch {
                            fragment.showAddedInstInfoTips(it)
                        }
                    }

                }

                MessageCodeEnum.CALLING_INTENT_PUSH_27.code -> {
                    // The keypad is reset before parsing, so it happens even when the payload
                    // can't be read.
                    viewModel.keypadState.value = 0
                    val info: PreIntentMessage27? = try {
                        GsonUtils.gson.fromJson(message.message ?: "", PreIntentMessage27::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    LogUtils.d(
                        CallAiFragment.tag,
                        "pre intent: receive ${MessageCodeEnum.CALLING_INTENT_PUSH_27.code} message, info = $info"
                    )
                    info?.let {
                        // The payload's ttsOpen decides whether remote TTS plays automatically,
                        // and the speaking state is set to true.
                        viewModel.callInfo.speechTranslation.autoRemoteTts = it.ttsOpen
                        viewModel.isSpeaking.value = true
                        if (viewModel is CallingViewModel) {
                            // The speech config reset runs on the IO dispatcher, so it doesn't
                            // block the main thread.
                            fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                viewModel.speechConfigReset()
                            }
                        }

                        // Show the TTS stop tips
                        fragment.binding.tipPanel.removeAllViews()
                        // Each code-27 push builds a new stop-TTS widget in the cleared tipPanel,
                        // and its stop action goes to CallAiBindingListener.
                        val mVoiceTipWidget = CallTTSStopView(fragment.requireContext(), null)
                        mVoiceTipWidget.setOnTTSStopListener(CallAiBindingListener(viewModel, fragment))
                        // The countdown comes from the app config and falls back to 10000 ms when
                        // none is set.
                        mVoiceTipWidget.setCountdownDuration(
                            (BaseApplication.instance.appConfig.aiCallConfig?.stopTTSTipsShowTime ?: 10000).toLong()
                        )
                        mVoiceTipWidget.resetCountdown()
                        // Progress counts down linearly from 100 to 0 over the widget's duration,
                        // for example 50 after 5000 ms of 10000. The widget hides when the
                        // animation ends.
                        val animator = ValueAnimator.ofInt(100, 0).apply {
                            duration = mVoiceTipWidget.durationMillis
                            interpolator = LinearInterpolator()
                            addUpdateListener { animation ->
                                mVoiceTipWidget.setProgress(animation.animatedValue as Int)
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    mVoiceTipWidget.visibility = View.GONE
                                }
                            })
                        }
                        animator.start()
                        // The running animator is handed to the widget.
                        mVoiceTipWidget.animator = animator

                        // The tip text depends on whether the call has any preset contents.
                        if (!viewModel.callInfo.preSettingContents.isNullOrEmpty()) {
                            mVoiceTipWidget.setContent(fragment.requireContext().getString(R.string.call_tts_stop_tips))
                        } else {
                            mVoiceTipWidget.setContent(fragment.requireContext().getString(R.string.call_tts_stop_tips_no_intent))
                        }
                        fragment.binding.tipPanel.addView(mVoiceTipWidget)
                    }

                }

                else ->{
                    // Unknown codes are only logged, with no UI or state change.
                    LogUtils.d("Undefined intent identifies message types. messageCode = ${message.messageCode}")
                }
            }
        }
    }
}
