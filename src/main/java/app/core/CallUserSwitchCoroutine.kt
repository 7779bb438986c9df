/*
 * Picks which of the two LiveKit rooms publishes its microphone: mode 1 enables the callee room's,
 * mode 2 the caller room's, and any other mode disables both.
 */
package app.core

import app.logging2.Logger2
public suspend fun LiveKitRoomController.callUserSwitch(mode: Int) {
    // Both rooms must be non-null for every mode, or !! throws.
    val callerRoom = callerRoom!!
    val calleeRoom = calleeRoom!!
    val calleeP = calleeRoom.localParticipant
    when (mode) {
        1 -> {
            calleeP.setMicrophoneEnabled(true)
            Logger2.debug("changeCallUser==>remote MicrophoneEnabled true")
        }
        2 -> {
            val callerP = callerRoom.localParticipant
            callerP.setMicrophoneEnabled(true)
            Logger2.debug("changeCallUser==>local MicrophoneEnabled true")
        }
        else-> {
            val callerP = callerRoom.localParticipant
            calleeP.setMicrophoneEnabled(false)
            callerP.setMicrophoneEnabled(false)
        }
    }
}
