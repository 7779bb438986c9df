/*
 * Event holding a participant identity and two ParticipantSnapshot values, first and second, all
 * as public final fields.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;
import rtc.ParticipantSnapshot;

public final class ParticipantPairEvent extends ParticipantEventBase {
    public final ParticipantIdentity participant;
    public final ParticipantSnapshot first;
    public final ParticipantSnapshot second;

    public ParticipantPairEvent(ParticipantIdentity participant, ParticipantSnapshot first, ParticipantSnapshot second) {
        super(participant);
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the identity stored by this class's constructor, which has already required it to be
     * non-null.
     */
    @Override  public ParticipantIdentity getParticipant() {
        return this.participant;
    }
}
