/*
 * Waits the configured svrTtsShowDelay milliseconds, returning at once if that is zero or less. It
 * then posts a GptTransStreamRes built from the TTS info and the startTime fixed when the emitter
 * was created.
 */
package app.callbacks2

import ai.braw.aicall.help.TtsInfo
import ai.braw.common.model.GptTransStreamRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TtsDelayEmitter(
    val state: AICallSpeechRecognize,
    val ttsInfo: TtsInfo,
    val startTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val delayMs = state.callingViewModel.ttsConfig.svrTtsShowDelay
        delay(delayMs)
        val initialValue = GptTransStreamRes(
            ttsInfo.transContent,
            ttsInfo.content,
            ttsInfo.resultId,
            startTime
        )
        state.callingViewModel.gptTransStreamRes.postValue(initialValue)
    }
}
