/*
 * Extension functions on Api that run a user session: appLogin registers the device through
 * registerDevice when no user id is known, logs in, stores the tokens and then calls
 * refreshUserInfo to pull the profile, assets, phone numbers and storage credentials. State is
 * shared through BaseApplication.instance.user, which each step reads, changes and assigns back,
 * so later steps see earlier writes; the token is also kept in MainThreadHelper.aiToken.
 * loadAppConfig applies a stored config's server URLs to TokenInterceptor before fetching a fresh
 * config. Outcomes are reported through callbacks, analytics events, toasts and logs, and many
 * functions catch their own exceptions.
 */
@file:JvmName("AppSessionKt")

package app.network3

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AiDeviceInfo
import ai.braw.common.model.AppConfig
import ai.braw.common.model.BaseRes
import ai.braw.common.model.CheckAppStatusReq
import ai.braw.common.model.ConfigReq
import ai.braw.common.model.ConfigRes
import ai.braw.common.model.GetAssetsRespInfo
import ai.braw.common.model.GetKReq
import ai.braw.common.model.LoginReq
import ai.braw.common.model.LoginRes
import ai.braw.common.model.LoginType
import ai.braw.common.model.RegReq
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.UserInfo
import ai.braw.common.model.UserInfoReq
import ai.braw.common.model.phoneDetailReq

import android.content.Context
import android.icu.util.Calendar
import android.os.Build
import android.os.LocaleList
import android.os.SystemClock
import android.util.Log

import app.analytics.AdjustTracker
import app.analytics.EventRouter
import app.info.IAiChat
import app.info.IAppModule
import app.network2.NetworkMonitor
import app.s3upload.S3Manager
import app.util.getAndroidId
import app.util.getAppKey
import app.util.getLocalIp
import app.util.getUserLocation
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.configStore
import app.util.readValue
import app.util.showToast
import app.util.writeValue

import helper.MainThreadHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.ServiceLoader
import java.util.TimeZone

/**
 * completed gets false in four cases: no user id with register false, failed registration, a login
 * response without aiToken, or any exception. It gets true only after the token is stored and
 * refreshUserInfo has returned. The app-status check runs after completed on both the success and
 * the server-failure path.
 */
