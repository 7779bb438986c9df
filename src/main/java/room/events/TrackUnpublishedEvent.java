/*
 * Room event holding a TrackStream and the RemoteParticipant it was passed with, both in public
 * final fields, next to the inherited LiveRoom.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import app.livekit.LiveRoom;

import rtc.RemoteParticipant;

import track.TrackStream;
import track.RemoteTrackPub;

public final class TrackUnpublishedEvent extends ParticipantEvent {
    public final TrackStream track;
    public final RemoteParticipant participant;

    public TrackUnpublishedEvent(LiveRoom liveRoom,
                                 RemoteParticipant remoteParticipant,
                                 TrackStream track,
                                 RemoteTrackPub remoteTrackPublication) {
        super(liveRoom);
        // Only the participant is null-checked; the track is stored as given.
        Intrinsics.checkNotNullParameter(remoteParticipant, "participant");
        this.track = track;
        this.participant = remoteParticipant;
    }
}
