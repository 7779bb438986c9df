/*
 * Publishes a string as reliable LiveKit data through the room's local participant, addressed to
 * the single identity `destUserId` when one is given, and logs any exception instead of throwing
 * it.
 */
package app.callbacks2

import app.logging2.Logger2
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.DataPublishReliability
internal suspend fun sendDataCoroutine(
    destUserId: String?,
    api: LiveKitRoomManager,
    data: String,
) {
    try {
        val destinations = destUserId?.let { listOf(Participant.Identity(it)) }

        api.room.localParticipant.publishData(
            data.toByteArray(),
            DataPublishReliability.RELIABLE,
            identities = destinations
        )
    } catch (e: Exception) {
        Logger2.error(e)
    }
}
