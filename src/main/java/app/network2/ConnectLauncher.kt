/*
 * Starts and tracks the connection to a server. The first access to the object runs init, which
 * wires the listeners: a connectivity broadcast receiver, a native client callback, two connection
 * listeners, and a network change handler on the shared NetworkMonitor history. startConnect
 * checks reachability, picks the address, trigger and ping flag from stored overrides, and hands
 * them to ConnectManager.requestConnect. isConnected reads the phase of the current connection.
 */
package app.network2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.jucore.connect.AiPNetWorkChangeReceiver
import app.logging2.Logger2
import app.callflow.NativeClientBridge
import app.util.getPreference
import app.util.getStore
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import net.alvalix.ConnectManager
import net.alvalix.ConnectionNotifier
import unnamed.getPrefValue

object ConnectLauncher {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    val connectService = ConnectManager.INSTANCE

    init {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        BaseApplication.instance.registerReceiver(AiPNetWorkChangeReceiver(), filter)
        val cppCallback = ClientEventHandler(0)
        NativeClientBridge.getInstance().client.addCppClientCallback(cppCallback)
        addObserver(EdgeConnectionListener())
        val scheduledObserver = ReconnectListener()
        // Both reconnect tasks are assigned before the listener is registered, so it never sits in
        // the notifier list without them.
        scheduledObserver.connectFailedTask = ReconnectTask(scheduledObserver, 0)
        scheduledObserver.disconnectTask = ReconnectTask(scheduledObserver, 1)
        addObserver(scheduledObserver)
        // Reading instance builds the NetworkMonitor on first use, and its construction registers
        // the Wi-Fi and signal listeners.
        val monitor = NetworkMonitor.instance
        val networkChangeHandler = NetworkChangeHandler()
        val history = monitor.history
        // Adds while holding the list's monitor, the same way addObserver guards
        // ConnectionNotifier.listeners.
        synchronized(history.connectivityListeners) {
            history.connectivityListeners.add(networkChangeHandler)
        }
    }

    // Registers the observer only once.
    fun addObserver(observer: ConnectionListener) {
        val observers = ConnectionNotifier.listeners
        synchronized(observers) {
            var found = false
            // Duplicates are judged by equals, not identity. The check and the add happen inside
            // the same lock, so concurrent addObserver calls cannot both add an equal observer.
            for (existing in observers) {
                if (existing == observer) {
                    found = true
                }
            }
            if (!found) {
                ConnectionNotifier.listeners.add(observer)
            }
        }
    }

    @JvmStatic
    fun startConnect(ipAndPort: Pair<String, Int>?, connectReason: ConnectTrigger?, needPing: Boolean) {

        Logger2.log("startConnect ===>", "bgn : ipAndPort=${ipAndPort} connectReason=${connectReason} needPing=${needPing} ")

        // IF_NOT_EXIST stores the key and returns true only on the first call in this process,
        // because FlagStore is an in-memory map. Later calls return false, and the flag only
        // affects logging.
        val isFirstConnect =
            FlagStore.execute(
                StorageOperation.IF_NOT_EXIST,
                ".connectPrepare isFirstConnect",
                true
            ) as Boolean
        if (isFirstConnect) {
            Logger2.log(".connectPrepare", "this is the first connect")
        }


        val isNetworkReachable = NetworkMonitor.isNetworkReachable()
        if (!isNetworkReachable) {
            Logger2.log(".connectPrepare", "no network")
        }
        val result = isNetworkReachable
        Logger2.log(".connectPrepare", "return ${result}")
        // With no reachable network nothing is requested and no listener is created.
        if (!result) {
            return
        }


        var finalIpAndPort = ipAndPort
        // A null trigger becomes Default, and it is overwritten below if a stored address is
        // found.
        var finalConnectReason = connectReason ?: ConnectTrigger.Default
        var finalNeedPing = needPing


        // A non-empty saved address forces port 443 and the Specified trigger but keeps the
        // caller's needPing.
        val lastAddress = BaseApplication.getPrefValue("_lastSelectedServerAddr", "") as String
        if (lastAddress.isNotEmpty()) {
            Logger2.log("startConnect ===>", "Tester last selected server address is not empty, use it : $lastAddress")
            finalIpAndPort = Pair(lastAddress, 443)
            finalConnectReason = ConnectTrigger.Specified
        }
        // The edge flag is reset to false before every request, even when the request then targets
        // the edge address.
        BaseApplication.instance.isEdgeConnected.setValue(false)
        val edgeNodeAddress = getStore(BaseApplication.instance).getPreference("", "") as String
        // This check runs second, so it wins. If both stored values are non-empty, the edge
        // address is used with port 443, needPing false and trigger Specified.
        if (edgeNodeAddress.isNotEmpty()) {
            finalIpAndPort = Pair(edgeNodeAddress, 443)
            finalNeedPing = false
            finalConnectReason = ConnectTrigger.Specified
        }


        val listener = LogConnectionListener()
        ConnectManager.requestConnect(
            finalIpAndPort, finalConnectReason, finalNeedPing, listener
        )
    }

    @JvmStatic
    fun isConnected(): Boolean {
        val connection = ConnectManager.handledQueue.current()
        // Only the current entry of handledQueue counts. A null entry or any phase other than
        // ConnectSuccess yields false.
        return connection != null && connection.getStatus() == ConnectionPhase.ConnectSuccess
    }

}
