/*
 * Publishes content as UTF-8 bytes with reliable delivery through the main room's local
 * participant, addressed to identity text when text is non-null. A missing room or participant
 * returns quietly, and any exception is only logged.
 */
package app.brarimex

import app.logging2.Logger2
import io.livekit.android.room.participant.Participant.Identity
import io.livekit.android.room.track.DataPublishReliability

suspend fun sendTextSuspend(text: String?, owner: LiveKitRoomManager, content: String) {
    try {
        val destinationIdentities: List<Identity>? = if (text != null) {
            listOf<Identity>(Identity(text))
        } else {
            null
        }
        val room = owner.mainRoom?.localParticipant ?: return
        room.publishData(
            content.toByteArray(),
            DataPublishReliability.RELIABLE,
            null,
            destinationIdentities
        )
    } catch (e: Exception) {
        Logger2.e(e)
    }
}
