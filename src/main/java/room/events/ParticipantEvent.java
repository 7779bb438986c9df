/*
 * Base for events tied to a LiveRoom; the room is held in a public final field set by the
 * constructor.
 */
package room.events;

import core.BaseEvent;

import app.livekit.LiveRoom;

public abstract class ParticipantEvent extends BaseEvent {
    public final LiveRoom room;

    public ParticipantEvent(LiveRoom liveRoom) {
        this.room = liveRoom;
    }
}
