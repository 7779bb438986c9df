/*
 * Finishes a call's bookkeeping in order. It applies the call unless callState is -1 or voiceType
 * is 1, and saves the call record with its duration and language settings. It then refreshes call
 * record messages through IAiChat. If transcripts exist, it flags the session in preferences and
 * waits for speech optimization.
 */
package app.aicall.ui

import ai.braw.aicall.db.CallRoom
import ai.braw.aicall.model.CallRecordExt
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication

import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference

import app.info.IAiChat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


import unnamed.load

class ViewModelLoadCoroutine(
    val scope: CoroutineScope,
    val viewModel: CallingViewModel
) {

    suspend fun load() {
        if (viewModel.callState.value != -1) {
            if (viewModel.callInfo.voiceType != 1) {
                viewModel.applyCall()
            }
        }
        viewModel.callRecord?.let {
            if (viewModel.callState.value != -1) {
                // Duration takes the callState value, or 0 when that value is null.
                it.duration = viewModel.callState.value ?: 0
                it.callType = 2
                val ext = CallRecordExt(
                    viewModel.callInfo.localLang,
                    viewModel.callInfo.remoteLang,
                    viewModel.callInfo.tranLang,
                    viewModel.callInfo.liveTranscribe,
                    viewModel.callInfo.speechTranslation
                )
                // The language and transcription settings are stored in ext as one JSON string.
                it.ext = GsonUtils.toJson(ext)
                CallRoom.insertCallRecordFix(viewModel.callDao, it)
            }
        }
        (load(IAiChat::class.java) as IAiChat).queryAndUpdateCallRecordMessages()
        // With no transcript items, nothing is flagged or optimized.
        if (viewModel.transcriptAdapter.items.size < 1) {
            return
        }
        BaseApplication.getInstance().getDataStore2().putPreference("HAS_NEW_TRAN", viewModel.callInfo.sessionId)
        try {
            // join() keeps load suspended until the optimization job ends. Failures inside the job
            // are logged there.
            scope.launch {
                try {
                    SpeechOptimizeRequest(viewModel).run()
                } catch (unused: Exception) {
                    Logger2.logError(unused)
                }
            }.join()
        } catch (unused: Exception) {
            Logger2.logError(unused)
        }
    }
}
