/*
 * Connects Kotlin code to a native client. The `external` functions call into native code, and
 * most of them take the native handle held in mPtr. The native side calls the non-external on*
 * methods, and each of these passes its event to every registered CppCallback. These members share
 * three pieces of state: the callback list, the queue of deferred tasks and the handle. When the
 * client is disconnected, REST calls of type 776 are held in the queue, and they are replayed only
 * after onClientConnected arrives with requestId 0.
 */
package ai.line.cpp.tp

import ai.line.cpp.datatype.ALLoginResponse
import ai.line.cpp.datatype.ALRestCallBase
import ai.line.cpp.datatype.message.ALMessage
import ai.line.cpp.log.APLog
import android.content.Context
import b6.CppCallback
import b6.WaitingConnTaskQueue
import java.util.ArrayList

object CppClientForJNI {

    /**
     * Every on* method below notifies these callbacks in the order they were added. Because this
     * is an ArrayList, a callback added twice is called twice, and remove takes out only one copy.
     */
    private val nativeCallbackList = ArrayList<CppCallback>()
    /**
     * Holds REST calls that were deferred while disconnected. Its tasks collection is the lock for
     * every read and write in this object, and its handler receives the tasks when they are
     * flushed.
     */
    private val waitConnTaskQueue = WaitingConnTaskQueue()

    // set by the native layer
    private var mPtr: Long = 0L

    /**
     * Gives read-only access to the native handle. It reads 0 after cleanPtr.
     */
    val ptr: Long
        get() = mPtr

    var context: Context? = null

    external fun cppClientRootDocumentDir(root: String)

    external fun initNative()

    @JvmStatic
    external fun cppClientCurrentVersion(major: Short, minor: Short, patch: Short)
    external fun cppClientSetLogPath(path: String)

    /**
     * Updates network state
     */
    external fun onNetworkChange(ptr: Long)

    external fun cppClientIsConnecting(ptr: Long): Boolean

    external fun cppClientIsConnected(ptr: Long): Boolean

    external fun cppClientDisconnect(ptr: Long)

    external fun cppClientConnect(cPtr: Long, pushServerHost: String, pushServerPort: Int, forceUDP: Int): Boolean

    external fun nativeALCallInfo(callTag: String, callType: Int, localPort: Int, videoBusiness: Int): Int

    external fun cppClientLogin(ptr: Long)

    external fun cppClientHeartbeat(ptr: Long)

    external fun cppClientPing(ptr: Long, pingId: Long, ip: String, port: Int): PingResult?

    external fun cppClientAllocMessageId(ptr: Long): Long

    external fun cppClientSendMessage(ptr: Long, message: ALMessage?)

    external fun cppClientRequestAllOfflineMessage(ptr: Long)

    external fun handleAppEnterBackground(ptr: Long)

    external fun handleAppEnterForeground(ptr: Long)

    external fun cppClientIpAddress(ptr: Long): String

    external fun cppClientEdgeZoneID(ptr: Long): Int

    @JvmStatic
    external fun cppClientBuildType(): Int

    external fun cppClientSetDataUsageNetworkType(ptr: Long, networkType: Int)

    external fun cppClientLoginToken(ptr: Long): String

    external fun getDeviceId(ptr: Long): String

    external fun changeNetworkType(ptr: Long, networkType: Int, networkSubType: Int)

    external fun nativeDestroy()

    /*
    * ========= JNI => C++ ============
    * this set of JNI functions is
    * used by C++ Layer to invoke functions in Java.
    * */

    private external fun nativeRestAlCall(sessionId: Long, callType: Int, param: Any)

    /**
     * Only call type 776 is deferred, and only when cppClientIsConnected returns false. Every
     * other call type goes straight to native code whatever the connection state.
     */
    fun nativeRestCall(sessionId: Long, callType: Int, param: Any) {
        if (!cppClientIsConnected(mPtr) && callType == 776) {
            // cache the call until the client is connected
            val task = Runnable {
                nativeRestAlCall(sessionId, callType, param)
            }
            try {
                synchronized(waitConnTaskQueue.tasks) {
                    waitConnTaskQueue.tasks.add(task)
                }
                APLog.i(WaitingConnTaskQueue.TAG, "task cached")
            } catch (e: Throwable) {
                e.printStackTrace()
                APLog.i(WaitingConnTaskQueue.TAG, "task cached error:${e.message}")
            }
            return
        }

        nativeRestAlCall(sessionId, callType, param)
    }

