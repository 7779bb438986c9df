/*
 * Joins a face-to-face translation call room from the view model. With a countdown, it first shows
 * a restart hint and waits the configured start delay; the join is abandoned if pendingStart is
 * cleared during that wait. It then applies for the call with the device's GMT offset, sets up the
 * room manager and speech recognizer, and launches the room connection once in viewModelScope.
 * Finally it reports the call start with the stored language pair. A failed response or any thrown
 * exception sets connectionState to ERROR.
 */
package app.brarimex

import app.util.findByLangName
import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.model.FaceCallQueryBalanceRes
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.app.BaseApplication
import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun NewZalvoNiaViewModel.joinRoom(withCountdown: Boolean) {
    if (withCountdown) {

        EventRouter.instance.trackSimpleEvent("local_trans_enter_room_load", null);

        // Show the restart hint, wait the configured delay, then announce the voice start
        pendingStart = true
        statusMessage.displayType = 5
        statusMessage.message = getStringRes(R.string.face_restart)
        statusChanged().value = true
        // startDelay is in seconds, so a value of 3 waits 3000 ms.
        delay(faceConfig.startDelay * 1000L)
        // If pendingStart is cleared during the wait, the join stops here, before any network
        // call.
        if (!pendingStart) return
        statusMessage.displayType = 3
        statusMessage.message = getStringRes(R.string.face_trans_voice_start)
        statusChanged().value = true

    }

    pendingStart = false

    connectionState.value = ConnectionState.DIS_CONNECTED

    try {
        val tz = TimeZone.getDefault()
        val now = Calendar.getInstance(tz).timeInMillis
        val offset = tz.getOffset(now)
        // Integer division truncates toward zero, so +5:30 (19800000 ms) gives hours 5 and minutes
        // 30, while -3:30 gives hours -3 and abs(-30) = 30.
        val hours = offset / (1000 * 60 * 60)
        val minutes = Math.abs((offset / (1000 * 60)) % 60)
        // Whole-hour zones drop the minutes: +2:00 first formats as GMT+2:00 and becomes GMT+2,
        // while +5:30 stays GMT+5:30.
        val tzOffset = String.format(java.util.Locale.ROOT, "GMT%+d:%02d", hours, minutes).replace(":00", "")

        val roomResult = api.applyButtonCall(FaceCallQueryBalanceRes(tzOffset))

        // A transport success whose data.beOK is not true is still treated as a failed apply.
        if (!roomResult.isSuccess || roomResult.data?.beOK != true) {
            Logger2.logTagged("ZalvoNiaActivityViewModel", "toJoin failed: ${roomResult.Reason}--${roomResult.data?.errorType}")
            connectionState.value = ConnectionState.ERROR
            return
        }

        callApplyRes = roomResult.data!!

        val roomManager = if (callApplyRes!!.rtcType == 1) LiveKitRoomManager() else LiveKitRoomManager()
        roomClient = roomManager
        roomManager.initLiveKitRoom(BaseApplication.instance.activityStack.last(), this)

        speechRecognizer().initSR(this)

        // Start connecting to the room only once
        val client = roomClient
        if (client != null) {
            val manager = client as LiveKitRoomManager
            // The connecting flag is set before the launch, so a second joinRoom call does not
            // start another connect on the same manager.
            if (!manager.connecting) {
                manager.connecting = true
                Logger2.logMessage("room to connect_start")
                viewModelScope.launch {
                    manager.connect(this@joinRoom)
                }
            }
        }
        speechRecognizer().onUserJoin(null)

        val local = findByLangName(getPreference(BaseApplication.instance.getDataStore2(), "zalvoNiaLocalLangs", ""))
        val remote = findByLangName(getPreference(BaseApplication.instance.getDataStore2(), "zalvoNiaRemoteLangs", ""))

        val map : Map<String, Any> = mapOf(
            "localLanguage" to local.name,
            "remoteLanguage" to remote.name,
            "localTtsSwitch" to 0,
            "remoteTtsSwitch" to 0
        )

        // Talk mode and button mode report the start through different endpoints but send the same
        // request shape.
        val joinResult = if (isTalkMode()) {
            api.reportTalkCallStarted(
                FaceCallApplyReq(
                    channelId = callApplyRes!!.channelId,
                    roomType = if (isTalkMode()) 7 else 6,
                    rtcType = callApplyRes!!.rtcType,
                    speechConfig = map
                )
            )
        } else {
            api.reportButtonCallStarted(
                FaceCallApplyReq(
                    channelId = callApplyRes!!.channelId,
                    roomType = if (isTalkMode()) 7 else 6,
                    rtcType = callApplyRes!!.rtcType,
                    speechConfig = map
                )
            )
        }

        // A successful report leaves connectionState untouched here; only a failure is written.
        if (!joinResult.isSuccess) {
            connectionState.value = ConnectionState.ERROR
        }
    } catch (e: Exception) {
        e.printStackTrace()
        connectionState.value = ConnectionState.ERROR
    }
}
