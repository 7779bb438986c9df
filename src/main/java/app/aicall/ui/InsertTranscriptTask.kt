/*
 * Inserts the transcript through the call DAO and writes the returned value into its id, without
 * touching any adapter.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript

class InsertTranscriptTask(private val viewModel: CallingViewModel, private val transcript:
AICallTranscript) {

    suspend fun run(){
        val index = viewModel.callDao.insertCallTranscript(transcript)
        transcript.id = index
    }
}
