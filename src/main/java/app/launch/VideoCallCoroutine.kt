/*
 * Checks video status for the call, passing the negation of isVideoStatusRequested, so the flag is
 * true while no status has been requested.
 */
package app.launch

import ai.braw.aicall.model.CallVideoInfo
import ai.braw.aiphone.ui.MainViewModel

suspend fun videoCallCoroutine(model: MainViewModel, info: CallVideoInfo) {
    // 获取视频状态
    model.checkVideoStatus(
        info,
        !model.isVideoStatusRequested
    )
}
