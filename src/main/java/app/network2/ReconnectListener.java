/*
 * Routes connection events to two reconnect tasks. A failed connect starts connectFailedTask, and
 * a successful connect clears both reach-limit flags.
 */
package app.network2;

import org.jetbrains.annotations.NotNull;

public final class ReconnectListener implements ConnectionListener {

    /**
     * Both fields must be assigned before the matching callbacks fire, since they are used without
     * checks.
     */
    public ReconnectTask  connectFailedTask;
    public ReconnectTask  disconnectTask;
    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnectFailed() {
        connectFailedTask.start();
    }

    @Override
    public void onConnected() {
        FlagStore.INSTANCE.execute(StorageOperation.RMV, "flag_reconnectTask4Disconnect_reach_limit", null);
        FlagStore.INSTANCE.execute(StorageOperation.RMV, "flag_reconnectTask4ConnectFailed_reach_limit", null);
    }

    @Override
    public void onDisconnected(@NotNull ExtCode extCode) {
        // Only socket-callback and timeout disconnects retry. NetworkChangeHandler disconnects
        // with JavaCallDisconnect, so it starts no retry.
        if (extCode == ExtCode.JavaTimeoutCheck || extCode == ExtCode.CppSocketCallback) {
            disconnectTask.start();
        }
    }
}
