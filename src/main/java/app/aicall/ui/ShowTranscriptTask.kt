/*
 * Shows a transcript: type 1 goes to the transcript adapter through setOrAddItem, and any other
 * type is posted as summary data. When insertDb is set, it then saves the transcript on the IO
 * dispatcher through InsertTranscriptTask.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowTranscriptTask(
    private val viewModel: CallingViewModel,
    private val transcript: AICallTranscript,
    private val insertDb: Boolean
) {

    suspend fun run() {
        if (transcript.type == 1) {
            viewModel.transcriptAdapter.setOrAddItem(transcript, false)
        } else {
            viewModel.summaryData.postValue(transcript)
        }
        if (insertDb)
            withContext(Dispatchers.IO) {
                InsertTranscriptTask(viewModel, transcript).run()
            }
    }
}
