package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Connectivity and Wi-Fi broadcasts for [monitor], which handles them in handleActions (kind 1 of
 * the shrinker-merged app.bluetooth.DispatchReceiver, moved here).
 */
class ConnectivityChangeReceiver(val monitor: NetworkMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        monitor.handleActions(context, intent)
    }
}
