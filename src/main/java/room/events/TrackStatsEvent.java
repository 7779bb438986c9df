/*
 * Track event carrying a TrackStats value for a TrackStream; only the track is required to be
 * non-null, and stats is stored as given.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import track.TrackStats;
import track.TrackStream;

public final class TrackStatsEvent extends TrackEvent {
    public final TrackStats stats;

    public TrackStatsEvent(TrackStream track, TrackStats stats) {
        super(track);
        Intrinsics.checkNotNullParameter(track, "track");
        this.stats = stats;
    }
}