    fun onMessageDeliverAckConfirm(messageId: Long, result: Boolean) {
        nativeCallbackList.forEach {
            it.onMessageDeliverAckConfirm(messageId, result)
        }
    }

    fun onClientConnected(
        clientId: Long, userId: Long,
        sessionId: Long, requestId: Int,
        userAgent: String, userAgentByte: Int) {
        // Only requestId 0 flushes the cache. Other connect notifications still reach the
        // callbacks but leave deferred calls waiting.
        if (requestId == 0) {
            // post all cached tasks
            try {
                synchronized(waitConnTaskQueue.tasks) {
                    if (waitConnTaskQueue.tasks.isNotEmpty()) {
                        for (task in waitConnTaskQueue.tasks) {
                            // Tasks are handed to the handler in iteration order and are not run
                            // inside this lock.
                            waitConnTaskQueue.handler.post(task)
                        }
                        val size = waitConnTaskQueue.tasks.size
                        // Adding a task takes the same lock, so clearing here cannot lose a task
                        // or post one twice.
                        waitConnTaskQueue.tasks.clear()
                        APLog.i(WaitingConnTaskQueue.TAG, "task posted, num=$size")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                APLog.i(WaitingConnTaskQueue.TAG, "task posted error:${e.message}")
            }
        }

        // Callbacks are notified after the flush, even when no tasks were cached.
        nativeCallbackList.forEach {
            it.onClientConnected(clientId, userId, sessionId, requestId, userAgent, userAgentByte)
        }
    }

    fun onClientDisconnected(requestId: Int) {
        nativeCallbackList.forEach { it.onClientDisconnected(requestId) }
    }

    fun onLoginResponse(response: ALLoginResponse) {
        nativeCallbackList.forEach {
            it.onLoginResponse(response)
        }
    }

    fun onDevicePresenceChanged(userId: Long, devicePlatform: String, presenceStatus: Int, extra: Int) =
        nativeCallbackList.forEach {
            it.onDevicePresenceChanged(userId, devicePlatform, presenceStatus, extra)
        }

    fun onUserPresenceChanged(userId: Long, presenceStatus: Int, reason: String) =
        nativeCallbackList.forEach {
            it.onUserPresenceChanged(userId, presenceStatus, reason)
        }

    fun onMessageIn(message: ALMessage) =
        nativeCallbackList.forEach {
            it.onMessageIn(message)
        }

    fun onRestCallResponse(callType: Int , response: ALRestCallBase) =
        nativeCallbackList.forEach {
            it.onRestCallResponse(callType, response)
        }

    fun onPingRespond(
        callID: Int,
        result: Int,
        serverAddress: String?,
        sHandleID: Int,
        payload: String?
    ) =
        nativeCallbackList.forEach {
            it.onPingRespond(callID, result, serverAddress, sHandleID, payload)
        }

    fun onUDPPingConfirm(pingId: Int, result: Int, seq: Long, timestamp: Long) =
        nativeCallbackList.forEach {
            it.onUDPPingConfirm(pingId, result, seq, timestamp)
        }

    fun addCppClientCallback(callback: CppCallback) {
        nativeCallbackList.add(callback)
    }

    fun removeCppClientCallback(callback: CppCallback) {
        nativeCallbackList.remove(callback)
    }

    fun onReportVoiceEngineErrorInfo(
        error: Int,
        msg: String
    ) {
        nativeCallbackList.forEach {
            it.onReportVoiceEngineErrorInfo(error, msg)
        }
    }

    /**
     * Zeroes the handle so that later reads of ptr give 0. It does not call nativeDestroy itself.
     */
    fun cleanPtr() {
        mPtr = 0L
    }
}
