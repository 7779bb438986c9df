/*
 * Sets transcribedRead to 0 on the stored call record and saves it, then runs
 * transcribedReadMarker with the callback on the main thread.
 */
package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.aicall.record.AiCallRecordVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
suspend fun markCallRecordReadRoutine(
    `$this`: AiCallRecordVm,
    data: TranscribedDataModel,
    callback: (TranscribedDataModel) -> Unit
) {
    // If no record matches this callId, the routine returns before the update and the callback.
    val callRecord = `$this`.callDao.getCallRecordById(data.callId) ?: return
    callRecord.transcribedRead = 0
    `$this`.callDao.updateCallRecord(callRecord)
    withContext(Dispatchers.Main) {
        transcribedReadMarker(data, callback)
    }
}
