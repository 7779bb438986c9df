/*
 * Keeps the connection in line with reported network state. When a snapshot says the network is up
 * but nothing is connected, it starts a connection. When the network is down but a connection
 * still counts as connected, it disconnects the current one.
 */
package app.network2;

import app.logging2.Logger2;
import net.alvalix.Connection2;
import net.alvalix.ConnectManager;

public final class NetworkChangeHandler implements NetworkStateCallback {

    @Override
    public void onNetworkChanged(NetworkSnapshot changed) {
        if (changed.connected) {
            if (!ConnectLauncher.isConnected()) {
                Logger2.info("network available , but we don't have a connected connection , so we call startConnect");
                Connection2 current = ConnectManager.getOptionalConnection();
                // Reuses the optional connection's address when there is one, else passes null.
                ConnectLauncher.startConnect((current != null ? current.ipAndPort : null), ConnectTrigger.Default, false);
            }
        } else {
            if (ConnectLauncher.isConnected()) {
                Logger2.info("network not available , but we still have a connected connection , so we call disConnect");
                // The handled queue's current connection is the one disconnected; if the queue has
                // none, nothing happens.
                Connection2 current = ConnectManager.handledQueue.current();
                if (current != null) {
                    current.disconnect(4, ExtCode.JavaCallDisconnect);
                }
            }
        }
    }
}
