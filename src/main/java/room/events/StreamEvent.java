/*
 * Event tied to a RoomEngine and a TrackPublication, tagged with an int kind that is stored as
 * given. The RoomEngine is kept in the participant field and returned from getParticipant, so
 * RoomEngine must be assignable to ParticipantIdentity.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;
import rtc.RoomEngine;

import track.TrackPublication;

public final class StreamEvent extends ParticipantEventBase {
    public final int kind;
    public final RoomEngine participant;

    public StreamEvent(RoomEngine participant, TrackPublication publication, int kind) {
        super(participant);
        this.kind = kind;
        // Kind 1, kind 2 and any other value all take the same steps: participant and publication
        // must be non-null, and participant is stored.
        if (kind != 1) {
            if (kind != 2) {
                Intrinsics.checkNotNullParameter(participant, "participant");
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.participant = participant;
            } else {
                Intrinsics.checkNotNullParameter(participant, "participant");
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.participant = participant;
            }
        } else {
            Intrinsics.checkNotNullParameter(participant, "participant");
            Intrinsics.checkNotNullParameter(publication, "publication");
            this.participant = participant;
        }
    }

    @Override
    public ParticipantIdentity getParticipant() {
        // Every kind returns the same field; for example, kinds 0, 1, 2 and 7 all yield the
        // RoomEngine passed to the constructor.
        int kind = this.kind;
        if (kind != 1) {
            if (kind != 2) {
                return this.participant;
            }
            return this.participant;
        }
        return this.participant;
    }
}
