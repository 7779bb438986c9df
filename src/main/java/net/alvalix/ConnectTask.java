/*
 * Runnable posted on a handler to carry out one step in a Connection2's life. The step is either a
 * timeout disconnect, or a connecting or connected notice sent first to the connection's own
 * listener and then to every listener in ConnectionNotifier.
 */
package net.alvalix;

import java.util.LinkedList;

import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;
import app.network2.ExtCode;
import app.util.LogTags;
import app.logging2.Logger2;
public final class ConnectTask implements Runnable {
    public final int kind;
    public final Connection2 connection;

    public ConnectTask(Connection2 connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    // kind 0: connect timeout, 1: connecting notice, otherwise: connected notice.
    @Override
    public final void run() {
        int kind = this.kind;
        Connection2 connection = this.connection;
        switch (kind) {
            case 0: {
                char[] separators = LogTags.separators;
                Logger2.log("timeOut reached , call doDisconnect");
                // Same disconnect call that ConnectManager uses when replacing a connection,
                // differing only in the ExtCode passed.
                connection.disconnect(Integer.MIN_VALUE, ExtCode.JavaTimeoutCheck);
                return;
            }
            case 1: {
                // The connection's own listener, when present, hears first; global listeners
                // follow through notifyStatus.
                ConnectionListener listener = connection.listener;
                if (listener != null) {
                    listener.onConnecting();
                }
                LinkedList listeners = ConnectionNotifier.listeners;
                ConnectionNotifier.notifyStatus(connection, ConnectionPhase.Connecting);
                return;
            }
            default: {
                ConnectionListener listener = connection.listener;
                if (listener != null) {
                    listener.onConnected();
                }
                LinkedList listeners = ConnectionNotifier.listeners;
                ConnectionNotifier.notifyStatus(connection, ConnectionPhase.ConnectSuccess);
                return;
            }
        }
    }
}
