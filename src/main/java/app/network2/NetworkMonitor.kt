/*
 * Tracks network and Wi-Fi state and tells the connection layer when connectivity changes. The
 * single lazily built instance owns a NetworkMonitorImpl history, a main-thread handler, a
 * broadcast receiver and a check task. Construction records an initial snapshot and runs
 * WifiRegistrar to register for Wi-Fi and signal events. handleActions takes broadcast intents: it
 * routes connectivity changes to handleConnectivityChange and turns Wi-Fi changes into
 * WifiSnapshot entries on the history. handleConnectivityChange records each change, then starts a
 * ConnectivityChangeTask unless the change looks like a signal-only update.
 */
package app.network2

import ai.braw.common.base.app.BaseApplication
import ai.line.cpp.log.APLog
import analytics.upload.AutoReplyEditLauncher
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.telephony.PhoneStateListener
import app.asynctask.RunnableAsyncTask
import app.asynctask.TaskStatus
import app.network2.ConnectivityChangeReceiver
import app.dialog.TextUtils2
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.collection.elementFromEnd

/**
 * Facade over [NetworkMonitorImpl] that adds broadcast-based connectivity
 * and Wi-Fi change detection.
 */
class NetworkMonitor {

    /**
     * Declared before init, which uses it, because Kotlin runs property initializers and init
     * blocks in textual order.
     */
    val history: NetworkMonitorImpl = NetworkMonitorImpl()
    val handler: Handler = Handler(Looper.getMainLooper())

    val connectivityReceiver: ConnectivityChangeReceiver = ConnectivityChangeReceiver(this)

    var phoneListener: PhoneStateListener? = null
    val changeReceiver: ConnectivityCheckTask = ConnectivityCheckTask(this)

    /**
     * Must stay after the fields above. On the main thread, WifiRegistrar reads handler,
     * connectivityReceiver, phoneListener and changeReceiver immediately.
     */
    init {
        Logger2.log("NetworkMonitorImpl", "init historySize=${history.networkSnapshotHistory.size}")
        if (BaseApplication.instance.applicationContext != null) {
            // Calls the history directly with a null intent, so this initial record never launches
            // a ConnectivityChangeTask.
            history.handleConnectivityChange(BaseApplication.instance.applicationContext, null, "init {}")
        }
        WifiRegistrar(this).run()
    }

