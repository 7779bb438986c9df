/*
 * Track event recording whether a TrackStream is enabled; the track must be non-null, and the flag
 * is stored in a public final field.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import track.TrackStream;

public final class TrackEnabledEvent extends TrackEvent {
    public final boolean enabled;

    public TrackEnabledEvent(TrackStream track, boolean enabled) {
        super(track);
        Intrinsics.checkNotNullParameter(track, "track");
        this.enabled = enabled;
    }
}
