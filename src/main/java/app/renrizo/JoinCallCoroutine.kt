/*
 * Requests a call from the chat service and, when the reply is accepted, stores it, picks and
 * initialises a call engine and initialises the voice client. Free talk mode sends a room-type
 * request, and every other mode sends the device's current UTC offset. A rejected reply or any
 * exception posts ConnectionState.END to sessionState, which is the only way failure is reported.
 */
package app.renrizo

import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.model.FaceCallApplyRes
import ai.braw.aichat.model.FaceCallQueryBalanceRes
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import android.icu.util.Calendar
import android.icu.util.TimeZone
import app.core.AgoraCallEngine
import app.core.ConnectionState
import app.core.LiveKitRoomController
import app.logging2.Logger2
import kotlin.math.abs

/**
 * 请求入会
 */
internal suspend fun ZalvoNiaActivityViewModel.joinCall() {
    try {
        var res: BaseRes<FaceCallApplyRes?>
        when {
            isFreeTalkMode() -> {
                res = chatService.applyTalkCall(
                    FaceCallApplyReq(
                        roomType = if (isFreeTalkMode()) 7 else 6,
                    )
                )
            }else -> {
                val timeZone = TimeZone.getDefault()

                // The offset is taken at the current instant, so it includes daylight saving. For
                // example, -5:30 (-19800000 ms) gives hours -5 and minutes abs(-330 % 60) = 30,
                // producing "GMT-5:30". +4:00 gives "GMT+4:00", which becomes "GMT+4" once ":00"
                // is removed.
                val offsetInMillis = timeZone.getOffset(Calendar.getInstance(timeZone).timeInMillis)
                val offsetHrs = offsetInMillis / 3600000
                val offsetMin = abs(offsetInMillis / 60000 % 60)

                // GMT+4:00 格式
                val offset = String.format(java.util.Locale.ROOT, "GMT%+d:%02d", offsetHrs, offsetMin)
                res = chatService.applyButtonCall(
                    FaceCallQueryBalanceRes(
                        offset.replace(":00", ""),
                    )
                )
            }
        }

        if (res.isSuccess && res.data?.beOK == true) {
            faceCallApply =
                res.data
            // The !! holds because beOK == true above implies that data is non-null. rtcType 1
            // selects one engine class, and every other value selects the other.
            rtcEngine = if (res.data!!.rtcType == 1) {
                AgoraCallEngine()
            } else {
                LiveKitRoomController()
            }
            rtcEngine?.initialize(
                BaseApplication.instance.activityStack.last(),
                this
            )
            voiceClient.initSR(
                this
            )
        } else {
            Logger2.log(
                "ZalvoNiaActivityViewModel",
                "toJoin failed: ${res.Reason}--${res.data?.errorType}"
            )
            sessionState.postValue(ConnectionState.END)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        sessionState.postValue(ConnectionState.END)
    }
}
