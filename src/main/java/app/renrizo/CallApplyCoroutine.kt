/*
 * Reports a call end through chatService with the stored faceCallApply channel id. It uses the
 * talk report in free-talk mode and the button report otherwise.
 */
package app.renrizo

import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

/**
 * ZalvoNiaActivityViewModel 的扩展函数：处理通话申请
 */
suspend fun ZalvoNiaActivityViewModel.callApplyCoroutine() {
    faceCallApply?.let { callApply ->
        if (isFreeTalkMode()) {
            chatService.reportTalkCallEnded(
                FaceCallApplyReq(callApply.channelId)
            )
        } else {
            chatService.reportButtonCallEnded(
                FaceCallApplyReq(callApply.channelId)
            )
        }
    }
}
