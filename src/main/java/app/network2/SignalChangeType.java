/*
 * Whether a signal change came from Wi-Fi or phone signal.
 */
package app.network2;

public enum SignalChangeType {
    WifiSignalLevelChange,
    PhoneSignalLevelChange;

}
