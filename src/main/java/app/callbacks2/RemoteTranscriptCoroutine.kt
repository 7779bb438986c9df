/*
 * Shows a remote transcript after its stream message is handled. In mode 2 without TTS, it reports
 * the voice finish itself and then waits 300 ms. In isDN builds with showDuration, it appends the
 * duration lines to the text and stores the row. In every case it finally puts the transcript into
 * the list.
 */
package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.RemoteStreamMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RemoteTranscriptCoroutine(
    private val mode: Int,
    private val session: AICallSpeechRecognize,
    private val message: RemoteStreamMessage,
    private val transcript: AICallTranscript,
) {

    suspend operator fun invoke() {
        if (mode == 2 && !session.hasTTS) {
            session.onRecognize.ttsVoiceFinish(message.sessionId, mode)
            delay(300)
        }
        if (BaseApplication.getInstance().isDN() && session.showDuration) {
            transcript.text = "${transcript.text}${if (transcript.svrStreamMessageDuration.isEmpty()) ""
            else transcript.svrStreamMessageDuration.map { "\n${it.key}: ${it.value}" }.joinToString("")}"
            // The database write happens only on this branch, and before the list update.
            withContext(Dispatchers.IO) {
                session.callingViewModel.callDao.insertCallTranscript(transcript)
            }
        }
        val viewModel = session.callingViewModel
        viewModel.transcriptAdapter.setOrAddItem(transcript, false)
    }
}
