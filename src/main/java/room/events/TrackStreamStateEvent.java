/*
 * Track event carrying the StreamState of a TrackStream; the track and the state must both be
 * non-null, and the state is kept in a public final field.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import track.StreamState;
import track.TrackStream;

public final class TrackStreamStateEvent extends TrackEvent {
    public final StreamState streamState;

    public TrackStreamStateEvent(TrackStream track, StreamState streamState) {
        super(track);
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(streamState, "streamState");
        this.streamState = streamState;
    }
}
