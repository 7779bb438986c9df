/*
 * Joins the video room in one suspending pass. It calls initSR, sends the call code and rand to
 * joinVideo, and copies the returned room and user details into the shared callVideoInfo. It then
 * launches JoinCallLambda. A null response body ends the function without changing any flag, while
 * a rejected join or any exception sets recording to true.
 */
package app.livekit.ui

import ai.braw.aicall.model.VideoJoinReq
import ai.braw.aicall.model.VideoJoinRes
import ai.braw.aicall.ui.video.LivekitVideoViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.VideoCallSpeechRecognize
import kotlinx.coroutines.launch

suspend fun JoinRoomCoroutine(viewModel: LivekitVideoViewModel) {
    // initSR runs before the request, so it happens whether or not the join later succeeds.
    viewModel.connectionTimer.initSR(viewModel)
    val request = VideoJoinReq(viewModel.callVideoInfo.code, viewModel.callVideoInfo.rand)
    try {
        val response = viewModel.callService.joinVideo(request)
        val videoJoinRes: VideoJoinRes = response.data ?: return
        if (!videoJoinRes.beOK) {
            viewModel.recording.value = true
            return
        }
        // These fields must be stored before the recognizer block and JoinCallLambda read
        // callVideoInfo. Note that translateLanguage takes the callee's language and subtitle
        // takes the caller's.
        viewModel.callVideoInfo.roomToken = videoJoinRes.roomToken
        viewModel.callVideoInfo.roomUrl = videoJoinRes.roomUrl
        viewModel.callVideoInfo.calleeLang = videoJoinRes.calleeLang
        viewModel.callVideoInfo.calleeUserId = videoJoinRes.calleeUserId
        viewModel.callVideoInfo.callerUserId = videoJoinRes.callerUserId
        viewModel.callVideoInfo.calleeProxyUserId = videoJoinRes.calleeProxyUserId
        viewModel.callVideoInfo.callerLang = videoJoinRes.callerLang
        viewModel.callVideoInfo.callerProxyUserId = videoJoinRes.callerProxyUserId
        viewModel.callVideoInfo.validTime = videoJoinRes.validTime
        viewModel.translateLanguage.value = videoJoinRes.calleeLang
        viewModel.subtitle.value = videoJoinRes.callerLang
        (viewModel.connectionTimer as? VideoCallSpeechRecognize)?.run {
            callInfo = viewModel.callVideoInfo
            localUid = viewModel.callVideoInfo.callerUserId
            remoteUid = viewModel.callVideoInfo.calleeUserId
            remoteProxyUid = viewModel.callVideoInfo.calleeProxyUserId
        }
        viewModel.reconnectCount.value = 11
        // The join step runs in its own coroutine, so this function returns without waiting for
        // it, and its exceptions are not caught by this try block.
        viewModel.viewModelScope.launch{ JoinCallLambda(viewModel).invoke() }
    } catch (e: Exception) {
        viewModel.recording.value = true
    }
}
