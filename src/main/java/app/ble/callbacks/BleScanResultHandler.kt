/*
 * On a successful BLE result, starts device discovery with RealMacAddressReader as the callback;
 * on failure, logs the error message.
 */
package app.ble.callbacks

import ble.BleDeviceHelper
import ble.BleErrorData
import app.logging2.Logger2
object BleScanResultHandler : Function1<BleErrorData, Unit> {
    override fun invoke(data: BleErrorData) {
        if (data.success) {
            BleDeviceHelper.startDiscovery(callback = RealMacAddressReader)
        } else {
            Logger2.logError("error = " + data.errorMessage)
        }
    }
}
