/*
 * Ends a call: it stops speech recognition, saves the call record with its duration, call type 2
 * and the call's language settings stored as JSON, and then applies the call unless the duration
 * is -1 or the voice type is 1.
 */
package app.aicall.ui

import ai.braw.aicall.model.CallRecordExt
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.db.CallRoom
import app.util.GsonUtils

suspend fun finishCallTask(viewModel: CallingViewModel) {
    viewModel.speechRecognizer?.stopSR()
    if (viewModel.callRecord != null) {
        // A duration of -1 skips both the save here and applyCall below.
        if (viewModel.durationLive.value != -1) {
            // A null live duration is stored as 0.
            viewModel.callRecord!!.duration = viewModel.durationLive.value ?: 0
            viewModel.callRecord!!.callType = 2
            val callRecordExt = CallRecordExt(viewModel.callInfo.localLang, viewModel.callInfo.remoteLang, viewModel.callInfo.tranLang, viewModel.callInfo.liveTranscribe, viewModel.callInfo.speechTranslation)
            viewModel.callRecord?.apply {
                ext = GsonUtils.toJson(callRecordExt)
            }
            CallRoom.insertCallRecordFix(viewModel.callDao, viewModel.callRecord!!)
        }
    }
    if (viewModel.durationLive.value == -1 || viewModel.callInfo.voiceType == 1) {
        return
    }
    viewModel.applyCall()
}
