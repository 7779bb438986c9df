/*
 * Reacts to call-screen events by updating the fragment's views, with kind choosing the event: a
 * speaker-change message, a voicemail banner, a voice-setting banner, an overlay tied to an option
 * key, or the transmit hint. The Any? entry point casts each value to the type its kind expects.
 * It passes kinds 1 and 4 or higher to the Boolean overload, which holds the voicemail and
 * transmit-hint logic. The sheet panel is emptied before each voice banner is inflated into it, so
 * a new banner replaces the previous one instead of stacking.
 */
package app.aicall.ui

import ai.braw.aicall.model.TopHintData
import ai.braw.aicall.model.TopHintType
import ai.braw.aicall.ui.CallAiHistoryViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.MessageCodeEnum
import ai.braw.common.base.speech.RemoteStreamMessage
import ai.braw.common.model.OptInfo
import ai.braw.common.widget.DialogInfo
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.binding.VoiceHintBaseBinding
import app.dialog.DialogHelper
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import conversation.CallAiFragment
import conversation.CallActionClickListener

/**
 * Observer callbacks of [CallAiFragment]; [kind] selects the handled event.
 */
class CallAiUiObserver(
    private val fragment: CallAiFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val message = it as RemoteStreamMessage
                // Only speaker-change-to-personal messages are handled. Every other message code
                // is ignored.
                if (message.messageCode == MessageCodeEnum.SPEAKER_CHANGE_TO_PERSONAL.code) {
                    if (message.message == null) {
                        return
                    }
                    // The payload must be JSON with an integer isRobot field. org.json throws a
                    // JSONException if the payload is malformed or the key is missing. Only an
                    // isRobot value of 0 opens the dialog.
                    if (JSONObject(message.message).getInt("isRobot") == 0) {
                        // content is the quick reply adapter's entry 0. It is null when the
                        // fragment has no adapter.
                        val dialogData =
                            DialogInfo(
                                content = fragment.quickReplyAdapter?.getLocalizedText(0),
                                confirmText = fragment.getString(R.string.btn_txt_send),
                                cancelable = true
                            )
                        DialogHelper.showDialogWithView(
                            fragment.requireActivity(),
                            dialogData,
                            null,
                            StopCallHintDialogCallback(fragment, dialogData),
                        )
                    }
                }
            }
            1 -> {
                // The cast gives the argument the static type Boolean?, so this calls the Boolean
                // overload below instead of recursing into this method.
                invoke(it as Boolean?)
            }
            2 -> {
                val data = it as TopHintData?
                fragment.binding.sheetPanel.removeAllViews()
                if (data != null) {
                    when (data.type) {
                        TopHintType.OPEN_PLAY_TTS_HINT,
                        TopHintType.CLOSE_PLAY_TTS_HINT,
                        TopHintType.OPEN_ORIGINAL_VOICE_HINT,
                        TopHintType.CLOSE_ORIGINAL_VOICE_HINT -> {
                            // str becomes the res analytics value and str2 the type value. For
                            // example, CLOSE_ORIGINAL_VOICE_HINT sends type=myvoice and res=off.
                            var str = ""
                            var str2 = ""
                            val inflate = DataBindingUtil.inflate<VoiceHintBaseBinding>(
                                LayoutInflater.from(fragment.requireContext()),
                                R.layout.item_call_play_voice_change_hint,
                                fragment.binding.sheetPanel,
                                true
                            )
                            val hintText = inflate.tvTips
                            val titleText = inflate.title
                            val hintImage = inflate.imgIntentClose
                            val statusText = inflate.tvStatus
                            val type = data.type
                            if (type == TopHintType.OPEN_PLAY_TTS_HINT) {
                                str = "on"
                                str2 = "othervoice"
                                hintImage.setImageResource(R.drawable.call_play_tts_status_icon)
                                titleText.text =
                                    fragment.getString(R.string.call_play_translation_colon)
                                statusText.text = " " + fragment.getString(R.string.on2)
                                statusText.setTextColor(-16725313)
                                hintText.text =
                                    fragment.getString(R.string.call_open_tts_hint)
                            } else if (data.type == TopHintType.CLOSE_PLAY_TTS_HINT) {
                                str = "off"
                                str2 = "othervoice"
                                hintImage.setImageResource(R.drawable.call_play_tts_status_icon)
                                titleText.text = fragment.getString(R.string.call_play_translation_colon)
                                statusText.text = " " + fragment.getString(R.string.off_big)
                                statusText.setTextColor(-41130)
                                hintText.text = fragment.getString(R.string.call_close_tts_hint)
                            } else if (data.type === TopHintType.OPEN_ORIGINAL_VOICE_HINT) {
                                str = "on"
                                str2 = "myvoice"
                                hintImage.setImageResource(R.drawable.call_play_original_voice_status_icon)
                                titleText.text = fragment.getString(R.string.call_original_voice_colon)
                                statusText.text = " " + fragment.getString(R.string.on2)
                                statusText.setTextColor(-16725313)
                                hintText.text =
                                    fragment.getString(R.string.call_open_original_voice_hint)
                            } else if (data.type === TopHintType.CLOSE_ORIGINAL_VOICE_HINT) {
                                str = "off"
                                str2 = "myvoice"
                                hintImage.setImageResource(R.drawable.call_play_original_voice_status_icon)
                                titleText.text = fragment.getString(R.string.call_original_voice_colon)
                                statusText.text = " " + fragment.getString(R.string.off_big)
                                statusText.setTextColor(-41130)
                                hintText.text =
                                    fragment.getString(R.string.call_close_original_voice_hint)
                            }
                            EventRouter.instance.trackSimpleEvent(
                                "call_trans_setting_voice_alert_show",
                                mapOf(Pair("type", str2), Pair("res", str))
                            )
                            // Tap code 7 goes to CallActionClickListener, which other handlers
                            // also use with their own codes, such as 8 for the language hint.
                            inflate.voiceHintImg.setOnClickListener(
                                CallActionClickListener(fragment, 7))
                            inflate.countDownView.startCountDown(8, CallingDismissAction(fragment, 1))
                        }
                        else -> {
                        }
                    }
                }
            }
            3 -> {
                val optInfo = it as OptInfo
                // An empty key hides the overlay and any non-empty key shows it.
                if (optInfo.key.length > 0) {
                    fragment.binding.overlayView.visibility = View.VISIBLE
                } else {
                    fragment.binding.overlayView.visibility = View.GONE
                }
            }
            else -> {
                // Kinds 4 and up reach the transmit-hint branch of the Boolean overload.
                invoke(it as Boolean?)
            }
        }
    }

    /**
     * Kind 1 handles the voicemail banner and every other kind handles the transmit hint. From
     * invoke(Any?), only kind 1 and kinds 4 or higher arrive here.
     */
    fun invoke(it: Boolean?) {
        when (kind) {
            1 -> {
                if (it == true) {
                    val view = fragment.binding.translateView
                    // A closed voicemail view stays hidden even when true arrives. False and null
                    // change nothing.
                    if (!view.isVoicemailClosed) {
                        val voicemailRoot = view.mBinding.voicemailRoot
                        voicemailRoot.visibility = View.VISIBLE
                        // The text comes from the application context through BaseApplication, and
                        // Html.fromHtml renders its markup.
                        view.mBinding.voicemailContent.text = Html.fromHtml(
                            BaseApplication.instance.getString(R.string.intent_voice_mail)
                        )
                    }
                }
            }
            else -> {
                val model = fragment.viewModel
                // Only a true showTransmitHint on a view model that is not a history model can
                // start the hint. Every other case empties the tip panel below.
                if (model != null && model.showTransmitHint?.value == true) {
                    val current = fragment.viewModel
                    if (current !is CallAiHistoryViewModel) {
                        // Live mode and organization-whitelisted calls return early without
                        // clearing the tip panel, so whatever the panel holds stays there.
                        if (current == null || current.liveMode) {
                            return
                        }
                        val data = current.callInfo.callPreIntentData
                        if (data != null && data.isOrganizationWhitelist == true) {
                            return
                        }
                        // The continuation runs in the fragment's lifecycleScope. The return that
                        // follows leaves the tip panel untouched on this path.
                        fragment.lifecycleScope.launch(block = VoiceHintContinuation(fragment, current, null))
                        return
                    }
                }
                // Reached when the view model is null, showTransmitHint is not true, or the view
                // model is a CallAiHistoryViewModel.
                fragment.binding.tipPanel.removeAllViews()
            }
        }
    }
}
