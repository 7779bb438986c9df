package ai.braw.common.jucore.connect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent


import app.network2.NetworkMonitor

class AiPNetWorkChangeReceiver : BroadcastReceiver() {

    /**
     * Every received intent is passed on to handleActions unchanged, with no action filtering in
     * this receiver.
     */
    override fun onReceive(ct: Context, intent: Intent) {
        // Reading the field makes sure the monitor class is initialized first
        NetworkMonitor.instance
        NetworkMonitor.instance.handleActions(ct, intent)
    }
}
