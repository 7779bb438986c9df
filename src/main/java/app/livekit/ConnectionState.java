package app.livekit;

import enums.EnumEntries;
import enumsupport.Coroutines;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING;

    /**
     * Entry list is built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = Coroutines.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
