/*
 * Event for a participant identity with two constructors. One takes the identity alone; the other
 * also takes a RemoteTrackPublication and an int variant.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;

import track.RemoteTrackPublication;

public final class ParticipantPublicationEvent extends ParticipantEventBase {

    public ParticipantPublicationEvent(ParticipantIdentity participant, RemoteTrackPublication publication, int variant) {
        super(participant);
        // Whatever value variant has, both participant and publication must be non-null.
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(participant, "participant");
            Intrinsics.checkNotNullParameter(publication, "publication");
        } else {
            Intrinsics.checkNotNullParameter(participant, "participant");
            Intrinsics.checkNotNullParameter(publication, "publication");
        }
    }

    /**
     * Unlike the three-argument form, this constructor makes no null check of its own.
     */
    public ParticipantPublicationEvent(ParticipantIdentity participant) {
        super(participant);
    }

}
