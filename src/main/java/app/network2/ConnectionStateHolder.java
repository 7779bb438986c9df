/*
 * Holds the latest ConnectionStatus in one volatile, process-wide shared instance.
 */
package app.network2;

public final class ConnectionStateHolder {
    public static volatile ConnectionStateHolder instance;
    public ConnectionStatus state;

}
