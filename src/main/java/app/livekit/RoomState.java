package app.livekit;

import enums.EnumEntries;
import enumsupport.Coroutines;

/**
 * RECONNECTING and RESUMING both make the offer constraints request an ICE restart.
 */
public enum RoomState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
    RESUMING;

    private static final EnumEntries $ENTRIES = Coroutines.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
