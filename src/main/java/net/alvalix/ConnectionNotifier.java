/*
 * Holds the global list of connection listeners and passes a status change to each of them in list
 * order.
 */
package net.alvalix;

import java.util.LinkedList;

import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;
import app.network2.ExtCode;

public abstract class ConnectionNotifier {
    /**
     * Raw list of ConnectionListener objects. Code that changes it must lock on the list itself,
     * as notifyStatus does, because LinkedList is not thread-safe.
     */
    public static final LinkedList listeners = new LinkedList();

    public static void notifyStatus(Connection2 conn, ConnectionPhase nowConnectStatus) {
        // Notify a snapshot so listeners may change the list while being called.
        LinkedList copy = new LinkedList();
        LinkedList lock = listeners;
        synchronized (lock) {
            copy.addAll(lock);
        }

        for (ConnectionListener listener : (LinkedList<ConnectionListener>) copy) {
            switch (nowConnectStatus) {
                case Connecting:
                    listener.onConnecting();
                    continue;
                case ConnectSuccess:
                    listener.onConnected();
                    continue;
                case Disconnected: {
                    // The disconnect reason comes from the connection. It falls back to
                    // ExtCode.Unknown when the connection has no DisconnectedResult or that result
                    // has no extCode.
                    DisconnectedResult disconnectedResult = conn.disconnectedResult;
                    ExtCode extCode;
                    if (disconnectedResult == null || (extCode = disconnectedResult.extCode) == null) {
                        extCode = ExtCode.Unknown;
                    }
                    listener.onDisconnected(extCode);
                    continue;
                }
                case ConnectFailed:
                    listener.onConnectFailed();
                    continue;
                // Any other phase notifies nobody.
                default:
                    continue;
            }
        }
    }
}
