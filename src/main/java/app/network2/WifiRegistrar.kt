/*
 * Registers the monitor's Wi-Fi broadcast receiver and a telephony signal-strength listener on the
 * main thread, then runs the monitor's check task.
 */
package app.network2

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.logging2.Logger2
class WifiRegistrar(val owner: NetworkMonitor) : Runnable {
    override fun run() {
        // Off the main thread, it re-posts itself to the owner's main-looper handler and returns,
        // so the work below only runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            owner.handler.post(this)
            return
        }

        Logger2.log("bgn")

        val filter = IntentFilter().apply {
            addAction(WifiManager.RSSI_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        BaseApplication.instance.applicationContext.registerReceiver(owner.connectivityReceiver, filter)

        // The phone listener is created only when the owner has none and is kept on the owner.
        if (owner.phoneListener == null) {
            owner.phoneListener = PhoneStateMonitor(owner)
        }

        val tm = BaseApplication.instance.applicationContext
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        tm.listen(owner.phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)

        // Runs synchronously, after both registrations.
        owner.changeReceiver.run()

        Logger2.log("end")
    }
}
