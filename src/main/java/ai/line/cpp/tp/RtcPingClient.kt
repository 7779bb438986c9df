/*
 * Wraps a native ping client. Constructing the object calls nativeCreateRtcPingClient, and the
 * native side then stores its handle in mPtr. Ping and GetBestServer pass that handle together
 * with a key. Results reported through onGetBestServer are only logged.
 */
package ai.line.cpp.tp

import ai.line.cpp.log.APLog
import b6.PingListener
import java.util.ArrayList

class RtcPingClient {

    companion object {
        private const val TAG = "RtcPingClient"
    }

    private val listener: PingListener? = null
    // set by the native layer
    private var mPtr = 0L

    //---------------------------------------------------------------------------------
    //ping接口业务函数
    //---------------------------------------------------------------------------------

    fun setListener(listener: PingListener?) {
        // the listener is not stored
    }

    /**
     * Always returns null, because the field is a val initialised to null.
     */
    fun getListener(): PingListener? = listener

    init {
        nativeCreateRtcPingClient()
    }

    /**
     * 主动调ping接口，请使用此接口
     * @param key pingkey
     * @param serverIps 要ping的ips
     */
    fun Ping(key: String, serverIps: ArrayList<String>) {
        APLog.i(TAG, "Ping key = $key serverIps = ${serverIps.toTypedArray().contentToString()}")
        // The native side receives whatever mPtr holds, which is 0 if cleanPtr has already run.
        nativePing(mPtr, key, serverIps)
    }


    /**
     * 主动调GetBestServer接口，请使用此接口
     * @param key pingkey
     */
    private fun GetBestServer(key: String): String {
        val ip = nativeGetBestServer(mPtr, key)
        APLog.i(TAG, "GetBestServer key = $key server = $ip")
        return ip
    }

    /**
     * Read getmPtr() before calling this if the handle is needed for nativeDestroyRtcPingClient,
     * because afterwards it reads 0.
     */
    fun cleanPtr() {
        mPtr = 0L
    }

    fun getmPtr(): Long = mPtr

    //on callback
    fun onGetBestServer(key: String, ip: String, detailInfo: String) {
        APLog.i(TAG, "onGetBestServer key = $key ip = $ip detailInfo $detailInfo")
    }

    external fun nativeCreateRtcPingClient()
    external fun nativeDestroyRtcPingClient(ptr: Long)
    external fun nativeGetBestServer(ptr: Long, key: String): String
    external fun nativePing(ptr: Long, key: String, ips: ArrayList<String>?)

}
