/*
 * Phases a connection can be in, from Unknown through Disconnected.
 */
package app.network2;

public enum ConnectionPhase {
    Unknown,
    Connecting,
    Redirected,
    RedirectFailed,
    ConnectFailed,
    ConnectSuccess,
    Disconnected;

}
