/*
 * Reports that the applied call has ended, passing its channel id, through the talk-mode call when
 * isTalkMode holds and the button-mode call otherwise.
 */
package app.brarimex

import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel

/**
 * 存在通话申请结果时，按当前模式调用对应接口
 */
suspend fun NewZalvoNiaViewModel.faceCallApplyCoroutine() {
    callApplyRes?.let {
        if(isTalkMode()) {
            chatService.reportTalkCallEnded(
                FaceCallApplyReq(it.channelId)
            )
        }else{
            chatService.reportButtonCallEnded(
                FaceCallApplyReq(it.channelId)
            )
        }
    }

}
