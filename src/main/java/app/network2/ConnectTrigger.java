/*
 * Reason a connection attempt is started, passed to ConnectManager and ConnectLauncher.
 */
package app.network2;

public enum ConnectTrigger {
    Default,
    Redirect,
    Specified,
    PingResponse;

}
