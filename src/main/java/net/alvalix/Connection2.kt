/*
 * Tracks one connection attempt to an IP and port: its phase, its timing and the result recorded
 * when it ends. Phase changes go through updateStatus, which locks on the ConnectionPhase class
 * and returns the prior phase, so disconnect can tell a repeat call from the first one. On the
 * first disconnect the result is stored, and only when this object is ConnectManager's current
 * connection does it call the native disconnect and post a DisconnectTask to the shared handler.
 * Each instance takes a unique id from a process-wide counter.
 */
package net.alvalix

import app.network2.ConnectTrigger
import app.network2.ConnectionListener
import app.network2.ConnectionPhase
import app.network2.ExtCode
import app.logging2.Logger2
import java.util.concurrent.atomic.AtomicLong
import app.callflow.NativeClientBridge
import analytics.upload.AutoReplyEditLauncher

class Connection2(
    @JvmField val ipAndPort: Pair<String, Int>,
    @JvmField val connectReason: ConnectTrigger,
    @JvmField val listener: ConnectionListener?
) {
    @JvmField var startConnTime: Long = 0
    @JvmField var disconnectedResult: DisconnectedResult? = null
    @JvmField var connectedResult: ConnectedResult? = null
    @JvmField var callNativeConnectTime: Long = 0

    val id = idCounter.getAndIncrement()
    val createTime = System.currentTimeMillis()

    var connectStatus: ConnectionPhase = ConnectionPhase.Unknown

    /**
     * Timeout runnable bound to this connection; removeTimeout cancels it on the same handler that
     * disconnect posts to.
     */
    @JvmField val timeoutTask = ConnectTask(this, 0)
    @JvmField val timeoutMillis: Long = 30000

    fun removeTimeout() {
        AutoReplyEditLauncher.getInstance().handler.removeCallbacks(timeoutTask)
        Logger2.info("removed")
    }

    /**
     * 断开 ， 开始
     */
    fun disconnect(result: Int, extCode: ExtCode) {

        // Setting Disconnected first and checking the old phase makes a second call return early,
        // so the result is recorded and the native disconnect runs only once.
        if (updateStatus(DisconnectedStateProvider) == ConnectionPhase.Disconnected) {
            /* 重复disconnect */
            Logger2.info("already Disconnected ignore this call .")
            Logger2.info("steady state: $this)")
            Logger2.info("--------------connection life end(3)--------------")
            return
        }

        disconnectedResult = DisconnectedResult().also {
            it.result = (result)
            it.extCode = (extCode)
            it.time = (System.currentTimeMillis())
        }

        val currConn = ConnectManager.getOptionalConnection()
        if (currConn == this) {
            Logger2.info("I am THE CURR CONN, do call nativeDisconnect")
            val ipc = NativeClientBridge.getInstance()
            // The native client is told to disconnect only if the bridge reports it initialized;
            // the DisconnectTask is posted either way.
            if (ipc.initialized) {
                Logger2.debug("nativeDisconnect==>")
                val client = ipc.client
                client.cppClientDisconnect(client.ptr)
            }

            AutoReplyEditLauncher.getInstance().handler.post(DisconnectTask(this, result, extCode, 0))
            Logger2.info("steady state: $this)")
            Logger2.info("--------------connection life end--------------")
        } else {
            Logger2.info("THE CURR CONN, OVER!")
            Logger2.info("steady state: $this)")
            Logger2.info("--------------connection life end(2)--------------")
        }
    }

    /**
     * 获取本轮连接的连接状态
     *
     */
    fun getStatus(): ConnectionPhase = synchronized(ConnectionPhase::class) {
        connectStatus
    }

    /**
     * 更新本轮连接状态，返回更新前的状态
     */
    fun updateStatus(nextStatus: () -> ConnectionPhase): ConnectionPhase {
        val after = nextStatus()
        val before = synchronized(ConnectionPhase::class) {
            val curr = connectStatus
            if (curr == after) {
                Logger2.info("currStatus:$curr , ignore this call")
            } else {
                Logger2.info("$curr -> $after")
                connectStatus = after
            }
            curr
        }
        return before
    }

    override fun toString(): String = synchronized(createTime.toString()) {
        "Connection:(id=$id, time=$createTime, " +
                "startConnTime=$startConnTime, ipAndPort=$ipAndPort, " +
                "connectReason=$connectReason, connectStatus=$connectStatus, " +
                "disconnectedResult=$disconnectedResult, connectedResult=$connectedResult, " +
                "callNativeConnectTime=$callNativeConnectTime)"
    }

    companion object {
        @JvmField val idCounter = AtomicLong(0)
    }
}
