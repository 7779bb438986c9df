/*
 * Starts Bluetooth discovery only when the permission request reports success.
 */
package app.launch

import ble.BleDeviceHelper
import ble.BleErrorData

val ResetConnectionAction = { result: BleErrorData ->
    if (result.success) {
        BleDeviceHelper.startDiscovery()
    }
}
