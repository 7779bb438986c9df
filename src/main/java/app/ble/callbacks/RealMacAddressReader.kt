/*
 * Logs the manufacturer-specific data stored under ID 1494 in a scan result as colon-joined hex
 * bytes, or an empty string when there is no record or fewer than 6 bytes.
 */
package app.ble.callbacks

import android.bluetooth.le.ScanResult
import app.logging2.Logger2
object RealMacAddressReader : Function1<ScanResult, Unit> {
    override fun invoke(result: ScanResult) {
        val scanRecord = result.scanRecord
        var s = ""
        if (scanRecord != null) {
            val manufacturerSpecificData = scanRecord.getManufacturerSpecificData(1494)
            // Longer arrays are joined whole, so 7 bytes give 7 hex pairs.
            if (manufacturerSpecificData != null && manufacturerSpecificData.size >= 6) {
                s = manufacturerSpecificData.toList().joinToString(":", transform = HexByteFormatter)
            }
        }
        Logger2.logError("BLEManager", "getBleRealMacAddress result = $s")
    }
}
