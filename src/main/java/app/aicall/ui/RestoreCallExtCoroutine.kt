/*
 * Restores a call's language and transcription settings from the latest stored record for the same
 * user, remote number and area code. It falls back to defaults when there is no such record or it
 * carries no extras.
 */
package app.aicall.ui

import ai.braw.aicall.model.CallRecordExt
import ai.braw.aicall.ui.CallingViewModel
import app.util.GsonUtils
import app.util.getDefaultModel
import app.util.findByCityCode

suspend fun restoreCallExtCoroutine(viewModel: CallingViewModel) {
    val callDao = viewModel.callDao
    val aiRecord = callDao.getCallRecordByNumberLast(viewModel.userInfo.userId, viewModel.callInfo.remoteNumber, viewModel.callInfo.areaCode)
    val ext = aiRecord?.ext
    if (ext != null) {
        // Unreadable JSON yields null, and the function then returns without changing any setting.
        val recordExt = try {
            GsonUtils.gson.fromJson(ext, CallRecordExt::class.java) as CallRecordExt
        } catch (e: Exception) {
            null
        }
        recordExt ?: return
        recordExt.speechTranslation?.let {
            viewModel.callInfo.speechTranslation = it
        }
        // Live transcription defaults to true when the record omits it; speech translation is
        // overwritten only when present.
        viewModel.callInfo.liveTranscribe = recordExt.liveTranscribe ?: true
        viewModel.callInfo.localLastLang = recordExt.localLang
        viewModel.callInfo.remoteLastLang = recordExt.remoteLang
        viewModel.callInfo.tranLastLang = recordExt.tranLang
    } else {
        // The remote language comes from the area code, the local one from the default model, and
        // translation starts OFF.
        viewModel.callInfo.remoteLastLang = findByCityCode(viewModel.callInfo.areaCode).name
        viewModel.callInfo.localLastLang = getDefaultModel().name
        viewModel.callInfo.tranLastLang = "OFF"
    }
}
