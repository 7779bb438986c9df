package app.brarimex

import app.logging2.Logger2
// 1 moves the microphone to the sub room, 2 moves it back to the main room, anything else mutes both
internal suspend fun changeCallUserCoroutine(owner: LiveKitRoomManager, changeCallUserType: Int) {
    // Throws NullPointerException if either room is still null.
    val localParticipant = owner.mainRoom!!.v
    val localParticipant2 = owner.subRoom!!.v
    if (changeCallUserType == 1) {
        // The other room's participant is switched off before this one is switched on.
        localParticipant.B(false)
        localParticipant2.B(true)
        Logger2.log("changeCallUser==>remote MicrophoneEnabled true")
        return
    }
    if (changeCallUserType == 2) {
        localParticipant2.B(false)
        localParticipant.B(true)
        Logger2.log("changeCallUser==>free MicrophoneEnabled true")
        return
    }

    localParticipant2.B(false)
    localParticipant.B(false)
}
