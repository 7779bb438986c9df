/*
 * Enumerates five room phases, ConnectionState's four plus RESUMING; getEntries returns a Kotlin
 * entries list built once from values().
 */
package app.livekit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoomState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
    RESUMING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
