/*
 * Turns a receiver into a bound property reference: kind picks the declaring class, property name
 * and getter signature passed to s_2, and get() reads that property.
 */
package rtc

import kotlin.jvm.internal.s_2
import app.livekit.RoomState

/** Bound property reference: kind 1 and 2 read `trackPublications`, any other kind reads `features`. */
class PropertyAdapter(receiver: Any?, val kind: Int) : s_2(
    receiver,
    if (kind != 1 && kind != 2) RoomState::class.java else ParticipantIdentity::class.java,
    if (kind != 1 && kind != 2) "features" else "trackPublications",
    if (kind != 1 && kind != 2) "getFeatures()Ljava/util/Set;" else "getTrackPublications()Ljava/util/Map;",
    0) {
    /**
     * Kind 0 reads features from a RoomState receiver, and every other kind reads
     * trackPublications from a ParticipantIdentity receiver.
     */
    override fun get(): Any? = when (kind) {
        0 -> (receiver as RoomState).features
        1 -> (receiver as ParticipantIdentity).trackPublications
        else -> (receiver as ParticipantIdentity).trackPublications
    }
}
