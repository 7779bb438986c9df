package app.brarimex

import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
// 1 moves the microphone to the sub room, 2 moves it back to the main room, anything else mutes both
internal suspend fun changeCallUserCoroutine(owner: LiveKitRoomManager, changeCallUserType: Int) {
    // Throws NullPointerException if either room is still null.
    val localParticipant = owner.mainRoom!!.localParticipant
    val localParticipant2 = owner.subRoom!!.localParticipant
    if (changeCallUserType == 1) {
        // The other room's participant is switched off before this one is switched on.
        localParticipant.setMicrophoneEnabled(false)
        localParticipant2.setMicrophoneEnabled(true)
        Logger2.log("changeCallUser==>remote MicrophoneEnabled true")
        return
    }
    if (changeCallUserType == 2) {
        localParticipant2.setMicrophoneEnabled(false)
        localParticipant.setMicrophoneEnabled(true)
        Logger2.log("changeCallUser==>free MicrophoneEnabled true")
        return
    }

    localParticipant2.setMicrophoneEnabled(false)
    localParticipant.setMicrophoneEnabled(false)
}

/**
 * The block LiveKitRoomManager.changeCallUser launches in the view model's scope: runs
 * changeCallUserCoroutine.
 */
class ChangeCallUserCoroutine(
    private val owner: LiveKitRoomManager,
    private val changeCallUserType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        changeCallUserCoroutine(owner, changeCallUserType)
    }
}
