/*
 * Event for a RemoteParticipant that keeps the participant in its own field and returns it from
 * getParticipant. The constructor also accepts a track, a publication and an int variant.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;
import rtc.RemoteParticipant;

import track.RemoteTrackPub;
import track.TrackStream;

public final class ParticipantTrackEvent extends ParticipantEventBase {
    public final RemoteParticipant participant;

    public ParticipantTrackEvent(RemoteParticipant participant, TrackStream track, RemoteTrackPub publication, int variant) {
        super(participant);
        // The participant is null-checked and stored on both variant paths.
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(participant, "participant");
            this.participant = participant;
        } else {
            Intrinsics.checkNotNullParameter(participant, "participant");
            this.participant = participant;
        }
    }

    /**
     * Returns the RemoteParticipant as a ParticipantIdentity, so RemoteParticipant must be
     * assignable to that type.
     */
    @Override  public ParticipantIdentity getParticipant() {
        return participant;
    }
}
