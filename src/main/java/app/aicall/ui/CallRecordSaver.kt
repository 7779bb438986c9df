/*
 * Fills the view model's current call record with pre-intent data, stores it through
 * CallRoom.insertCallRecordFix and writes the returned id back onto the record; run needs
 * viewModel.callRecord to be set already.
 */
package app.aicall.ui

import ai.braw.aicall.db.CallRoom
import ai.braw.aicall.ui.CallingViewModel
import app.util.GsonUtils

/**
 * 通话记录保存处理器
 * 负责保存通话记录到本地数据库
 */
class CallRecordSaver(
    private val viewModel: CallingViewModel
) {
    suspend fun run() {
        // A user pre-intent saves the current pre-setting contents as JSON; otherwise the value is
        // copied from the second-last stored call record, or left null if there is none.
        if (viewModel.callInfo.isUserPreIntent()) {
            viewModel.callRecord!!.preIntentExt = GsonUtils.toJson(viewModel.callInfo.preSettingContents)
        } else {
            val lastCallRecord = viewModel.callDao.getSecondLastCallRecord()
            viewModel.callRecord!!.preIntentExt = lastCallRecord?.preIntentExt
        }
        viewModel.callRecord!!.id = CallRoom.insertCallRecordFix(viewModel.callDao, viewModel.callRecord!!)
    }
}
