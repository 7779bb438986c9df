/*
 * Event for a participant identity, built from that identity and a string; a null participant is
 * rejected with an exception.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;

public final class ParticipantMetadataEvent extends ParticipantEventBase {
    public ParticipantMetadataEvent(ParticipantIdentity participant, String value) {
        super(participant);
        Intrinsics.checkNotNullParameter(participant, "participant");
    }
}
