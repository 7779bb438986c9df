/*
 * Converts the connected Wi-Fi network's RSSI into one of 5 levels, 0 to 4, via
 * WifiManager.calculateSignalLevel. Any failure, such as a null context, service or connection
 * info, is logged and yields level 0.
 */
package app.network2

import android.content.Context
import android.net.wifi.WifiManager
import app.logging2.Logger2
abstract class WifiSignalUtils {
    companion object {
        fun getWifiSignalLevel(context: Context?):Int {
            return try{
                val strengthLevels = 5
                val signalStrength = WifiManager.calculateSignalLevel(
                    (context?.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo!!.rssi,
                    strengthLevels
                )
                return signalStrength
            } catch (t:Throwable){
                Logger2.g("NetworkMonitorImpl.getWifiSignalLevel", t.message)
                0
            }
        }
    }
}
