/*
 * Finishes a connection attempt once GATT service discovery reports its result. On success it
 * saves the scanned device's real MAC in the data store and publishes it through pairingData and
 * connectionStatus. When BleManager.pendingConfig is set, it also clears isConnecting, cancels the
 * connect timeout and marks connectionStatusData CONNECTED. On failure with pendingConfig set, it
 * publishes DISCONNECTED with the code and message from BleManager.discoveryFailure.
 */
package ble

import ai.braw.common.base.app.BaseApplication
import android.bluetooth.BluetoothGatt
import extensions.getBleRealMacAddress
import kotlin.jvm.internal.Lambda
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference
internal class GattServiceDiscoveryHandler(private val gatt: BluetoothGatt, kind: Int) : Lambda<Unit>(1), (Boolean) -> Unit {
override fun invoke(success: Boolean) {
if (success) {
val scanResult = BleManager.lastScanResult
// Falls back to an empty string when no scan result was kept.
val s = if (scanResult != null) getBleRealMacAddress(scanResult) else ""
BaseApplication.instance.getDataStore2().putPreference("BLE_MAC_ADDRESS", s)
// The address being paired: the add-device screen's confirm exchanges it with the server.
BleDeviceHelper.pairingData.value = s
BleDeviceHelper.connectionStatus.value = true
if (BleManager.pendingConfig != null) {
gatt.device
Logger2.info("BLEDeviceHelper", "onServiceDiscoverySucceed")
BleManager.isConnecting = false
BleManager.mainHandler.removeCallbacks(BleManager.connectTimeoutRunnable)
BleDeviceHelper.connectionStatusData.value = ConnectStatus(ConnectionState.CONNECTED, null)
}
} else if (BleManager.pendingConfig != null) {
gatt.device
val failure = BleManager.discoveryFailure
val message = failure.second
val code = failure.first
Logger2.info("BLEDeviceHelper", "onServiceDiscoveryFailed")
BleDeviceHelper.connectionStatusData.value = ConnectStatus(ConnectionState.DISCONNECTED, BleResult(code, message))
}
}
}
