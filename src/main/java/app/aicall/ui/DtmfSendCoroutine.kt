/*
 * Sends a list of DTMF digits to the calling view model one at a time, pausing between them, and
 * reports the growing digit string after each one. It then creates and saves a transcript, posts
 * true to the duration timer, and asks the speech recognizer to send the record DTMF type before
 * calling onComplete.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.DtmfEnum
import androidx.lifecycle.viewModelScope
import app.callbacks2.AICallSpeechRecognize
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DtmfSendCoroutine(
    private val viewModel: CallingViewModel,
    private val digits: List<String>,
    private val saveTranscript: Boolean,
    private val accumulated: Ref.ObjectRef<String>,
    private val onPartialText: ((String) -> Unit)?,
    private val callId: String,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        Logger2.d("taylor", "dtmf send interval ${viewModel.dtmfSendInterval.coerceAtLeast(100)}")
        // An empty list sends no digit and leaves accumulated unchanged, but the code still waits,
        // creates the transcript and sends the record DTMF.
        if (digits.isNotEmpty()) {
            Logger2.d("taylor", "dtmf 发送的文本${digits.get(0)}")
            viewModel.onDtmfInput(digits.get(0))
            // accumulated is shared with the caller through Ref. For digits 1, 2, 3, onPartialText
            // sees 1, then 12, then 123.
            accumulated.element = digits.get(0)
            onPartialText?.invoke(accumulated.element)
        }
        // The interval is floored at 100 ms: a configured 40 waits 100, and a configured 250 waits
        // 250.
        delay(viewModel.dtmfSendInterval.coerceAtLeast(100).toLong())
        var index = 1
        val size = digits.size
        while (index < size) {
            // delay is cancellable, so cancelling the coroutine stops the remaining digits and
            // skips the transcript and onComplete.
            delay(viewModel.dtmfSendInterval.coerceAtLeast(100).toLong())
            Logger2.d("taylor", "dtmf 发送的文本${digits.get(index)}")
            viewModel.onDtmfInput(digits.get(index))
            accumulated.element = accumulated.element + digits.get(index)
            onPartialText?.invoke(accumulated.element)
            index++
        }
        val timestamp = System.currentTimeMillis()
        val transcript = viewModel.createTranscript(
            2,
            timestamp.toString(),
            callId,
            timestamp = timestamp,
            saveTranscript = saveTranscript
        )
        transcript?.let {
            viewModel.transcriptAdapter.addTranscript(it, false)
            // The save runs in viewModelScope on IO, so it is not tied to the coroutine that sent
            // the digits.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTranscriptJob(viewModel, it, null))
        }
        // The recognizer step below runs only when the recognizer is an AICallSpeechRecognize. Any
        // other recognizer is skipped.
        viewModel.durationTimerLive.postValue(true)
        (viewModel.speechRecognizer as? AICallSpeechRecognize)?.sendDtmfWithRetry(
            callId,
            dtmfType = DtmfEnum.RECORD_DTMF_TYPE.code.toString()
        )
        // onComplete runs last, after the recognizer call, whether or not a transcript was
        // created.
        onComplete?.invoke()
    }
}
