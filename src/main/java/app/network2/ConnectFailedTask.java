package app.network2;

import net.alvalix.Connection2;
import net.alvalix.ConnectionNotifier;

/**
 * A connection that failed to connect, reported on the connect worker (kind 4 of the
 * shrinker-merged ai.braw.businesshours.SwitchRunnable): first to the connection's own listener,
 * if any, then to ConnectionNotifier.
 */
public final class ConnectFailedTask implements Runnable {
    public final Connection2 connection;

    public ConnectFailedTask(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        ConnectionListener listener = connection.listener;
        if (listener != null) {
            listener.onConnectFailed();
        }
        ConnectionNotifier.notifyStatus(connection, ConnectionPhase.ConnectFailed);
    }
}
