/*
 * Asks the call API for a new token for the current channel, sending the user's ids, the app key
 * and the old token. A returned token replaces callInfo.token and is passed to the ring player's
 * onUserLeft. A missing token or any exception records refreshAgoraTokenFailed as the call end
 * code, sets the current call id to a failure message, and posts 4 to refreshError.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.util.getAppKey

class RefreshAgoraTokenTask(private val model: CallingViewModel) {

    suspend fun run() {
        try {
            val user = BaseApplication.instance.user
            val userId = user.userId
            val res = model.callApi.refreshToken(
                userId = userId,
                appKey = BaseApplication.instance.getAppKey(),
                publicUserId = user.publicId.toString(),
                callId = model.callInfo.channelName,
                token = model.callInfo.token
            )
            if (res.data?.tk != null)
            {
                model.callInfo.token = res.data?.tk ?: ""
                model.ringPlayer?.onUserLeft(res.data?.tk)
            }else{
                CallState.callEndCode = CallErrorCode.refreshAgoraTokenFailed.value
                CallState.setCurrentCallId("Agora refresh Token Failed :${res.errorCode}")
                model.refreshError.postValue(4)
            }

        } catch (e: Exception) {
            CallState.callEndCode = CallErrorCode.refreshAgoraTokenFailed.value
            CallState.setCurrentCallId("Agora refresh Token Failed :${e.message}")
            model.refreshError.postValue(4)
        }
    }
}
