package app.network2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.jucore.connect.AiPNetWorkChangeReceiver
import app.logging2.Logger2
import app.util.PrefStore
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import core.ServiceLocator
import net.alvalix.ConnectManager
import net.alvalix.ConnectObservers
import unnamed.getPrefValue

object ConnectLauncher {

    val mainHandler = Handler(Looper.getMainLooper())

    val connectService = ConnectManager

    /**
     * Runs once, on first access to the object. The receiver, the native callback, the two
     * observers and the network listener are registered for the life of the process.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        BaseApplication.instance.registerReceiver(AiPNetWorkChangeReceiver(), filter)
        val cppCallback = ConnectCppCallback(0)
        ServiceLocator.cppClientHost().client.addCppClientCallback(cppCallback)
        addObserver(DefaultConnectObserver())
        val scheduledObserver = ScheduledConnectObserver()
        scheduledObserver.firstTask = ObserverTask(scheduledObserver, 0)
        scheduledObserver.secondTask = ObserverTask(scheduledObserver, 1)
        addObserver(scheduledObserver)
        val monitor = ServiceLocator.networkMonitor()
        val networkChangeHandler = NetworkChangeHandler()
        val history = monitor.history
        // The listener list is guarded by its own monitor, so this add holds that monitor.
        synchronized(history.networkChangeListeners) {
            history.networkChangeListeners.add(networkChangeHandler)
        }
    }

    // Registers the observer only once.
    fun addObserver(observer: ConnectObserver) {
        val observers = ConnectObservers.observers
        synchronized(observers) {
            var found = false
            for (existing in observers) {
                if (existing == observer) {
                    found = true
                }
            }
            if (!found) {
                ConnectObservers.observers.add(observer)
            }
        }
    }

    fun startConnect(ipAndPort: Pair<String, Int>?, connectReason: ConnectTrigger?, needPing: Boolean) {

        Logger2.log("startConnect ===>", "bgn : ipAndPort=${ipAndPort} connectReason=${connectReason} needPing=${needPing} ")

        // The flag is stored on the first call even if the network check below then returns early.
        // A later call that does connect will not see a first connect.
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
        if (!result) {
            return
        }


        var finalIpAndPort = ipAndPort
        // A null reason falls back to Default. An override below replaces it with Specified.
        var finalConnectReason = connectReason ?: ConnectTrigger.Default
        var finalNeedPing = needPing


        val lastAddress = BaseApplication.getPrefValue("_lastSelectedServerAddr", "") as String
        if (lastAddress.isNotEmpty()) {
            Logger2.log("startConnect ===>", "Tester last selected server address is not empty, use it : $lastAddress")
            finalIpAndPort = Pair(lastAddress, 443)
            finalConnectReason = ConnectTrigger.Specified
        }
        // The edge-connected state is reset to false on every attempt, before any override is
        // chosen.
        BaseApplication.instance.isEdgeConnected().setValue(false)
        val edgeNodeAddress = PrefStore.get(PrefStore.open(BaseApplication.instance), "", "") as String
        // This is checked after the last selected address, so an edge node address wins when both
        // are set. It also turns off the ping.
        if (edgeNodeAddress.isNotEmpty()) {
            finalIpAndPort = Pair(edgeNodeAddress, 443)
            finalNeedPing = false
            finalConnectReason = ConnectTrigger.Specified
        }


        val listener = object : ConnectionListener {
            override fun onStatusChange(status: ConnectionStatus) {
                Logger2.log("ConnectionStatus", "Connection status changed: $status")
            }
        }
        ConnectManager.requestConnect(
            finalIpAndPort, finalConnectReason, finalNeedPing, listener
        )
    }

    fun isConnected(): Boolean {
        val connection = ConnectManager.connectionHolder.current()
        // A missing current connection counts as not connected.
        return connection != null && connection.status() == ConnectionStatus.ConnectSuccess
    }

}
