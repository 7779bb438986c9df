/*
 * Connection lifecycle callbacks; EdgeConnectionListener maps each to a status and flag.
 */
package app.network2;

public interface ConnectionListener {
    void onDisconnected(ExtCode extCode);

    void onConnectFailed();

    void onConnecting();

    void onConnected();
}
