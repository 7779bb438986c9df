/*
 * Event linking a participant identity, a RemoteTrackPublication and a StreamState, all in public
 * final fields; getParticipant returns the stored identity.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;

import track.RemoteTrackPublication;
import track.StreamState;

public final class TrackStreamEvent extends ParticipantEventBase {
    public final ParticipantIdentity participant;
    public final RemoteTrackPublication publication;
    public final StreamState streamState;

    public TrackStreamEvent(ParticipantIdentity participant, RemoteTrackPublication publication, StreamState streamState) {
        super(participant);
        // Only streamState is null-checked here; participant and publication are stored as given.
        Intrinsics.checkNotNullParameter(streamState, "streamState");
        this.participant = participant;
        this.publication = publication;
        this.streamState = streamState;
    }

    @Override public ParticipantIdentity getParticipant() {
        return this.participant;
    }
}
