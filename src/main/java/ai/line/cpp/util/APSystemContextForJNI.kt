/*
 * Exposes static getters for network, locale, time, Wi-Fi and file-system information. For most
 * getters, whether nativeCallback is set decides between a real value and a fixed default such as
 * 0, "" or null. The file helpers, getDocumentHomeFolder and getMultiAppType behave the same
 * whether or not it is set. createTempFile and getDocumentHomeFolder need CppClientForJNI.context
 * to be set first.
 */
package ai.line.cpp.util

import ai.braw.common.base.app.BaseApplication
import ai.line.cpp.tp.CppClientForJNI
import android.content.Context
import android.net.wifi.WifiManager
import app.util.getNetworkType
import app.util.getUserLocation
import app.util.getLocalIp
import app.logging2.Logger2
import app.asynctask.SystemCallback
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object APSystemContextForJNI {
    /**
     * Only ever compared with null. None of its methods are called in this object.
     */
    private var nativeCallback: SystemCallback? = null

    @JvmStatic
    fun setNativeCallback(nativeCallback: SystemCallback?) {
        APSystemContextForJNI.nativeCallback = nativeCallback
    }

    @JvmStatic
    fun getNetworkType(): Int {
        // Maps the app's network-type string to a code: "WIFI" gives 16, "MOBILE" gives 41, and
        // anything else, or an unset callback, gives 0.
        return when {
            nativeCallback == null -> 0
            BaseApplication.instance.getNetworkType() == "WIFI" -> 16
            BaseApplication.instance.getNetworkType() == "MOBILE" -> 41
            else -> 0

        }
    }

    @JvmStatic
    fun getSessionID(): String {
        return if (nativeCallback != null) {

            ""
        } else ""

    }

    @JvmStatic
    fun getNetworkFlag(): Int {
        return if (nativeCallback != null) {

            0
        } else 0
    }

    @JvmStatic
    fun getMacAddress(): String {
        return if (nativeCallback != null) {

            ""

        } else ""
    }

    @JvmStatic
    fun getCarrierInfo(): CarrierInfoEntity? {
        return if (nativeCallback != null) {
            val carrier: CarrierInfoEntity? = null



            carrier

        } else null
    }

    @JvmStatic
    fun getISOCode(): String {
        return if (nativeCallback != null) {
            val iso = getUserLocation()
            Logger2.v("getISOCode==>$iso")
            return iso

        } else ""
    }

    @JvmStatic
    fun getLocalIpAddress(): String {
        return if (nativeCallback != null) {
            val ip = BaseApplication.instance.getLocalIp()
            Logger2.v("getLocalIpAddress==>$ip")
            ip

        } else ""
    }

    /**
     * Both branches delete the same way. A missing file gives false, and a null path makes the
     * File constructor throw NullPointerException.
     */
    @JvmStatic
    fun deleteTempFile(filePath: String?): Boolean {
        return if (nativeCallback != null) {
            File(filePath).delete()
        } else File(filePath).delete()
    }

    @JvmStatic
    fun createTempFile(): String {
        if (nativeCallback != null) {
            try {
                // If context is null, the !! throws NullPointerException, which the IOException
                // catch does not handle.
                val cacheDir = CppClientForJNI.context!!.cacheDir
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                val dateTime = simpleDateFormat.format(Date())
                // File.createTempFile puts random digits between the time-stamp prefix and ".tmp".
                // Two calls within the same second therefore still get different files in the
                // cache directory.
                return File.createTempFile(dateTime, ".tmp", cacheDir).absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached when there is no callback or after an IOException, so callers get an empty path
        // instead of an exception.
        return ""
    }

    @JvmStatic
    fun createFolder(folderPath: String?): Boolean {
        return if (nativeCallback != null) {
            val file = File(folderPath)
            // mkdir returns false when the folder already exists, so the isDirectory check makes
            // an existing folder count as success. Missing parent folders are not created, so in
            // that case the result is false.
            file.mkdir() || file.isDirectory
        } else {
            val file = File(folderPath)
            file.mkdir() || file.isDirectory
        }
    }

    @JvmStatic
    fun isFileExist(filePath: String?): Boolean {
        // A null path gives false in either branch instead of throwing.
        return if (nativeCallback != null) {
            if (filePath != null) {
                val file = File(filePath)
                file.exists()
            } else {
                false
            }
        } else {
            if (filePath == null) {
                false
            } else {
                val file = File(filePath)
                file.exists()
            }
        }
    }

    @JvmStatic
    fun getDocumentHomeFolder(): String {
        return if (nativeCallback != null) {
            // getDir creates the private "config" directory on first use. If context is unset, the
            // !! throws.
            CppClientForJNI.context!!.getDir("config", Context.MODE_PRIVATE)
                .absolutePath
        } else {
            CppClientForJNI.context!!.getDir("config", Context.MODE_PRIVATE)
                .absolutePath
        }
    }

    @JvmStatic
    fun getLocalDate(): String {
        return if (nativeCallback != null) {
            // Uses the device's short date format, so the text depends on the locale and the
            // user's settings.
            val currentDate = android.text.format.DateFormat.getDateFormat(BaseApplication.instance).format(Date())
            Logger2.v("getLocalDate==>$currentDate")
            currentDate

        } else ""
    }

    @JvmStatic
    fun getLocalDateTime(): String {
        return if (nativeCallback != null) {

            val date = Date()
            val df: DateFormat = android.text.format.DateFormat.getDateFormat(BaseApplication.instance)
            val tf: DateFormat = android.text.format.DateFormat.getTimeFormat(BaseApplication.instance)
            val localDate: String = df.format(date)
            val localTime: String = tf.format(date)
            // Date and time are each formatted with the user's preferences and joined by one
            // space.
            val currentDateTime = "$localDate $localTime"
            Logger2.v("getLocalDateTime==>$currentDateTime")
            currentDateTime

        } else ""
    }

    @JvmStatic
    fun getGMTDateTime(): String {
        if (nativeCallback != null) {
            // Uses a fixed pattern in GMT, unlike the locale-formatted getters above.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val gmtDateTime = simpleDateFormat.format(Date())
            Logger2.v("getGMTDateTime==>$gmtDateTime")
            return gmtDateTime
        }
        return ""
    }

    @JvmStatic
    fun getTimeIntervalFromReference(): Long {
        val value: Long
        if (nativeCallback != null) {
            val cal = Calendar.getInstance(Locale.getDefault())
            // Gives whole hours, truncated. UTC+1 without DST gives 3600000 / 3600000 = 1, and
            // UTC+5:30 gives 19800000 / 3600000 = 5. DST_OFFSET is added, so +1 with one hour
            // of DST gives 2.
            value = (cal[Calendar.ZONE_OFFSET] +
                    cal[Calendar.DST_OFFSET]) / (60 * 60 * 1000).toLong()
        } else {
            // With no callback the result is 0. Negative offsets also truncate toward zero:
            // UTC-3:30 gives -12600000 / 3600000 = -3.
            value = 0
        }

        return value
    }

    @JvmStatic
    fun getTimeZone(): String {
        return if (nativeCallback != null) {

            // Returns the ID of the default time zone. This inner return exits the function
            // directly.
            return TimeZone.getDefault().id

        } else ""
    }

    @JvmStatic
    fun getISOLanguageCode(): String {
        return if (nativeCallback != null) {
            val lang: String
            // Gives the language code only, without a country, for example "en" for an English
            // locale.
            lang = Locale.getDefault().getLanguage()
            Logger2.v("getISOLanguageCode==>$lang")
            lang
        } else ""
    }

    @JvmStatic
    fun getSubAppId(): String {
        return if (nativeCallback != null) {

            ""
        } else ""
    }

    @JvmStatic
    fun getWifiBssid(): String {
        return if (nativeCallback != null) {

            var bssid: String? = null
            val wifiMgr = BaseApplication.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Any exception thrown while reading the connection info is swallowed. That case, like
            // a null BSSID, gives an empty string.
            try {
                if (wifiMgr.connectionInfo != null) {
                    bssid = wifiMgr.connectionInfo.bssid
                }
            } catch (ex: Exception) {
            }
            bssid ?: ""

        } else ""

    }

    @JvmStatic
    fun getAppShortName(): String {
        return if (nativeCallback != null) {

            ""

        } else ""
    }

    @JvmStatic
    fun getMultiAppType(): Int {
        val appType: Int
        // This fixed value is returned even when nativeCallback is unset.
        appType = 1018
        return appType
    }

}
