/*
 * Inserts the transcript through the call DAO and stores the returned value as its id, then shows
 * it first in the summary adapter and invokes any non-null numbers callback.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript

class AddTranscriptTask(private val viewModel: CallingViewModel, private val transcript:
    AICallTranscript) {

    suspend fun run(){
        val index = viewModel.callDao.insertCallTranscript(transcript)
        transcript.id = index
        viewModel.summaryAdapter.data.add(0, transcript)
        viewModel.summaryAdapter.notifyItemInserted(0)
        (viewModel.summaryAdapter.numbers as (() -> Unit)?)?.invoke()
    }
}
