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
}
