package extensions

import android.bluetooth.le.ScanResult
import app.ble.callbacks.HexByteFormatter

/**
 * The earphone's real MAC address, which it advertises as manufacturer data of company id 1494:
 * the bytes as two hex digits each joined by ":", e.g. "A1:B2:C3:D4:E5:F6"; "" when the
 * advertisement has no such data or fewer than 6 bytes (RealMacAddressReader logs the same value).
 */
fun getBleRealMacAddress(result: ScanResult): String {
    val data = result.scanRecord?.getManufacturerSpecificData(1494)
    if (data == null || data.size < 6) {
        return ""
    }
    return data.toList().joinToString(":", transform = HexByteFormatter)
}
