/*
 * Tracks connectivity and signal-level changes and tells registered listeners when they differ
 * from the previous value. handleConnectivityChange reads a connectivity broadcast's extras for
 * logging, takes the NetworkInfo from the "networkInfo" extra or else from ConnectivityManager,
 * turns it into a NetworkSnapshot, and notifies connectivityListeners when the snapshot's identity
 * fields change. handleSignalLevelChange keeps separate Wi-Fi and phone records and notifies
 * signalLevelListeners on the first value or on a level change. Each history list is cut back to
 * its latest entry once it passes 100 items. Only the listener lists are locked, and only while
 * they are iterated.
 */
package app.network2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Parcelable
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import app.collection.elementFromEnd
import app.logging2.Logger2
class NetworkMonitorImpl {
    val signalLevelListeners = ArrayList<() -> Unit>()
    val connectivityListeners = ArrayList<NetworkStateCallback>()
    val connectivityHistory = ArrayList<Any?>()
    @JvmField val signalHistory = ArrayList<PhoneSignalSnapshot>()
    val networkSnapshotHistory = ArrayList<NetworkSnapshot>()
    
    /**
     * Last-seen signal records per source; the final element is the baseline each new value is
     * compared against.
     */
    val wifiSignalLevelChangeRecords = ArrayList<WifiSnapshot>()
    val phoneSignalLevelChangeRecords = ArrayList<PhoneSignalSnapshot>()
    
    fun handleConnectivityChange(context: Context?, intent: Intent?, callFrom: String) {
        val logTag = "NetworkMonitorImpl" + ".handleConnectivityChange" + ".callFrom=$callFrom"
        var logText = "\n"
        var networkInfo: NetworkInfo? = null
        if(intent != null){
            try {
                // A null extras bundle yields no keys, so only the fallback below supplies network
                // state; one try wraps the whole loop, so a failing key stops the remaining keys.
                val keys = intent.extras?.keySet()
                keys?.forEach { key ->
                    if("networkInfo" == key){
                        // intent.getParcelableExtra(key) 是NetworkInfo
                        with(intent.getParcelableExtra<Parcelable>(key)!! as NetworkInfo) {
                            // Only the "networkInfo" extra feeds the snapshot; every other key is
                            // read purely for the log text.
                            networkInfo = this
                            logText += "\n(key : $key value : $this)"
                        }
                    } else if("networkType" == key){
                        val value = intent.getIntExtra(key, 0)
                        logText += "\n(key : $key value : $value)"
                    } else if("isFailover" == key){
                        val value = intent.getBooleanExtra(key, false)
                        logText += "\n(key : $key value : $value)"
                    } else if("otherNetwork" == key){
                        // intent.getParcelableExtra(key) 是NetworkInfo
                        with(intent.getParcelableExtra<Parcelable>(key)!! as NetworkInfo) {
                            logText += "\n(key : $key value : $this)"
                        }
                    } else if("noConnectivity" == key){
                        val value = intent.getBooleanExtra(key, false)
                        logText += "\n(key : $key value : $value)"
                    } else if("reason" == key){
                        val value = intent.getStringExtra(key)!!
                        logText += "\n(key : $key value : $value)"
                    } else if("extraInfo" == key){
                        val value = intent.getStringExtra(key)!!
                        logText += "\n(key : $key value : $value)"
                    } else if("inetCondition" == key){
                        val value = intent.getIntExtra(key, 0)
                        logText += "\n(key : $key value : $value)"
                    } else {
                        logText += "\n(key : $key)"
                    }
                }
            } catch (t:Throwable){
                logText += "\n(error:${t.message})"
            }
        }
        // With no usable extra (null intent, missing key or a failed read), the currently active
        // network is queried instead and may itself be null.
        if(networkInfo == null){
            try {
                val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                networkInfo = cm.activeNetworkInfo
            } catch (t:Throwable){
                logText += "\n(error when call cm?.activeNetworkInfo:${t.message})"
            }
        }
        // clear cache
        if(networkSnapshotHistory.size > 100){
            val last = networkSnapshotHistory.elementFromEnd(1)
            networkSnapshotHistory.clear()
            networkSnapshotHistory.add(last)
        }

        val newValue = networkInfo?.let { nf:NetworkInfo ->
            val type = nf.type
            val typeName = nf.typeName
            val subType = nf.subtype
            val extra = nf.extraInfo
            val connected = nf.isConnected
            val signalStrength:Int =
                if(nf.isConnected){
                    when {
                        nf.type == ConnectivityManager.TYPE_WIFI -> {
                            // For Wi-Fi the stored strength is a 0–4 level from WifiSignalUtils,
                            // not a dBm value.
                            WifiSignalUtils.getWifiSignalLevel(context)
                        }
                        nf.type == ConnectivityManager.TYPE_MOBILE -> {
                            // 移动网络信号强度仅记录日志，快照中记为-1
                            getPhoneSignalStrength(context)
                            -1
                        }
                        else -> -1
                    }
                } else {
                    -1
                }
            NetworkSnapshot(type, typeName, subType, extra, connected, signalStrength, nf)
        }?:NetworkSnapshot(-1, "", -1,"", false,-1, null)
        logText += "\n(ns:$newValue)"
        networkSnapshotHistory.add(newValue)
        // The newest snapshot is compared with the entry elementFromEnd(2) gives; with a single
        // entry there is no predecessor and listeners are always notified.
        val nowNetworkSnapshot = networkSnapshotHistory.elementFromEnd(1)
        val beforeNetworkSnapshot = if(networkSnapshotHistory.size >= 2) networkSnapshotHistory.elementFromEnd(2) else null
        // signalStrength and the NetworkInfo object are left out of the comparison, so a Wi-Fi
        // level moving from 3 to 4 on the same connection triggers no callback, while connected
        // going from true to false does.
        if(beforeNetworkSnapshot == null ||
            (beforeNetworkSnapshot.type != nowNetworkSnapshot.type ||
                    beforeNetworkSnapshot.typeName != nowNetworkSnapshot.typeName ||
                    beforeNetworkSnapshot.subType != nowNetworkSnapshot.subType ||
                    beforeNetworkSnapshot.extraInfo != nowNetworkSnapshot.extraInfo ||
                    beforeNetworkSnapshot.connected != nowNetworkSnapshot.connected)){
            synchronized(connectivityListeners){
                logText += "\n(notify listeners x${connectivityListeners.size}"
                connectivityListeners.forEach {
                    // Each listener has its own try, so one throwing listener is logged and the
                    // rest are still called.
                    try {
                        it.onNetworkChanged(nowNetworkSnapshot)
                    } catch (t:Throwable){
                        logText += "\nnotify listener error : ${t.message}"
                    }
                }
            }
        }
        logText += "\nnow networkSnapshotHistory size =${networkSnapshotHistory.size}"
        // Calls tagged "connectivityChangeCheckTask" still update history and notify, but write no
        // log.
        if("connectivityChangeCheckTask" != callFrom){
            Logger2.g(logTag, logText)
        }
    }

