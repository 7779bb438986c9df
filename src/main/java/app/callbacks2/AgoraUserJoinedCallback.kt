package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.model.CallInfo

/**
 * Remote user joined the Agora channel (AgoraEventHandler's userJoinedCallback; kind 0 of the
 * shrinker-merged CallbackDispatcher, moved here): the speaking state is set from the call's
 * original-voice setting (the negation of canOriginVoice()), then the recognizer is told the uid,
 * as its decimal string, so it can start the proxy handshake.
 */
class AgoraUserJoinedCallback(
    private val engine: CallAudioController,
    private val vm: CallingViewModel,
    private val info: CallInfo,
) : (Int) -> Unit {
    override fun invoke(uid: Int) {
        engine.onSpeakingChanged(vm, !info.canOriginVoice())
        val recognizer = vm.speechRecognizer
        if (recognizer is BaseSpeechRecognize) {
            recognizer.onUserJoin(uid.toString())
        }
    }
}
