/*
 * Handles values passed to its invoke for the pre-intent translate bottom view, with kind choosing
 * the handling. Kind 0 launches LanguageMapJob on the view model's scope, kind 1 redraws the mute
 * state, kind 2 tracks whether the user is speaking, and higher kinds handle sentence-break
 * transcripts. The untyped invoke routes kinds 1 and 2 to the Boolean overload, which splits them
 * again by kind.
 */
package aicall.callbacks

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.PreIntentTranslateBottomView
import ai.braw.common.base.speech.AICallTranscript
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.getStringRes
import app.util.logD
import app.util.logWithTag
import com.aiphone.secondphonenumber.R
import e7.formatTipText
import e7.highlightText
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class TranslateBottomViewLambda private constructor(
    val kind: Int,
    val view: PreIntentTranslateBottomView,
    val model: CallingViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The public constructors differ in parameter order: (model, view) always gives kind 0, while
     * (view, model, kind) takes the kind explicitly.
     */
    constructor(
        model: CallingViewModel,
        view: PreIntentTranslateBottomView
    ) : this(0, view, model)

    constructor(
        view: PreIntentTranslateBottomView,
        model: CallingViewModel,
        kind: Int
    ) : this(kind, view, model)

    /**
     * The untyped invoke sends kinds 1 and 2 here; kind 1 needs a non-null value because value!!
     * throws on null, while kind 2 ignores null.
     */
    fun invoke(value: Boolean?) {
        when (kind) {
            // Microphone mute state changed
            1 -> {
                view.isUserMute = value!!
                // Muting selects the mute button, shows the mute icon and text, hides the wave and
                // replaces the source text with the microphone-muted tip.
                if (view.isUserMute) {
                    view.mBinding.muteButton.isSelected = true
                    view.showMutedState()
                    view.mBinding.speakIconLayout.visibility = View.VISIBLE
                    view.mBinding.speakIcon.setImageResource(R.drawable.speak_icon_mute)
                    val muteText = view.mBinding.muteText
                    muteText.text = getStringRes(R.string.muted)
                    muteText.visibility = View.VISIBLE
                    view.mBinding.speakingWave.visibility = View.GONE
                    view.mBinding.sourceText.text = formatTipText(getStringRes(R.string.microphone_muted))
                } else {
                    view.mBinding.muteButton.isSelected = false
                    // When unmuted while TTS plays, the wave shows if the user is speaking,
                    // otherwise the normal icon, and the tip names the remote language; without
                    // TTS the tip names the local language.
                    if (view.isPlayingTTSVoice()) {
                        if (view.userInSpeaking) {
                            view.mBinding.speakIconLayout.visibility = View.GONE
                            view.mBinding.speakingWave.visibility = View.VISIBLE
                        } else {
                            view.mBinding.muteText.visibility = View.GONE
                            view.mBinding.speakIconLayout.visibility = View.VISIBLE
                            val speakIcon = view.mBinding.speakIcon
                            speakIcon.setImageResource(R.drawable.speak_icon_normal)
                            speakIcon.visibility = View.VISIBLE
                            view.mBinding.speakingWave.visibility = View.GONE
                        }
                        view.updateSpeakTip(view.speakTip)
                        val remoteLanguage = model.callInfo?.remoteLanguage
                        val languageName = CallingViewModel.getLanguageName(remoteLanguage)
                        val sourceText = view.mBinding.sourceText
                        val tipText = String.format(getStringRes(R.string.translating_to_target_lan), languageName)
                        val languageText = model.getLanguageText(true)
                        // A null result from getLanguageText(true) becomes an empty string before
                        // highlighting.
                        sourceText.text = highlightText(tipText, languageText ?: "", languageName)
                    } else {
                        view.mBinding.muteText.visibility = View.GONE
                        view.mBinding.speakIconLayout.visibility = View.VISIBLE
                        val speakIcon = view.mBinding.speakIcon
                        speakIcon.setImageResource(R.drawable.speak_icon_normal)
                        speakIcon.visibility = View.VISIBLE
                        view.mBinding.speakingWave.visibility = View.GONE
                        val localLanguage = model.callInfo?.localLanguage
                        val languageName = CallingViewModel.getLanguageName(localLanguage)
                        view.mBinding.sourceText.text = highlightText(
                            String.format(getStringRes(R.string.speaking_language_slowly_clearly), languageName),
                            "",
                            languageName
                        )
                    }
                }
            }
            // User speaking state changed
            else -> {
                // Null values, and values that arrive while the view is destroying, are ignored.
                if (!view.isDestroying && value != null) {
                    view.userInSpeaking = value
                    if (!view.userInSpeaking) {
                        val handler = view.speakHandler
                        // Removing every pending callback first makes repeated stop events restart
                        // the 2000 ms delay instead of stacking; for example, stops at 0 ms and
                        // 1500 ms post one action that fires at 3500 ms.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(unnamed.DelayedViewAction(view, 5, model), 2000L)
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val languages = p1 as Map<*, *>?
                model.viewModelScope.launch(
                    block = LanguageMapJob(view, model, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> invoke(p1 as Boolean?)
            2 -> invoke(p1 as Boolean?)
            // Sentence break transcript
            else -> {
                val transcript = p1 as AICallTranscript?
                if (!view.isDestroying && transcript != null) {
                    // This branch adds the current value of speechedLiveData, if non-null, to
                    // transcriptManager; callInfo!! throws when the view model has no call info.
                    if (!model.callInfo!!.isOPenSpeechTranslation()) {
                        val speeched = model.speechedLiveData.value as AICallTranscript?
                        if (speeched != null) {
                            model.transcriptManager.addTranscript(speeched, false)
                        }
                    } else {
                        logD("speechRecognizer==>recognized2:" + transcript.textTemp + transcript.text)
                        // Stamps the current time into currentRunningIsOverSeas for each
                        // transcript handled in translation mode.
                        view.currentRunningIsOverSeas = System.currentTimeMillis()
                        // A transcript without a translation shows loading; one with a finished
                        // GPT translation only logs whether TTS is playing.
                        if (transcript.translate != null) {
                            if (transcript.gptTranFinish) {
                                logWithTag(
                                    view.logTag,
                                    "sentenceBreakLiveData \u65ad\u53e5\u5b8c\u6210\uff0cisPlayingTTSVoice = " + view.isPlayingTTSVoice()
                                )
                            }
                        } else {
                            view.showLoading()
                        }
                    }
                }
            }
        }
    }
}
