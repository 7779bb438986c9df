package app.brarimex;

/**
 * State of the face-to-face screen's (v2) room connection, as NewZalvoNiaViewModel.connectState
 * carries it to ZalvoNiaHandler: CONNECTING while joining, CONNECTED once in the room, CLOSED when
 * the room ended normally, DIS_CONNECTED when it was lost, RESTART when the user asked to join again.
 */
public enum ConnectState {
    CONNECTING,
    CONNECTED,
    CLOSED,
    DIS_CONNECTED,
    RESTART
}
