/*
 * Provides device, network and package helpers built on Context and the application instance.
 * getAppKey derives a key from the Android ID, which getAndroidId reads from the preference store
 * or fetches once and saves. The key is then cached in the top-level cachedAppKey. getLocalIp
 * prefers the user's stored IP; otherwise it chooses by the result of getNetworkType, taking the
 * Wi-Fi address or the first non-loopback IPv4 interface address, with loopback as the fallback.
 * The package helpers share getPackageInfo2, which returns null on failure.
 */
@file:JvmName("DeviceUtils")

package app.util

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import dagger.hilt.EntryPoints
import encoding.ByteEncoder
import app.network3.ApiService
import app.logging2.Logger2
import app.di.AppComponent
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID

/**
 * Holds the derived app key once it is computed; getAppKey returns this value unchanged on later
 * calls.
 */
var cachedAppKey: String? = null

/**
 * Missing files and failed deletes are logged per path, and an exception on one path is logged
 * without stopping the rest.
 */
fun List<String>.deleteFiles() {
    forEach { filePath ->
        try {
            val file = File(filePath)
            if (!file.exists() || !file.delete()) {
                Logger2.log(
                    "Files",
                    "failedToDeleteTheFile: $filePath"
                )
            }
        } catch (e: Exception) {
            Logger2.log(
                "Files",
                "theDeletionOfFilesIsAbnormal: " + e.message
            )
        }
    }
}

fun Context.getAppKey(): String{
    if (cachedAppKey != null) return cachedAppKey!!

    val androidId = getAndroidId()
    // nameUUIDFromBytes is deterministic, so the same Android ID always yields the same 32 hex
    // characters once the dashes are removed.
    val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray())
        .toString()
        .replace("-", "")
    cachedAppKey = "And.$uuid.aimp"
    return cachedAppKey!!
}

fun Context.getAndroidId(): String{
    val dataStore = getDataStore2()
    val androidId = getPreference(dataStore, "AndroidId", "") as String

    // A stored value wins, so the ID stays fixed even if the random fallback below was used once.
    if (androidId.isNotEmpty()) return androidId

    val newAndroidId: String = try {
        @Suppress("HardwareIds")
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        UUID.randomUUID().toString()
    }

    // Saved so that later calls take the early return above.
    dataStore.putPreference("AndroidId", newAndroidId)
    return newAndroidId
}

fun Context.getLocalIp(): String {
    val apk = BaseApplication.instance

    // An IP held by the user object wins over any lookup on the device.
    apk.user.getUserIp()?.let {
        return it
    }

    try {
        return when (getNetworkType()) {
            "WIFI" -> {
                getWifiIpAddress()
            }

            "MOBILE" -> {
                try {
                    val interfaces = NetworkInterface.getNetworkInterfaces()
                    while (interfaces.hasMoreElements()) {
                        val networkInterface = interfaces.nextElement()
                        val addresses = networkInterface.inetAddresses
                        while (addresses.hasMoreElements()) {
                            val address = addresses.nextElement()
                            // Returns from the whole function with the first non-loopback IPv4
                            // address found across all interfaces; IPv6 addresses are skipped.
                            if (!address.isLoopbackAddress) {
                                if (address is Inet4Address) {
                                    return address.hostAddress ?: "127.0.0.1"
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // interface lookup failed; fall back to loopback below
                }
                "127.0.0.1"
            }

            else -> {
                "127.0.0.1"
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return "127.0.0.1"
    }
}

fun Context.getNetCommon(): ApiService {
    // Uses the receiver if it is the application, otherwise the global instance, so any Context
    // can reach the Hilt entry point.
    val hostApp = (this as? BaseApplication) ?: BaseApplication.instance
    val netCommonPoint: AppComponent = EntryPoints.get(hostApp, AppComponent::class.java)
    return netCommonPoint.getCommonService()
}

fun getUserLocation() =	BaseApplication.instance.user.getUserLoc()

fun getCountryCode(): String {
    var result = Locale.getDefault().country.uppercase(Locale.ROOT)

    // Some locales have no country and give an empty string; Locale.US then supplies US.
    if (result.isEmpty()) {
        result = Locale.US.country.uppercase(Locale.ROOT)
    }

    return result
}

fun Context.getNetworkType(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network or no capabilities both report NONE, as does a network with neither Wi-Fi
    // nor cellular transport.
    val network = connectivityManager.activeNetwork ?: return "NONE"
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "NONE"

    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
        else -> "NONE"
    }
}

fun Context.getPackageInfo2(): PackageInfo? {
    return try {
        val pm = packageManager
        pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun BaseApplication.getAppSignature(): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        )
        val signatures = packageInfo.signatures
        // Encodes only the bytes of the first signature.
        ByteEncoder.encode(signatures[0].toByteArray())
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

fun getTrailCallMaxCount(application: BaseApplication?): Int {
    // A null application or a missing AI call config both give 0.
    return if (application == null) 0
    else application.getAppConfig().aiCallConfig?.trailCallMaxCount ?: 0
}

fun ContextWrapper.getVersionCode(): Int {
    val packageInfo = getPackageInfo2()
    // longVersionCode is narrowed to Int, and missing package info gives 0.
    return if (packageInfo != null) packageInfo.longVersionCode.toInt()
    else 0
}

fun Context.getVersionName() = getPackageInfo2()?.versionName.orEmpty()

fun Context.getWifiIpAddress(): String {
    val wifiManager = applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager

    val wifiInfo = wifiManager.connectionInfo
    val ipInt = wifiInfo.ipAddress

    // ipAddress holds the IPv4 octets low byte first, so each shift reads the next octet; for
    // example, 0x0100A8C0 gives 192.168.0.1.
    return String.format(
        Locale.US,
        "%d.%d.%d.%d",
        ipInt and 0xff,
        ipInt shr 8 and 0xff,
        ipInt shr 16 and 0xff,
        ipInt shr 24 and 0xff
    )
}