    /**
     * Reads dBm from the first entry of allCellInfo for GSM, CDMA, LTE or WCDMA cells; a null list
     * or any other cell type gives -1. An empty list makes get(0) throw, which is caught, logged
     * and also returns -1.
     */
    private fun getPhoneSignalStrength(context: Context?): Int {
        val dbm = try {
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val cellInfo: CellInfo? = tm.allCellInfo?.get(0)
            when (cellInfo) {
                is CellInfoGsm -> cellInfo.cellSignalStrength.dbm
                is CellInfoCdma -> cellInfo.cellSignalStrength.dbm
                is CellInfoLte -> cellInfo.cellSignalStrength.dbm
                is CellInfoWcdma -> cellInfo.cellSignalStrength.dbm
                else -> -1
            }
        } catch (t:Throwable){
            Logger2.g("NetworkMonitorImpl.getPhoneSignalStrength", t.message)
            -1
        }
        Logger2.g("NetworkMonitorImpl.getPhoneSignalStrength", "return $dbm")
        return dbm
    }

    /**
     * Arguments other than WifiSnapshot or PhoneSignalSnapshot fall to the empty branch and change
     * nothing.
     */
    fun handleSignalLevelChange(newValue: Any?) {
        var notify = false
        var type:SignalChangeType? = null
        // Both levels start at 0, so a first reading is logged with oldSignalLevel 0.
        var newSignalLevel = 0
        var oldSignalLevel = 0
        try{
            when (newValue) {
                is WifiSnapshot -> {
                    // Example for Wi-Fi levels 3, 3, 4: the first 3 is stored and notifies; the
                    // second 3 replaces it silently; 4 differs from 3, is appended and notifies
                    // with old 3 and new 4.
                    if(wifiSignalLevelChangeRecords.isEmpty()){ // 原值即初始值，需先填充原值，以便于后面用来判断是否有变化。
                        type = SignalChangeType.WifiSignalLevelChange
                        notify = true
                        newSignalLevel = newValue.signalLevel
                        wifiSignalLevelChangeRecords.add(newValue)
                    } else {
                        val maxCacheLength = 100
                        // Runs before the comparison, so the trimmed list still holds the baseline
                        // the new value is compared against.
                        if(wifiSignalLevelChangeRecords.size > maxCacheLength){
                            val lastLevel = wifiSignalLevelChangeRecords[wifiSignalLevelChangeRecords.size -1]
                            wifiSignalLevelChangeRecords.clear()
                            wifiSignalLevelChangeRecords.add(lastLevel)
                            Logger2.g("NetworkMonitorImpl" + ".handleSignalLevelChange",
                                "wifiSignalLevelChangeRecord clear done ! ")
                        }
                        val beforeWifiSignalLevel = wifiSignalLevelChangeRecords[wifiSignalLevelChangeRecords.size -1]
                        if (beforeWifiSignalLevel.signalLevel != newValue.signalLevel){
                            type = SignalChangeType.WifiSignalLevelChange
                            notify = true
                            oldSignalLevel = beforeWifiSignalLevel.signalLevel
                            newSignalLevel = newValue.signalLevel
                            wifiSignalLevelChangeRecords.add(newValue)
                        } else {
                            // 如果信号强度等级相等，替换掉原值。
                            wifiSignalLevelChangeRecords[wifiSignalLevelChangeRecords.size -1] = newValue
                        }
                    }
                }
                is PhoneSignalSnapshot -> {
                    // 原值即初始值，需先填充原值，以便于后面用来判断是否有变化。
                    if(phoneSignalLevelChangeRecords.isEmpty()){
                        type = SignalChangeType.PhoneSignalLevelChange
                        notify = true
                        newSignalLevel = newValue.signalLevel
                        phoneSignalLevelChangeRecords.add(newValue)
                    } else {
                        val maxCacheLength = 100
                        if(phoneSignalLevelChangeRecords.size > maxCacheLength){
                            val lastLevel = phoneSignalLevelChangeRecords[phoneSignalLevelChangeRecords.size -1]
                            phoneSignalLevelChangeRecords.clear()
                            phoneSignalLevelChangeRecords.add(lastLevel)
                            Logger2.g("NetworkMonitorImpl" + ".handleSignalLevelChange",
                                "phoneSignalLevelChangeRecord clear done ! ")
                        }
                        // Same rule as the Wi-Fi branch: the record grows only when the level
                        // differs from the last stored one.
                        val beforePhoneSignalLevel = phoneSignalLevelChangeRecords[phoneSignalLevelChangeRecords.size -1]
                        if (beforePhoneSignalLevel.signalLevel != newValue.signalLevel) {
                            type = SignalChangeType.PhoneSignalLevelChange
                            notify = true
                            oldSignalLevel = beforePhoneSignalLevel.signalLevel
                            newSignalLevel = newValue.signalLevel
                            phoneSignalLevelChangeRecords.add(newValue)
                        } else {
                            // 如果信号强度等级相等，替换掉原值。
                            phoneSignalLevelChangeRecords[phoneSignalLevelChangeRecords.size -1] = newValue
                        }
                    }
                }
                else -> {}
            }
        } catch (t:Throwable){
            Logger2.g("NetworkMonitorImpl.handleSignalLevelChange", t.message.toString())
        }
        // type is set wherever notify is, so both flags hold together after any recorded change.
        if (notify && type != null) {
            //  通知listeners
            try {
                // The try encloses the whole loop, so an exception from one listener skips every
                // listener after it for this change.
                synchronized(signalLevelListeners){
                    Logger2.g("NetworkMonitorImpl.handleSignalLevelChange",
                        "notify listeners x${signalLevelListeners.size} , " +
                                "type:$type newSignalLevel:$newSignalLevel oldSignalLevel:$oldSignalLevel")
                    signalLevelListeners.forEach {
                        // Listeners get no arguments; type and levels appear only in the log line
                        // above.
                        it()
                    }
                }
            } catch (t:Throwable){
                Logger2.g("NetworkMonitorImpl.handleSignalLevelChange", t.message.toString())
            }
        }
    }
}
