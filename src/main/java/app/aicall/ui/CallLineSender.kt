package app.aicall.ui

import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.ISpeechRecognize
import kotlinx.coroutines.CoroutineScope

/** Sends the current call line through the speech recognizer. */
class CallLineSender(val recognizer: ISpeechRecognize) : suspend (CoroutineScope) -> Unit {

    /**
     * The recognizer must be a BaseSpeechRecognize; any other implementation fails this cast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (recognizer as BaseSpeechRecognize).sendCallLine()
    }
}
