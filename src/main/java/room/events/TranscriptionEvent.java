/*
 * Event tied to a participant whose kind field records which of three constructors built it. Each
 * constructor stores the participant and sets kind, and getParticipant returns the stored
 * participant.
 */
package room.events;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rtc.ParticipantIdentity;
import rtc.RemoteParticipant;

import track.TranscriptionSegment;

public final class TranscriptionEvent extends ParticipantEventBase {
    public final int kind;        // 0: byte[], 1: single segment, 2: list
    public final ParticipantIdentity participant;


    /**
     * The byte-array form makes no null checks.
     */
    public TranscriptionEvent(RemoteParticipant participant, byte[] data) {
        super(participant);
        kind = 0;
        this.participant = participant;
    }

    /**
     * The segment form requires participant and sid to be non-null.
     */
    public TranscriptionEvent(RemoteParticipant participant,
                              TranscriptionSegment segment,
                              String sid) {
        super(participant);
        kind = 1;
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.participant = participant;
    }

    /**
     * The list form checks only the list, and it accepts any ParticipantIdentity rather than only
     * a RemoteParticipant.
     */
    public TranscriptionEvent(ParticipantIdentity participant,
                              List list) {
        super(participant);
        kind = 2;
        Intrinsics.checkNotNullParameter(list, "transcriptions");
        this.participant = participant;
    }

    @Override public ParticipantIdentity getParticipant() {
        return participant;
    }
}
