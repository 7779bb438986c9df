package app.devicelist

import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel
import ai.braw.common.base.app.BaseApplication
import app.encoding.Coroutines
import app.util.DeviceUtils
import java.nio.charset.StandardCharsets

suspend fun AddBluetoothDeviceViewModel.signBluetoothMac(mac: String) {
    val appKey = DeviceUtils.getAppKey(BaseApplication.getInstance())
    val siginStr = (mac + appKey)
        .toByteArray(StandardCharsets.UTF_8)
        .let(Coroutines::encodeBase64)
    val rsp = commonService.exchangeBluetoothRights(
        mapOf(
            "blueMac" to mac,
            "sign" to siginStr
        )
    )
    connectState.value = rsp.data
}
