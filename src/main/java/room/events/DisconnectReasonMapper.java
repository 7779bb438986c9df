/*
 * Builds, once at class initialisation, a table indexed by the ordinal of each
 * DisconnectReasonProto constant. The table gives every listed constant a case number from 1 to 15
 * in the order shown, and unlisted ordinals stay 0. Readers index it with a constant's ordinal()
 * to get an int they can branch on.
 */
package room.events;

import proto.DisconnectReasonProto;

public abstract class DisconnectReasonMapper {
    public static final int[] $SwitchMap$proto$DisconnectReasonProto;

    static {
        // The table is sized from the proto enum's constant count at run time, so every ordinal
        // indexes in range; any slot not assigned below keeps the value 0.
        int[] iArr = new int[DisconnectReasonProto.values().length];
        // Each assignment has its own try because referencing a constant that the loaded
        // DisconnectReasonProto lacks throws NoSuchFieldError; catching it leaves that slot at 0
        // and lets the remaining assignments run.
        try {
            iArr[DisconnectReasonProto.CLIENT_INITIATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.DUPLICATE_IDENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.SERVER_SHUTDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.PARTICIPANT_REMOVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.ROOM_DELETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.STATE_MISMATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.JOIN_FAILURE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.MIGRATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.SIGNAL_CLOSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.ROOM_CLOSED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.USER_UNAVAILABLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.USER_REJECTED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.SIP_TRUNK_FAILURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.UNKNOWN_REASON.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DisconnectReasonProto.UNRECOGNIZED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}

        // Assigned once after all slots are filled; for example, SIP_TRUNK_FAILURE.ordinal() looks
        // up 13 and UNRECOGNIZED.ordinal() looks up 15.
        $SwitchMap$proto$DisconnectReasonProto = iArr;
    }
}
