/*
 * Observes connection data for a MainActivity, and the type set at construction decides how each
 * value is read. Type 1 expects a ConnectStatus and other types a Boolean; a value of another type
 * fails the cast. Type 0 restarts discovery after permissions are granted, type 1 dismisses the
 * connect alert, and the rest open the TT dialog.
 */
package app.launch

import ai.braw.aiphone.ui.MainActivity
import app.dialog.DialogHelper
import ble.BleDeviceHelper
import ble.ConnectStatus
import ble.ConnectionState

class ConnectionStateObserver(private val activity: MainActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> invokeBoolean(it as Boolean)
            1 -> {
                val connectStatus = (it as ConnectStatus).connectStatus
                if (connectStatus == ConnectionState.CONNECTED) {
                    val dialog = activity.connectAlertDialog
                    if (dialog?.isShowing == true) {
                        activity.connectAlertDialog?.dismiss()
                    }
                }
            }
            else -> invokeBoolean(it as Boolean)
        }
    }

    private fun invokeBoolean(it: Boolean) {
        when (type) {
            0 -> {
                if (it) {
                    // A null status matches neither DEFAULT nor DISCONNECTED. Discovery is only
                    // requested once the status is known, and only if the adapter exists and is
                    // enabled.
                    val connectStatus = BleDeviceHelper.connectionStatusData.value?.connectStatus
                    if ((connectStatus == ConnectionState.DEFAULT ||
                                connectStatus == ConnectionState.DISCONNECTED) &&
                        ble.BleManager.bluetoothAdapter?.isEnabled == true
                    ) {
                        BleDeviceHelper.requestPermissionsThen(activity, ResetConnectionAction)
                    }
                }
            }
            else -> {
                if (it) {
                    DialogHelper.showTTDialogDefault(activity, false, null)
                }
            }
        }
    }
}
