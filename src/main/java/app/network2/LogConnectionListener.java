/*
 * Connection listener in which each callback only writes a fixed debug line naming the event; the
 * disconnect callback ignores the exit code it receives.
 */
package app.network2;

import org.jetbrains.annotations.NotNull;

import app.logging2.Logger2;
public final class LogConnectionListener implements ConnectionListener {

    @Override
    public void onConnecting() {
        Logger2.debug("onConnecting");
    }

    @Override
    public void onConnectFailed() {
        Logger2.debug("onConnectFailed");
    }

    @Override
    public void onConnected() {
        Logger2.debug("onConnected");
    }

    @Override
    public void onDisconnected(@NotNull ExtCode extCode) {
        Logger2.debug("onDisConnected");
    }
}
