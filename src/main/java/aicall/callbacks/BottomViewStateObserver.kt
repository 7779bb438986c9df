package aicall.callbacks

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.PreIntentTranslateBottomView
import ai.braw.common.base.speech.AICallTranscript
import app.logging2.Logger2

/**
 * The call's state observers of the pre-intent bottom view (CallAiFragment imports this class as
 * TranslateBottomViewLambda, whose body was written for an older bottom view). kind 0: the app
 * language changed; 1: microphone mute (Boolean); 2: the user is speaking (Boolean); anything
 * else: the live recognized transcript (a sentence break).
 */
class BottomViewStateObserver private constructor(
    val kind: Int,
    val view: PreIntentTranslateBottomView,
    val model: CallingViewModel
) : (Any?) -> Unit {

    /** The language observer; kind is fixed at 0. */
    constructor(model: CallingViewModel, view: PreIntentTranslateBottomView) : this(0, view, model)

    constructor(view: PreIntentTranslateBottomView, model: CallingViewModel, kind: Int) : this(kind, view, model)

    override fun invoke(value: Any?) {
        when (kind) {
            // The prompts name the languages: redraw them
            0 -> view.showIdleIndicator()
            // Microphone mute: a null value throws, as the mute state is never unset
            1 -> {
                view.isMicMuted = value as Boolean
                if (view.userInSpeaking) {
                    PreIntentTranslateBottomView.updateMutedIndicator(view)
                } else {
                    view.showIdleIndicator()
                }
            }
            // Speaking state: the idle loop measures silence from the last change
            2 -> {
                val speaking = value as Boolean? ?: return
                view.userInSpeaking = speaking
                view.lastActiveTime = System.currentTimeMillis()
                view.lastSpeechTime = view.lastActiveTime
                if (speaking) view.hasPendingSpeech = true
                view.refreshIndicator()
            }
            // Sentence break: without speech translation the recognized line goes straight to the
            // transcript; with it, the indicator shows the line and waits for its translation.
            else -> {
                val transcript = value as AICallTranscript? ?: return
                if (!model.callInfo.isOPenSpeechTranslation()) {
                    val speeched = model.speechedLiveData.value
                    if (speeched != null) {
                        model.transcriptManager.addTranscript(speeched, false)
                    }
                } else {
                    Logger2.log(view.logTag, "sentence break: ${transcript.textTemp}${transcript.text}")
                    view.lastActiveTime = System.currentTimeMillis()
                    view.refreshIndicator()
                    if (transcript.translate == null) {
                        PreIntentTranslateBottomView.setIndicatorImage(view, PreIntentTranslateBottomView.getTranslatingImageView(view))
                    }
                }
            }
        }
    }
}