suspend fun Api.appLogin(context: Context, source: String, register: Boolean, completed: (Boolean) -> Unit) {
    try {
        AdjustTracker.instance.trackSimpleEvent("jgzwxs", null)
        var user = BaseApplication.instance.user
        if (user.userId.isEmpty()) {
            //检测状态
            if (!register) {
                completed(false)
                return
            }
            if (!registerDevice(context, source)) {
                completed(false)
                return
            }
            // Re-read because registerDevice assigns a different UserInfo object to
            // BaseApplication.instance.user.
            user = BaseApplication.instance.user
        }

        val userId = user.userId
        val imei = context.getAppKey()
        val userLocation = getUserLocation()
        val server_id = user.edgeServerId.toString()
        val sign = context.getLocalIp()
        // First entry of the locale list in its toString form, for example "en_US".
        val lag = LocaleList.getDefault()[0].toString()
        val tz = TimeZone.getDefault().id

        val config = LoginReq(
            aiUid = userId,
            aiDevice = imei,
            aiCloudId = "1",
            aiDeviceIp = sign,
            aiServerId = server_id,
            aiCountryNumber = userLocation, timeZone = tz, sysLang = lag
        )
        val loginRes = loginContact(config)
        val data = loginRes.data
        if (data?.aiToken != null) {
            // The token goes to both MainThreadHelper and the user; refreshUserInfo later copies
            // MainThreadHelper.aiToken back into the user.
            val aiToken = data.aiToken!!
            MainThreadHelper.aiToken = aiToken
            user.aiToken = aiToken
            user.aiAccToken = data.aiAccToken
            user.aiStartMsgId = data.aiStartMsgId?.toLong()
            // Stores the server time minus device uptime, so adding SystemClock.uptimeMillis()
            // recovers an estimate of server time. For example, a server time of 1,000,000 and an
            // uptime of 40,000 store 960,000. If the server sends no timestamp, the local wall
            // clock is used instead.
            user.aiFixTimestamp = (data.aiTimestamp ?: System.currentTimeMillis()) - SystemClock.uptimeMillis()
            BaseApplication.instance.user = user
            // Every registered IAiChat has its cache cleared on the main thread. This happens
            // before refreshUserInfo calls refreshData() on the first one.
            withContext(Dispatchers.Main) {
                ServiceLoader.load(IAiChat::class.java).run {
                    this.iterator().let {
                        while (it.hasNext()) {
                            it.next().launchSync(null)
                        }
                    }
                }
            }
            // refreshUserInfo swallows its own errors, so completed(true) follows even when the
            // profile fetch fails.
            refreshUserInfo(user, context)
            completed(true)
            EventRouter.instance.trackSimpleEvent("login_res", mapOf("res" to 1))
        } else {
            completed(false)
            // The failure event carries the serialized response, its error code and whether the
            // network was reachable.
            EventRouter.instance.trackSimpleEvent("login_res", mapOf("res" to 0, "errorType" to "server", "errorMsg" to GsonUtils.toJson(loginRes), "errorCode" to loginRes.errorCode, "hasNet" to if (
                NetworkMonitor.isNetworkReachable()) 1 else 0))
            context.showToast("${loginRes.Result}:${loginRes.Reason}")
            Logger2.info("tagApUser", "appLogin failed ${GsonUtils.toJson(loginRes)}")
        }
        val icuZone = android.icu.util.TimeZone.getDefault()
        // Offset at the current instant, so daylight saving is included (unlike rawOffset in
        // registerDevice).
        val offsetMillis = icuZone.getOffset(Calendar.getInstance(icuZone).timeInMillis)
        val gmtOffsetHours = offsetMillis / (1000 * 60 * 60)
        val gmtOffsetMinutes = Math.abs((offsetMillis / (1000 * 60)) % 60)
        // For +5:30, 19,800,000 ms gives hours 5 and minutes 30, so the string is "GMT+5:30". For
        // +8, "GMT+8:00" becomes "GMT+8" through the replace below. For -3:30, integer division
        // gives -3 and abs(-210 % 60) gives 30, so the string is "GMT-3:30".
        val gmtOffset = String.format(Locale.ROOT, "GMT%+d:%02d", gmtOffsetHours, gmtOffsetMinutes)
        checkAppStatus(CheckAppStatusReq(gmtOffset.replace(":00", "")))
    } catch (e: Exception) {
        e.printStackTrace()
        val errorMsg = "${e::class.java.simpleName} ${e.message}"
        // Only Retrofit HttpException carries an HTTP status; every other exception reports 0.
        val errorCode = if (e is HttpException) e.code() else 0
        EventRouter.instance.trackSimpleEvent("login_res", mapOf("res" to 0, "from" to source, "errorType" to "exception", "errorMsg" to errorMsg, "errorCode" to errorCode,
            "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0))
        Logger2.info("tagApUser", "appLogin failed ${e.message}")
        completed(false)
    }
}

/**
 * If a stored USER_INFO already has a user id, it is restored with the default login type and true
 * is returned with no network call. Otherwise device details are gathered, a RegReq is sent and
 * the returned aiUid becomes the user id. mIsUserReging is true during the request and reset to
 * false on each return path.
 */
suspend fun Api.registerDevice(context: Context, source: String): Boolean {
    val onResult: ((Boolean) -> Unit)? = null
    val user = readValue(configStore(context), "USER_INFO", UserInfo())
    if (user.userId.length > 0) {
        user.loginType = LoginType.DEF.value
        BaseApplication.instance.user = user
        BaseApplication.instance.mIsUserReging = false
        return true
    }
    // first() throws if no IAppModule is registered. The result picks between the two flag values
    // below.
    val moduleEnabled = ServiceLoader.load(IAppModule::class.java).first().supportsFeature()
    val zone = TimeZone.getDefault()
    val deviceId = context.getAndroidId()
    val packageName = context.packageName
    val release = Build.VERSION.RELEASE
    val bundleId = context.packageName
    val imei = context.getAppKey()
    val language = Locale.getDefault().language
    val tzId = zone.id
    val model = Build.MODEL
    val timestamp = System.currentTimeMillis().toString()
    // rawOffset excludes daylight saving, and integer division truncates: +5:30 gives "5" and
    // -3:30 gives "-3".
    val tzOffset = (zone.rawOffset / 1000 / 60 / 60).toString()

    // 1 when a tun0 / ppp0 interface is up
    val vpn = run {
        try {
            // Only interfaces that are up, have at least one address and are named tun0 or ppp0
            // count. Any exception yields 0.
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (ni in Collections.list(interfaces)) {
                    if (ni.isUp && ni.interfaceAddresses.size != 0) {
                        if ("tun0" != ni.name && "ppp0" != ni.name) {
                            continue
                        }
                        return@run 1
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        0
    }

    // 1 when the build looks like an emulator
    val fingerprint = Build.FINGERPRINT
    val modelName = Build.MODEL
    val emulatorBuild = fingerprint.startsWith("generic") ||
        modelName.contains("google_sdk") ||
        modelName.contains("Emulator") ||
        modelName.contains("Android SDK built for x86") ||
        Build.MANUFACTURER.contains("Genymotion")
    // A match on either the build strings above or the BRAND/DEVICE/PRODUCT checks gives 1.
    val emulator = if (emulatorBuild ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        "google_sdk" == Build.PRODUCT
    ) 1 else 0

    // 1 when the device looks rooted
    val tags = Build.TAGS
    // Three checks run in order, and the first hit returns 1: a test-keys build tag, an existing
    // file at a listed su path, or output from "which su". Failing to run "which" yields 0.
    val rooted = run {
        if (tags != null && tags.contains("test-keys")) {
            return@run 1
        }
        val suPaths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )
        for (path in suPaths) {
            if (File(path).exists()) {
                return@run 1
            }
        }
        var process: Process? = null
        val found: Boolean
        try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // A non-null first line means "which" printed a path for su.
            found = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Throwable) {
            process?.destroy()
            return@run 0
        }
        process?.destroy()
        if (found) 1 else 0
    }

    val info = AiDeviceInfo(
        packageName, release, bundleId, deviceId, "AI Line", imei, "1", model,
        aiDeviceTime = timestamp,
        aiLang = language,
        aiPlatform = "Android",
        aiRoot = rooted,
        aiSimulator = emulator,
        aiTZone = tzId,
        aiVpnConnect = vpn,
        aiZoneOffset = tzOffset
    )
    // One of two fixed values, chosen by the IAppModule feature check above.
    val flags = if (moduleEnabled) 50331648 else 16777216
    val req = RegReq(
        deviceId, Build.VERSION.RELEASE, flags, 2,
        aiDeviceInfo = info,
        aiCountryNumber = getUserLocation(),
        aiDName = Build.MODEL,
        aiDevice = context.getAppKey(),
        aiDeviceIp = context.getLocalIp()
    )
    Logger2.info("tagApUser", "begin reg from:$source req:${GsonUtils.toJson(req)} ")
    BaseApplication.instance.mIsUserReging = true
    try {
        EventRouter.instance.trackSimpleEvent("begin_device_reg", mapOf("from" to source))
        val res = registerDevice(req)
        // data is untyped: it is read as a Map, and aiUid is cast to String. A value of another
        // type throws ClassCastException, which the catch below turns into false.
        if (res.data != null && (res.data as Map<*, *>)["aiUid"] != null) {
            // user here is the freshly read UserInfo whose id was empty; it becomes the app's
            // current user.
            user.userId = (res.data as Map<*, *>)["aiUid"] as String
            user.registerTimestamp = System.currentTimeMillis()
            Logger2.info("tagApUser", "reg success from:$source ${user.userId} ")
            BaseApplication.instance.user = user
            EventRouter.instance.trackSimpleEvent("welcome_device_reg", mapOf("res" to 1))
            AdjustTracker.instance.trackSimpleEvent("wcc3xp", null)
            onResult?.invoke(true)
            BaseApplication.instance.mIsUserReging = false
            return true
        }
        EventRouter.instance.trackSimpleEvent("welcome_device_reg", mapOf("res" to 0, "from" to source, "errorType" to "server", "errorMsg" to GsonUtils.toJson(res), "errorCode" to res.errorCode,
            "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0))
        Logger2.info("tagApUser", "reg failed from:$source error:${GsonUtils.toJson(res)} ")
        BaseApplication.instance.mIsUserReging = false
        onResult?.invoke(false)
        return false
    } catch (e: Exception) {
        e.printStackTrace()
        val errorMsg = "${e::class.java.simpleName} ${e.message}"
        val errorCode = if (e is HttpException) e.code() else 0
        EventRouter.instance.trackSimpleEvent("welcome_device_reg", mapOf("res" to 0, "from" to source, "errorType" to "exception", "errorMsg" to errorMsg, "errorCode" to errorCode,
            "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0))
        Logger2.info("tagApUser", "reg failed from:$source error:${e.message} ")
        onResult?.invoke(false)
        BaseApplication.instance.mIsUserReging = false
        return false
    }
}

/**
 * The stored config, either the local override or the last fetched one, is applied first so its
 * URLs are in place before getClientConfig runs. The function returns quietly when the response
 * has no data or the JSON does not yield a config.
 */
suspend fun Api.loadAppConfig() {
    val application = BaseApplication.instance
    val store = configStore(application)
    if (readValue(store, "USE_LOCAL_CONFIG", false)) {
        application.setAppConfig(readValue(store, "APP_CONFIG_LOCAL", AppConfig()))
    } else {
        application.setAppConfig(readValue(store, "APP_CONFIG", AppConfig()))
    }
    applyServerUrls(application)
    val res = getClientConfig(ConfigReq())
    if (res.data == null) {
        return
    }
    // data arrives as a JSON string that is parsed into ConfigRes; only its config field is used.
    val data = res.data as String
    var config = try {
        GsonUtils.gson.fromJson(data, ConfigRes::class.java)
    } catch (e: Exception) {
        null
    }?.config
    if (config == null) {
        // retry parsing once after a short pause
        delay(500L)
        val retryData = res.data as String
        config = try {
            GsonUtils.gson.fromJson(retryData, ConfigRes::class.java)
        } catch (e: Exception) {
            null
        }?.config
    }
    if (config == null) {
        return
    }
    // With USE_LOCAL_CONFIG set, the local override stays active in memory, but the fetched config
    // is still written to APP_CONFIG below.
    if (!readValue(store, "USE_LOCAL_CONFIG", false)) {
        application.setAppConfig(config)
    }
    writeValue(store, "APP_CONFIG", config)
    // Applied again so the fetched config's URLs take effect.
    applyServerUrls(application)
}

/**
 * The phone list is fetched only when loadAssets succeeded with a non-empty apPls; its null result
 * on failure skips it.
 */
suspend fun Api.loadAssetsAndPhones(user: UserInfo, context: Context?) {
    val res = loadAssets(null)
    val data = res?.data
    if (data != null) {
        val apPls = data.apPls
        if (apPls != null && apPls.isNotEmpty()) {
            loadPhoneList(user, context)
        }
    }
}

/**
 * Replaces the user's apCrds and apPls with the server lists. Null data or apCrds throws on !!,
 * and the exception is caught: onFinish still runs and null is returned. onFinish is invoked on
 * both paths.
 */
suspend fun Api.loadAssets(onFinish: (() -> Unit)?): BaseRes<GetAssetsRespInfo>? {
    try {
        val res = getAssets()
        val data = res.data
        val user = BaseApplication.instance.user
        user.apCrds.clear()
        user.apCrds.addAll(data!!.apCrds!!)
        user.apPls.clear()
        // When apPls is null the list is left cleared, but creditNum and currentNumberExpired keep
        // their old values.
        if (data.apPls != null) {
            user.creditNum = data.apCreNum
            user.apPls.clear()
            if (data.apPls!!.isNotEmpty()) {
                user.apPls.addAll(data.apPls!!)
                // The subscription id comes from the first entry only.
                BaseApplication.instance.user.subId = user.apPls[0].apSubsId
                val apEdTm = data.apPls!![0].apEdTm!!
                // apEdTm is in seconds: "1700000000" becomes 1,700,000,000,000 ms and is compared
                // with now, and an equal value already counts as expired. A non-numeric value
                // throws and lands in the catch.
                user.currentNumberExpired = apEdTm.toLong() * 1000 <= System.currentTimeMillis()
                writeValue(configStore(BaseApplication.instance), "showMiniTTDialog", false)
            } else {
                user.currentNumberExpired = true
            }
        }
        user.apIsVgc = data.apIsVgc
        BaseApplication.instance.user = user
        onFinish?.invoke()
        return res
    } catch (e: Exception) {
        onFinish?.invoke()
        Logger2.error(e)
        return null
    }
}

suspend fun Api.loadPhoneDetails(user: UserInfo) {
    try {
        // Numbers are looked up one after another; details saved before a failure stay in the
        // user.
        for (nums in user.numberList) {
            val phNum = nums.phNum
            if (phNum != null && phNum.length != 0) {
                loadPhoneDetail(nums.phNum!!, user)
            }
        }
    } catch (e: Exception) {
        // a failed lookup ends the loop silently
    }
}

/**
 * Any existing detail for the same number is removed before the new one is added, so this function
 * leaves one entry per number. The response is returned whether or not it succeeded.
 */
suspend fun Api.loadPhoneDetail(phNum: String, user: UserInfo): BaseRes<*> {
    val res = getPhoneDetail(phoneDetailReq(phNum))
    if (res.data != null && res.isSuccess) {
        user.phoneDetailList.removeIf { it.phNum == phNum }
        user.phoneDetailList.add(res.data!!)
        BaseApplication.instance.user = user
    }
    return res
}

suspend fun Api.loadPhoneList(user: UserInfo, context: Context?) {
    try {
        val data = getPhoneList().data
        // The list is cleared before the null check, so a response without phNums leaves it empty
        // and loads no details.
        user.numberList.clear()
        if (data?.phNums != null) {
            user.numberList.addAll(data.phNums!!)
            loadPhoneDetails(user)
        }
        BaseApplication.instance.user = user
    } catch (e: Exception) {
        // errors are ignored
    }
}

/**
 * The order matters: profile fields, then the user is published on the main thread, then assets
 * and phones, then storage credentials, and finally refreshData on the first IAiChat. A missing
 * aiUid shows a toast (only with a context) and stops. Any exception silently skips the remaining
 * steps.
 */
suspend fun Api.refreshUserInfo(user: UserInfo, context: Context?) {
    try {
        val res = getUserInfo(UserInfoReq())
        val data = res.data
        if (data?.aiUid == null) {
            if (context != null) {
                context.showToast("${res.Result}:${res.Reason}")
            }
            return
        }
        // Keeps the user's token in step with the value appLogin or refreshAiToken stored in
        // MainThreadHelper.
        user.aiToken = MainThreadHelper.aiToken
        user.extInfo = data
        user.userId = data.aiUid!!
        val aiThirdAuthInfo = data.aiThirdAuthInfo
        // A null aiGoogleAuthed counts as not authorized.
        if (aiThirdAuthInfo != null && aiThirdAuthInfo.aiGoogleAuthed == true) {
            user.loginType = LoginType.GOOGLE.value
        } else {
            user.loginType = LoginType.DEF.value
        }
        BaseApplication.instance.user = user
        withContext(Dispatchers.Main) {
            BaseApplication.instance.userInfo.value = user
        }
        loadAssetsAndPhones(user, context)
        val kData = getAzureKey(GetKReq(2)).data
        if (kData != null) {
            Log.d("S3Manager", "initS3")
            // Credentials are set before initClient is called.
            S3Manager.credentials = kData
            S3Manager.initClient()
        }
        ServiceLoader.load(IAiChat::class.java).first().refreshData()
    } catch (e: Exception) {
        // errors are ignored
    }
}

/**
 * Like refreshUserInfo, but the login type is always GOOGLE, a non-null application is required
 * for the toast, and it stops after assets and phones: no storage credentials and no chat refresh.
 */
suspend fun Api.refreshGoogleUserInfo(user: UserInfo, application: BaseApplication) {
    try {
        val res = getUserInfo(UserInfoReq())
        val data = res.data
        if (data?.aiUid == null) {
            application.showToast("${res.Result}:${res.Reason}")
            return
        }
        user.aiToken = MainThreadHelper.aiToken
        user.extInfo = data
        user.userId = data.aiUid!!
        user.loginType = LoginType.GOOGLE.value
        BaseApplication.instance.user = user
        withContext(Dispatchers.Main) {
            BaseApplication.instance.userInfo.value = user
        }
        loadAssetsAndPhones(user, application)
    } catch (e: Exception) {
        // errors are ignored
    }
}

suspend fun Api.loadSubscribeGiftInfo(onLoaded: () -> Unit) {
    try {
        val user = BaseApplication.instance.user
        // An empty device country falls back to "US".
        var country = Locale.getDefault().country.uppercase(Locale.ROOT)
        if (country.length == 0) {
            country = Locale.US.country.uppercase(Locale.ROOT)
        }
        val aiToken = user.aiToken
        val req = SubscribeRightListReq(
            country,
            aiToken ?: "",
            "",
            user.userId,
            BaseApplication.instance.getAppKey(),
            ""
        )
        val res = getSubscribeRightList(req)
        // A failed response clears rightsListInfo rather than keeping stale data.
        if (res.isSuccess) {
            user.rightsListInfo = res.data
        } else {
            user.rightsListInfo = null
        }
        // onLoaded always runs on the main thread, after both success and failure.
        withContext(Dispatchers.Main) {
            onLoaded()
        }
    } catch (e: Exception) {
        Logger2.error("loadSubscribeGiftInfo", "Error checking earphone subscription page: ${e.message}")
        withContext(Dispatchers.Main) {
            onLoaded()
        }
    }
}

suspend fun Api.syncUserInfo(user: UserInfo) {
    withContext(Dispatchers.IO) {
        // A null context means failures show no toast.
        refreshUserInfo(user, null)
    }
}

fun applyServerUrls(application: BaseApplication) {
    // URLs change only when isDN() is true. Null or empty config values leave the current
    // TokenInterceptor's base URLs in place.
    if (BaseApplication.instance.isDN()) {
        val phoneAppServerUrl = application.getAppConfig().phoneAppServerUrl
        val phoneAiUrl = application.getAppConfig().phoneAiUrl
        if (phoneAppServerUrl != null && phoneAppServerUrl.length > 0) {
            TokenInterceptor.appBaseUrl = phoneAppServerUrl
        }
        if (phoneAiUrl != null && phoneAiUrl.length > 0) {
            TokenInterceptor.phoneAiBaseUrl = phoneAiUrl
        }
    }
}

/**
 * Blocks the calling thread through execute() instead of suspending. It returns the new token, an
 * empty string if the server sent an empty one, or null when the body, data or key is missing or
 * an exception occurs. Only a non-empty token updates MainThreadHelper and the user.
 */
fun refreshAiToken(commonService: Api): String? {
    val user = BaseApplication.instance.user
    var token: String? = null
    try {
        val res = commonService.refreshToken(
            LoginRes(aiToken = MainThreadHelper.aiToken, aiAccToken = user.aiAccToken)
        ).execute().body()
        // data is read as a map keyed by "aiToken".
        val aiToken = res?.data?.get("aiToken")
        if (aiToken != null && aiToken.length != 0) {
            MainThreadHelper.aiToken = aiToken
            user.aiToken = aiToken
            BaseApplication.instance.user = user
        } else {
            Logger2.error("${res?.Result}:${res?.Reason}")
        }
        token = aiToken
    } catch (e: Exception) {
        Logger2.error(e)
    }
    return token
}
