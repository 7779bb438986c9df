/*
 * Adapts two callback behaviours to one untyped function. With type 0 the value is a scan result,
 * which is passed to BleDeviceHelper.connectBleDevice when flag is set, or else to the callback
 * held in target. Any other type reads the value as a switch outcome: success stores flag as the
 * message-preview preference, and failure posts an error toast through the activity held in
 * target.
 */
package ble

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.ui.notification.NotificationSetActivity
import android.bluetooth.le.ScanResult
import app.util.getPreferences
import app.util.putBoolean

class BleCallbackHandler(
    private val type: Int,
    private val target: Any?,
    private val flag: Boolean) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                val result = value as ScanResult
                if (flag) {
                    BleDeviceHelper.connectBleDevice(result)
                } else {
                    val callback = target as ((ScanResult) -> Unit)?
                    callback?.invoke(result)
                }
            }

            else -> {
                if (value as Boolean) {
                    putBoolean(getPreferences(BaseApplication.instance), "show_msg_preview", flag)
                } else {
                    (target as NotificationSetActivity).viewModel.toastText.postValue("error switch")
                }
            }
        }
        // Every branch falls through to here, so callers always receive Unit.
        return Unit
    }
}
