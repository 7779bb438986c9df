/*
 * Base for events about one TrackStream, which is kept in a public final field.
 */
package room.events;

import core.BaseEvent;

import track.TrackStream;

public abstract class TrackEvent extends BaseEvent {
    public final TrackStream track;

    public TrackEvent(TrackStream track) {
        this.track = track;
    }
}
