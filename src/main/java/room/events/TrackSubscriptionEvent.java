/*
 * Room event about a RemoteParticipant and a RemoteTrackPub. The publication field is typed
 * RemoteTrackPublication but is assigned the RemoteTrackPub argument, so RemoteTrackPub must be a
 * subtype of it.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import app.livekit.LiveRoom;

import rtc.RemoteParticipant;

import track.RemoteTrackPub;
import track.RemoteTrackPublication;
import track.TrackStream;

public final class TrackSubscriptionEvent extends ParticipantEvent {
    public final RemoteTrackPublication publication;
    public final RemoteParticipant participant;

    public TrackSubscriptionEvent(LiveRoom liveRoom,
                                  RemoteParticipant remoteParticipant,
                                  TrackStream track,
                                  RemoteTrackPub publication) {
        super(liveRoom);
        // Only the participant is null-checked; the publication is stored as given.
        Intrinsics.checkNotNullParameter(remoteParticipant, "participant");
        this.publication = publication;
        this.participant = remoteParticipant;
    }
}
