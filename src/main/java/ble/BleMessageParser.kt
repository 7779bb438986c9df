package ble

import app.logging2.Logger2

/**
 * Reads the earphone's notifications (WriteQueue.onCharacteristicChanged). An answer is framed like
 * the app's own messages (BleDeviceHelper.sendMessage2): "FF", the item count, then the items, the
 * first being the command it answers; each byte is read as two hex digits by ByteHexFormatter.
 * Command 08 (the battery query) carries the case, left and right levels (discoveringData); command
 * 11 carries the earphone's and the case's three-part versions (errorData). A frame of another shape
 * posts formatError to messageErrorData.
 */
object BleMessageParser {
    @JvmStatic
    fun parse(value: ByteArray?) {
        val items = value?.map { ByteHexFormatter(it) as String } ?: return
        if (items.size < 3 || items[0] != "FF" || items[1].toInt(16) != items.size - 2) {
            Logger2.info("BLEDeviceHelper", "ble message format error: ${items.joinToString("")}")
            BleDeviceHelper.messageErrorData.postValue(BleResult(BleDeviceHelper.formatError.first, BleDeviceHelper.formatError.second))
            return
        }
        val data = value.drop(3).map { it.toInt() and 0xFF }
        when {
            items[2] == "08" && data.size >= 3 ->
                BleDeviceHelper.discoveringData.postValue(BleBoxEarphoneElectricityData(data[0], data[1], data[2]))
            items[2] == "11" && data.size >= 6 ->
                BleDeviceHelper.errorData.postValue(BleBoxAndEarphoneVersion(VersionData(data[0], data[1], data[2]), VersionData(data[3], data[4], data[5])))
            else -> Logger2.info("BLEDeviceHelper", "ble message ${items.joinToString("")}")
        }
    }
}
