/*
 * Event for a RemoteParticipant and a RemoteTrackPub; both must be non-null and both are stored in
 * public final fields.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;
import rtc.RemoteParticipant;

import track.RemoteTrackPub;

public final class PublicationSubscribedEvent extends ParticipantEventBase {
    public final RemoteTrackPub publication;
    public final RemoteParticipant participant;

    public PublicationSubscribedEvent(RemoteParticipant participant, RemoteTrackPub publication) {
        super(participant);
        // Both arguments are checked before either field is assigned.
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(publication, "publication");
        this.participant = participant;
        this.publication = publication;
    }

    /**
     * Returns the RemoteParticipant stored by this class's constructor.
     */
    @Override public ParticipantIdentity getParticipant() {
        return this.participant;
    }
}
