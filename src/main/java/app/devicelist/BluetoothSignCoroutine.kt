/*
 * Exchanges a device MAC for Bluetooth rights. The MAC and app key are joined, encoded as UTF-8,
 * then as Base64 without line breaks, sent along with the MAC, and the response data is posted to
 * connectState.
 */
package app.devicelist

import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel
import ai.braw.common.base.app.BaseApplication
import android.util.Base64
import app.util.getAppKey
import java.nio.charset.StandardCharsets

suspend fun AddBluetoothDeviceViewModel.signBluetoothMac(mac: String) {
    val appKey = BaseApplication.getInstance().getAppKey()
    val siginStr = (mac + appKey)
        .toByteArray(StandardCharsets.UTF_8)
        .let { Base64.encodeToString(it, Base64.NO_WRAP) }
    // Suspends until the service answers. If the call throws, the error reaches the caller and
    // connectState is left unchanged.
    val rsp = commonService.exchangeBluetoothRights(
        mapOf(
            "blueMac" to mac,
            "sign" to siginStr
        )
    )
    connectState.value = rsp.data
}
