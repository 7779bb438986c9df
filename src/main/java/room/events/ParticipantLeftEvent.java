/*
 * Participant event that carries only the LiveRoom handed to its base.
 */
package room.events;

import app.livekit.LiveRoom;

public final class ParticipantLeftEvent extends ParticipantEvent {
    public ParticipantLeftEvent(LiveRoom liveRoom) {
        super(liveRoom);
    }
}
