package net.alvalix;

import java.util.LinkedList;

import app.network2.ConnectionListener;
import app.network2.ConnectionPhase;
import app.network2.ExtCode;
import app.logging2.Logger2;

/**
 * Posted by Connection2.disconnect for the current connection: tells the connection's own
 * listener, then the global listeners, that it is disconnected, in the same order as ConnectTask.
 */
public final class DisconnectTask implements Runnable {
    public final int kind;
    public final Connection2 connection;
    public final int result;
    public final ExtCode extCode;

    public DisconnectTask(Connection2 connection, int result, ExtCode extCode, int kind) {
        this.connection = connection;
        this.result = result;
        this.extCode = extCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Logger2.log("disconnected , result=" + result + " extCode=" + extCode);
        ConnectionListener listener = connection.listener;
        if (listener != null) {
            listener.onDisconnected(extCode);
        }
        LinkedList listeners = ConnectionNotifier.listeners;
        ConnectionNotifier.notifyStatus(connection, ConnectionPhase.Disconnected);
    }
}
