package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel

/**
 * Marks the transcription model read, then hands that same instance to [callback], so the callback
 * always sees it marked (the body of the TranscribedReadMarker coroutine).
 */
fun transcribedReadMarker(model: TranscribedDataModel, callback: (TranscribedDataModel) -> Unit) {
    model.read = true
    callback(model)
}
