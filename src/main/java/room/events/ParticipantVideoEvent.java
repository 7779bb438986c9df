/*
 * Event pairing a RemoteParticipant with a RemoteTrackPub, both kept in public final fields;
 * unlike most events here, its constructor makes no null checks.
 */
package room.events;

import rtc.ParticipantIdentity;
import rtc.RemoteParticipant;

import track.RemoteTrackPub;

public final class ParticipantVideoEvent extends ParticipantEventBase {

    public final RemoteParticipant participant;
    public final RemoteTrackPub publication;

    public ParticipantVideoEvent(RemoteParticipant participant, RemoteTrackPub publication, boolean flag) {
        super(participant);
        this.participant = participant;
        this.publication = publication;
    }

    @Override    public ParticipantIdentity getParticipant() {
        return this.participant;
    }
}
