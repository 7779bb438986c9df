package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript

class InsertTranscriptAction(
    private val model: CallingViewModel,
    private val transcript: AICallTranscript
) {

    /**
     * Must run in a coroutine. It inserts the given transcript through callDao.
     */
    suspend operator fun invoke() {
        model.callDao.insertCallTranscript(transcript)
    }
}
