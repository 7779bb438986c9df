/*
 * Room event naming a RemoteTrackPublication and a participant identity; through ParticipantEvent
 * it also carries the LiveRoom.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import app.livekit.LiveRoom;

import rtc.ParticipantIdentity;

import track.RemoteTrackPublication;

public final class TrackMutedEvent extends ParticipantEvent {
    public final RemoteTrackPublication publication;
    public final ParticipantIdentity participant;

    public TrackMutedEvent(LiveRoom liveRoom,
                           RemoteTrackPublication remoteTrackPublication,
                           ParticipantIdentity participantIdentity) {
        super(liveRoom);
        // The room goes to the base without a check here, while publication and participant must
        // both be non-null.
        Intrinsics.checkNotNullParameter(remoteTrackPublication, "publication");
        Intrinsics.checkNotNullParameter(participantIdentity, "participant");
        this.publication = remoteTrackPublication;
        this.participant = participantIdentity;
    }
}
