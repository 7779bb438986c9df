package app.callbacks2

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.CallInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callflow.NativeClientBridge
import app.logging2.Logger2
import kotlinx.coroutines.launch

/**
 * The Agora channel was joined (AgoraEventHandler's joinCallback; kind 0 of the shrinker-merged
 * CallActionTask, moved here). Only while the call status is 1 (connecting): voice type 1 always
 * silences the captured voice; other types pass the inverse of canOriginVoice and start the
 * call-line handshake for an AICallSpeechRecognize recognizer. The voice type goes to the native
 * client, then the status becomes 3.
 */
class AgoraJoinSuccessAction(
    private val statusHolder: MutableLiveData<Int>,
    private val callInfo: CallInfo,
    private val engine: AgoraAudioEngine,
    private val viewModel: CallingViewModel,
) : () -> Unit {
    override fun invoke() {
        Logger2.debug("joiningChannelSuccess")
        val connectedStatus = statusHolder.value
        if (connectedStatus != null && connectedStatus == 1) {
            if (callInfo.voiceType == 1) {
                engine.onVoiceActivity(viewModel, true)
            } else {
                engine.onVoiceActivity(viewModel, !callInfo.canOriginVoice())
                val recognizer = viewModel.speechRecognizer
                if (recognizer is AICallSpeechRecognize) {
                    viewModel.viewModelScope.launch { SendCallLineCoroutine(recognizer)() }
                }
            }
            NativeClientBridge.getInstance().setVoiceType(callInfo.voiceType)
            statusHolder.postValue(3)
        }
    }
}
