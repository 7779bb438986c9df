/*
 * ParticipantEvent subclass holding a remote track publication and a participant identity in
 * public final fields, next to the inherited LiveRoom.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import app.livekit.LiveRoom;

import rtc.ParticipantIdentity;

import track.RemoteTrackPublication;

public final class TrackPublicationEvent extends ParticipantEvent {
    public final RemoteTrackPublication publication;
    public final ParticipantIdentity participant;

    public TrackPublicationEvent(LiveRoom liveRoom,
                                 RemoteTrackPublication remoteTrackPublication,
                                 ParticipantIdentity participantIdentity) {
        super(liveRoom);
        // The publication is checked first, then the participant; either one being null aborts
        // construction with an exception.
        Intrinsics.checkNotNullParameter(remoteTrackPublication, "publication");
        Intrinsics.checkNotNullParameter(participantIdentity, "participant");
        this.publication = remoteTrackPublication;
        this.participant = participantIdentity;
    }

}
