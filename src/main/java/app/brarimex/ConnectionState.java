package app.brarimex;

/**
 * Connection states of the face-to-face translation screen (v2, the new ZalvoNia screen): as
 * app.core.ConnectionState, plus ERROR (joining the rooms failed) and RESTART (the user asked to
 * reconnect).
 */
public enum ConnectionState {
    DEF,
    DIS_CONNECTED,
    CONNECTED,
    END,
    ERROR,
    RESTART
}
