/*
 * Updates a PreIntentTranslateBottomView, with kind deciding what the argument is. Kind 0 takes a
 * CollectInfo item and handles it after 50 ms. Kind 1 takes a sent DTMF string to highlight, kind
 * 2 a streamed translation result to show and play, and kind 3 a TTS played time. Kind 4 takes a
 * speaking-dialog state, and any other kind dismisses the view's last dialog. The argument is cast
 * unchecked, so it must match the kind. The result and state branches share timing fields on the
 * view and reschedule its hideRunnable.
 */
package aicall.callbacks

import ai.braw.aicall.model.CollectInfo
import ai.braw.aicall.widget.PreIntentTranslateBottomView
import ai.braw.aicall.widget.originText
import ai.braw.aicall.widget.playIndicator
import ai.braw.aicall.widget.firstAction
import ai.braw.aicall.widget.secondAction
import ai.braw.aicall.widget.thirdAction
import ai.braw.aicall.widget.fourthAction
import ai.braw.common.model.GptTransStreamRes
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import app.util.getColorRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TranslateViewUpdater(
    private val view: PreIntentTranslateBottomView,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val info = arg as CollectInfo
                // Posting to the view defers the item handling by 50 ms onto the UI thread.
                view.postDelayed(IntentPanelItemClick(view, info), 50L)
            }
            1 -> {
                val message = arg as String
                Logger2.logMessage(PreIntentTranslateBottomView.TAG, "dtmf hasSend: = $message")
                // Any failure while restyling is swallowed, leaving the text unchanged.
                try {
                    val text = SpannableStringBuilder(view.mBinding.text.getText())
                    // The span covers message.length characters clamped to the text length. For
                    // example, a 5-character message on 3-character text colours positions 0 to 3.
                    text.setSpan(
                        ForegroundColorSpan(getColorRes(R.color.color_00c699)),
                        0, message.length.coerceAtMost(text.length),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    view.mBinding.text.setText(text)
                } catch (e: Throwable) {}
            }
            2 -> {
                val gptRes = arg as GptTransStreamRes
                Logger2.logArgs(view.logTag, "start play tts,id = ${gptRes.resultId}\nlocalText = ${gptRes.originalText}\ntranslateText = ${gptRes.translateText}")
                // Results without an id are ignored. With an id but an empty original or
                // translated text, only the muted-indicator check below runs.
                if (gptRes.resultId.isNotEmpty()) {
                    if (gptRes.originalText.isNotEmpty() && gptRes.translateText.isNotEmpty()) {
                        view.lastActiveTime = System.currentTimeMillis()
                        // audioDuration is divided by 10000 and then used as milliseconds. For
                        // example, 25,000,000 gives 2500, so lastSpeechTime is 2.5 s after now.
                        val playTime = gptRes.audioDuration / 10000L
                        view.lastSpeechTime = view.lastActiveTime + playTime
                        view.setTextState(TranslateState.TRANSLATE_FINISHED_STATE, null)
                        // The hide runnable is removed before being posted again, so only the
                        // latest result sets when the panel hides, speakingTimeout after now.
                        view.speakingTimeout = playTime + view.refreshInterval
                        view.delayHandler.removeCallbacks(view.hideRunnable)
                        view.delayHandler.postDelayed(view.hideRunnable, view.speakingTimeout)
                        view.mBinding.originText.setText(gptRes.originalText)
                        view.mBinding.originText.setVisibility(View.VISIBLE)
                        // The marquee needs the view's measured width and the full text width,
                        // taken from the text just set.
                        view.mBinding.originText.viewWidth = view.mBinding.originText.getMeasuredWidth()
                        view.mBinding.originText.textWidth = view.mBinding.originText.getPaint().measureText(view.mBinding.originText.getText().toString())
                        view.mBinding.originText.setRndDuration(view.speakingTimeout.toInt())
                        // The marquee flag is true when the local language contains "ar", and null
                        // when there is no view model or call info.
                        view.mBinding.originText.startMarquee(view.viewModel?.callInfo?.localLang?.let { it.contains("ar", false) })
                        view.mBinding.text.setVisibility(View.VISIBLE)
                        Logger2.logArgs(view.logTag, "设置mBinding.text.visibility可见")
                        view.mBinding.text.setText(gptRes.translateText)
                        view.mBinding.text.setRndDuration(view.speakingTimeout.toInt())
                        view.mBinding.playIndicator.setPressed(true)
                        val translateText = gptRes.translateText
                        val duration = playTime.toInt()
                        view.viewModel?.let {
                            // The translated text and duration are captured first and passed to
                            // PreIntentTranslateCoroutine on the IO dispatcher; nothing launches
                            // without a view model.
                            it.viewModelScope.launch(Dispatchers.IO, block = PreIntentTranslateCoroutine(view, translateText, duration))
                        }
                    }
                    // The muted indicator is updated only while the user is not speaking and no
                    // item has been clicked.
                    if (!view.userInSpeaking && !view.hasClickedItem) {
                        PreIntentTranslateBottomView.updateMutedIndicator(view)
                    }
                }
            }
            3 -> {
                val ms = arg as Long
                // The value is logged divided by 10,000,000 but stored raw.
                Logger2.logArgs(view.logTag, "ttsUnPlayTime = ${ms / 10000000.0}")
                view.ttsPlayedTime = ms
            }
            4 -> {
                val state = arg as Int
                // Once an item has been clicked, speaking-state updates are ignored entirely.
                if (view.hasClickedItem) return
                Logger2.logArgs(view.logTag, "vm.showSpeakingDialog  state = $state")
                view.lastActiveTime = System.currentTimeMillis()
                view.setListShowSpeakingDialog(state)
                // State 0 ends playback handling. Other states only update lastActiveTime and the
                // list.
                if (state == 0) {
                    Logger2.logArgs(view.logTag, "TTS语音播放完毕")
                    // A speaking user gets the translated text cleared and hidden. Otherwise the
                    // alpha animator's lifecycle listeners are removed and an
                    // AlphaAnimationListener is added, starting at amount 1 and not cancelled.
                    if (view.userInSpeaking) {
                        view.mBinding.playIndicator.setPressed(false)
                        view.mBinding.text.setText("")
                        view.mBinding.text.setVisibility(View.GONE)
                    } else {
                        Logger2.logArgs(view.logTag, "没有TTS要播放，也没有在说话。重置为初始状态")
                        PreIntentTranslateBottomView.getAlphaAnimator(view).removeAllListeners()
                        val amount = Ref.FloatRef().apply { element = 1f }
                        val canceled = Ref.BooleanRef()
                        PreIntentTranslateBottomView.getAlphaAnimator(view).addUpdateListener(AlphaAnimationListener(view, amount, canceled))
                    }
                    // All four action buttons are re-enabled whichever branch ran.
                    view.mBinding.firstAction.setEnabled(true)
                    view.mBinding.secondAction.setEnabled(true)
                    view.mBinding.thirdAction.setEnabled(true)
                    view.mBinding.fourthAction.setEnabled(true)
                    AnimationDrawable()
                }
            }
            else -> {
                view.lastDialog?.dismiss()
            }
        }
    }
}
