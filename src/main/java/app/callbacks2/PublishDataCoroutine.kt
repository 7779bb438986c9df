/*
 * Sends a UTF-8 text message over the room's reliable data channel, either to the one identity
 * given or, when destinationSid is null, to all participants. A failure is only logged and never
 * thrown to the caller.
 */
package app.callbacks2

import app.logging2.Logger2
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.DataPublishReliability

suspend fun publishData(
    destinationSid: String?,
    callSession: LiveKitAudioController,
    msg: String,
) {
    try {

        val capture = destinationSid?.let { listOf(Participant.Identity(it)) }
        callSession.room.localParticipant.publishData(
            msg.toByteArray(Charsets.UTF_8),
            DataPublishReliability.RELIABLE,
            identities = capture,
        )
    } catch (e: Exception) {
        Logger2.error(e)
    }
}
