/*
 * Lists the disconnect reason constants in declaration order, with UNKNOWN_REASON first. The
 * constants are also exposed as a Kotlin EnumEntries list, built once from values() at class
 * initialisation, so getEntries returns that same list on every call.
 */
package room.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisconnectReason {
    UNKNOWN_REASON,

    CLIENT_INITIATED,

    DUPLICATE_IDENTITY,

    SERVER_SHUTDOWN,

    PARTICIPANT_REMOVED,

    ROOM_DELETED,

    STATE_MISMATCH,

    JOIN_FAILURE,

    MIGRATION,

    SIGNAL_CLOSE,

    ROOM_CLOSED,

    USER_UNAVAILABLE,

    USER_REJECTED,

    SIP_TRUNK_FAILURE,;

    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