    fun handleConnectivityChange(context: Context?, intent: Intent?, callFrom: String) {
        // The history is updated first, so the snapshots compared below include whatever this call
        // records.
        history.handleConnectivityChange(context, intent, callFrom)


        // Without an intent, as on the init path, only the history is updated.
        if (intent != null) {
            val h = history.networkSnapshotHistory
            // Example: two connected snapshots with the same type, type name, subtype and extra
            // info taken 3000 ms apart are skipped. At 12000 ms apart, or if either one is
            // disconnected, the task still runs. Null names and null extra info compare as equal.
            if (h.size >= 2) {
                val earlier = h.elementFromEnd(2)
                val later = h.elementFromEnd(1)
                // Skip notifying when only the signal strength changed within 10 seconds
                if (earlier.type == later.type &&
                    (earlier.typeName ?: "") == (later.typeName ?: "") &&
                    earlier.subType == later.subType &&
                    (earlier.extraInfo ?: "") == (later.extraInfo ?: "") &&
                    earlier.connected &&
                    later.connected &&
                    (later.time - earlier.time) < 10000
                ) {
                    Logger2.log("handleConnectivityChange.callFrom=$callFrom", "notify connect layer is canceled cause isJustStrengthChange in 10 seconds")
                    return
                }
            }

            val asyncTaskCompat = ConnectivityChangeTask("handleConnectivityChange.callFrom=$callFrom")
            AutoReplyEditLauncher.prepare()
            try {
                // The task runs in a coroutine on the Default dispatcher. Only a Throwable thrown
                // while launching leads to the fallback below, not one thrown inside run.
                CoroutineScope(Dispatchers.Default).launch {
                    asyncTaskCompat.run()
                }
            } catch (th: Throwable) {
                APLog.e("TZAsyncTaskHelper", "we catch a Kotlin Coroutine Error：${th.message}")
                // Fall back to the serial task executor
                val task = RunnableAsyncTask(asyncTaskCompat)
                val executor = RunnableAsyncTask.SERIAL_EXECUTOR
                val params = arrayOf<Any?>(null, null, null)
                // A RUNNING or FINISHED task is refused with IllegalStateException. Otherwise the
                // task is marked RUNNING before its future is queued on the serial executor.
                if (task.status != TaskStatus.PENDING) {
                    when (task.status) {
                        TaskStatus.RUNNING -> throw IllegalStateException("Cannot execute task: the task is already running.")
                        TaskStatus.FINISHED -> throw IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)")
                        else -> {}
                    }
                }
                task.status = TaskStatus.RUNNING
                task.worker.params = params
                executor.execute(task.future)
            }
        }
    }



    fun handleActions(context: Context?, intent: Intent?) {
        Logger2.log("handleActions", intent?.action)
        // Without an application context no intent is handled.
        if (BaseApplication.instance.applicationContext == null) {
            Logger2.log("handleActions", "TpClientForJNI.INSTANCE.applicationContext == null")
            return
        }

        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            handleConnectivityChange(context, intent, "handleActions")
        }
        // The connectivity check and the Wi-Fi check are separate, but a single action matches at
        // most one of them.
        if (intent?.action == WifiManager.RSSI_CHANGED_ACTION || intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val v = history
            // Failures while reading the extras, including the non-null assertion, are only
            // logged, and the snapshot below is built either way.
            try {
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val keys: Iterable<String>? = extras.keySet()
                        if (keys != null) {
                            for (key in keys) {
                                if (WifiManager.EXTRA_NETWORK_INFO == key) {
                                    intent.getParcelableExtra<Parcelable>(key)!!
                                    continue
                                }
                                if (WifiManager.EXTRA_NEW_RSSI == key) {
                                    intent.getIntExtra(key, 0)
                                    continue
                                }
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                Logger2.error("NetworkMonitorImpl.handleWifiChange", th.message)
            }
            val wifiHistory = v.connectivityHistory
            // Caps growth: at 51 entries the list is cut back to the single entry returned by
            // elementFromEnd(wifiHistory, 1), and the new snapshot then makes 2.
            if (wifiHistory.size > 50) {
                val q = TextUtils2.elementFromEnd(wifiHistory, 1) as WifiSnapshot
                wifiHistory.clear()
                wifiHistory.add(q)
                Logger2.log("NetworkMonitorImpl.handleWifiChange", "wifiHistory clear done ! ")
            }
            val wifiSsid: String = try {
                // A null context fails this cast and, like any other failure here, yields
                // "unknown".
                val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo!!
                wifiInfo.ssid
            } catch (th2: Throwable) {
                Logger2.log("NetworkMonitorImpl.getWifiSsid", th2.message)
                "unknown"
            }
            Logger2.log("NetworkMonitorImpl.getWifiSsid", "rtn=$wifiSsid")
            val wifiSignalLevel = WifiSignalUtils.getWifiSignalLevel(context)
            // Uses the same fallback pattern as the SSID: any failure gives an RSSI of 0.
            val rssi = try {
                val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo!!
                wifiInfo.rssi
            } catch (th3: Throwable) {
                Logger2.log("NetworkMonitorImpl.getWifiSignalStrengths", th3.message)
                0
            }
            Logger2.log("NetworkMonitorImpl.getWifiSignalStrengths", "return $rssi")
            // Stamped with the current wall-clock time in milliseconds, then appended and passed
            // to the history's signal handler.
            val wifiSnapshot = WifiSnapshot(wifiSsid, wifiSignalLevel, rssi, System.currentTimeMillis())
            wifiHistory.add(wifiSnapshot)
            Logger2.log("NetworkMonitorImpl.handleWifiChange", wifiSnapshot.toString() + " wifiHistory size : " + wifiHistory.size)
            v.handleSignalLevelChange(wifiSnapshot)
        }
    }

    companion object {
        @JvmStatic
        val instance: NetworkMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }

        @JvmStatic
        fun isNetworkReachable(): Boolean {
            var reachability = NetworkReachability.NotReachable
            var detail: String? = null
            try {
                val cm = BaseApplication.instance
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = cm.activeNetworkInfo
                if (info == null) {
                    detail = "ani is null"
                } else {
                    detail = "activeNetworkInfo : $info"
                    if (info.isConnected) {

                        reachability = when (info.type) {
                            ConnectivityManager.TYPE_MOBILE -> NetworkReachability.ReachableViaWWAN
                            ConnectivityManager.TYPE_WIFI -> NetworkReachability.ReachableViaWifi
                            else -> NetworkReachability.ReachableOtherWay
                        }
                    }
                }
            } catch (th: Throwable) {
                detail = th.message
            }
            Logger2.log("NetworkMonitorImpl.getNetworkStatus", "return $reachability ; msg=$detail")
            return reachability != NetworkReachability.NotReachable
        }
    }
}
