/*
 * Mirrors edge connection events into app-wide state. Each callback posts the isEdgeConnected
 * flag, which is true only on connect. It then records a ConnectionStatus in the shared
 * ConnectionStateHolder, which is created at CONNECT_DIS on first use. Disconnect and failure also
 * reset NativeClientBridge, and a successful connect then starts login for the current user.
 */
package app.network2;

import ai.braw.common.base.app.BaseApplication;

import app.callflow.NativeClientBridge;

public final class EdgeConnectionListener implements ConnectionListener {
    public void onDisconnected(ExtCode extCode) {
        NativeClientBridge.getInstance().reset();
        BaseApplication.Companion.getInstance().isEdgeConnected().postValue(false);
        // Creates the holder on first use, so the status write below never meets a null instance.
        if (ConnectionStateHolder.instance == null) {
            ConnectionStateHolder holder = new ConnectionStateHolder();
            holder.state = ConnectionStatus.CONNECT_DIS;
            ConnectionStateHolder.instance = holder;
        }

        ConnectionStateHolder current = ConnectionStateHolder.instance;
        ConnectionStatus state = current.state;
        ConnectionStatus disconnected = ConnectionStatus.CONNECT_DIS;
        // The comparison only skips a redundant write; the state always ends as CONNECT_DIS.
        if (state != disconnected) {
            current.state = disconnected;
        }

    }

    public void onConnectFailed() {
        NativeClientBridge.getInstance().reset();
        BaseApplication.Companion.getInstance().isEdgeConnected().postValue(false);
        if (ConnectionStateHolder.instance == null) {
            ConnectionStateHolder holder = new ConnectionStateHolder();
            holder.state = ConnectionStatus.CONNECT_DIS;
            ConnectionStateHolder.instance = holder;
        }

        ConnectionStateHolder current = ConnectionStateHolder.instance;
        // Overwrites any earlier state, including the CONNECT_DIS of a holder just created above.
        current.state = ConnectionStatus.CONNECT_FAIL;

    }

    public void onConnecting() {
        // Unlike disconnect and failure, connecting leaves CalsaToCompanion unreset.
        BaseApplication.Companion.getInstance().isEdgeConnected().postValue(false);

        if (ConnectionStateHolder.instance == null) {
            ConnectionStateHolder holder = new ConnectionStateHolder();
            holder.state = ConnectionStatus.CONNECT_DIS;
            ConnectionStateHolder.instance = holder;
        }

        ConnectionStateHolder current = ConnectionStateHolder.instance;
        current.state = ConnectionStatus.CONNECT_ING;

    }

    public void onConnected() {
        BaseApplication.Companion companion = BaseApplication.Companion;
        // postValue delivers later on the main thread, so observers may see true only after the
        // status below has changed.
        companion.getInstance().isEdgeConnected().postValue(true);
        if (ConnectionStateHolder.instance == null) {
            ConnectionStateHolder holder = new ConnectionStateHolder();
            holder.state = ConnectionStatus.CONNECT_DIS;
            ConnectionStateHolder.instance = holder;
        }

        ConnectionStateHolder current = ConnectionStateHolder.instance;
        current.state = ConnectionStatus.CONNECT_END;

        // Login starts last, once the flag is posted and the status reads CONNECT_END.
        NativeClientBridge.getInstance().login(companion.getInstance().getUser(), false);
    }
}
