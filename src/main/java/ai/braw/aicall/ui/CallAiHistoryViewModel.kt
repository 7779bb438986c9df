package ai.braw.aicall.ui

import ai.braw.aicall.db.CallDao
import ai.braw.common.model.IntentRecognitionRes
import android.os.Bundle
import api.CallAiService
import app.network3.ApiService

/**
 * Passes true to CallAiViewModel and overrides every call, UI and network callback with an empty
 * body.
 */
class CallAiHistoryViewModel(
    override val callDao: CallDao,
    commonService: ApiService,
    callAiService: CallAiService
) : CallAiViewModel(callDao, commonService, callAiService, true) {

    /**
     * Always returns an empty string.
     */
    override suspend fun loadData2(): String {
        return ""
    }

    override fun refreshUi() {
    }

    override fun updateCallState(
        showText: String,
        statusText: String?,
        keySolVisible: Boolean?,
        hintText: String?,
        isStopVisible: Boolean,
        keySolText: String?
    ) {
    }

    override fun onCallEnded() {
    }

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(bundle: Bundle?) {

    }

    override fun selectTab(tab: Int) {

    }

    override fun onRecordingChanged(isRecordingProcess: Boolean) {
    }

    override fun onIntentRecognized(success: Boolean, res: IntentRecognitionRes?) {
    }

    override fun onReset() {

    }

    /**
     * Loads the saved call of [sessionId] into this view model for the history dialog
     * (IAiCall.showCallAiHistory): the record (its numbers go into callInfo), its transcript lines
     * (types 1 and 2) into the transcript list, and its summary (type 3) as the selected
     * transcript. An unknown session leaves everything as it was.
     */
    suspend fun loadHistoryWithTranscripts(sessionId: String) {
        val record = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            callDao.getCallRecordBySessionId(sessionId)
        } ?: return
        callRecord = record
        callInfo.remoteNumber = record.number
        callInfo.areaCode = record.areaCode ?: ""
        callInfo.callTypeFinish = record.type
        callInfo.localNumber = record.phoneNumber
        val transcripts = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            callDao.getCallTranscriptList(record.id)
        }
        transcriptAdapter.items.clear()
        for (transcript in transcripts) {
            when (transcript.type) {
                1, 2 -> {
                    transcript.callTime = record.data
                    transcriptAdapter.setOrAddItem(transcript, false)
                }
                3 -> selectedTranscript.value = transcript
            }
        }
        transcriptAdapter.notifyDataSetChanged()
    }
}
