/*
 * Calls BleDeviceHelper.sendCommand0F, waits 600 ms, then requests permissions, routing the result
 * to a type-0 EarphoneStateObserver.
 */
package app.devicelist

import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ble.BleDeviceHelper
import kotlinx.coroutines.delay

suspend fun autoConnect(thisx: EarphoneInfoActivity) {
    BleDeviceHelper.sendCommand0F()
    delay(600)
    BleDeviceHelper.requestPermissionsThen(
        thisx, EarphoneStateObserver(
            thisx, 0
        )
    )
}
