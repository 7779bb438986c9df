/*
 * Immutable event that pairs a participant identity with its new attribute map and its previous
 * one, both held in public final fields.
 */
package room.events;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import rtc.ParticipantIdentity;

public final class AttributesChangedEvent extends ParticipantEventBase {
    public final Map attributes;
    public final Map oldAttributes;

    public AttributesChangedEvent(ParticipantIdentity participant,
                                  LinkedHashMap attributes,
                                  Map oldAttributes) {
        super(participant);
        // Only participant and oldAttributes are null-checked; attributes is stored as given.
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
        this.attributes = attributes;
        this.oldAttributes = oldAttributes;
    }
}
