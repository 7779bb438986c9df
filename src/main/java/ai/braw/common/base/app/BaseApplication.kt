/*
 * Application subclass that holds, for the whole process, the signed-in user, the app config,
 * preference-backed campaign and number settings, and the shared LiveData that screens observe.
 * attachBaseContext publishes the companion instance first. onCreate then installs the main-thread
 * handler, sets up crash reporting and keys, and starts billing. It then loads the app config on
 * an IO coroutine and, in the main process only, starts analytics tracking on the main thread
 * afterwards. Assigning user sends the new value to the token holder, contact sync, push,
 * LiveData, storage, event routing, the log tag and analytics in one pass.
 */
package ai.braw.common.base.app

import ai.braw.common.model.AppConfig
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.UserInfo

import analytics.AnalyticsInitializer

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process

import androidx.lifecycle.MutableLiveData

import com.adjust.sdk.Adjust

import app.analytics.EventRouter

import helper.MainThreadHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import logging.setUserIdTag

import app.info.IAppModule
import app.info.ISubModule

import app.network3.ApiService
import app.network3.loadAppConfig
import tracker.TrackerConfig

import unnamed.loadService

import util.AppRuntime
import app.util.contactsLoadCoroutine
import app.info.IContactsModule
import app.util.CrashHandler
import app.util.CrashReporter
import app.util.getAndroidId
import app.util.getVersionName
import app.logging2.Logger2
import app.util.dataStore
import app.util.getPreference
import app.util.putPreference
import java.util.Arrays
import java.util.ServiceLoader
import java.util.Stack

open class BaseApplication : Application() {
    /**
     * Looked up in the field initializer, so it runs when the application object is constructed.
     */
    private val _appModule: IAppModule = loadService(IAppModule::class.java)
    /**
     * In-memory copy of the stored user, null until user is first read or written.
     */
    private var userInfoTemp: UserInfo? = null
    /**
     * Cache for getSelectedNumber, where null means the store has not been read yet.
     */
    private var _selectedNumberCache: String? = null
    var openCallingPage = false
    var bottomInset = 0

    /**
     * Negates the app module's supportsFeature result, and returns false when that check throws.
     */
    fun isDN(): Boolean {
        return try {
            !_appModule.supportsFeature()
        } catch (ignore: Exception) {
            false
        }
    }

    /**
     * Must be assigned before onCreate runs, because billing setup and the config load read it,
     * and reading it unassigned throws.
     */
    lateinit var commonService: ApiService

    var user: UserInfo
        get() {
            // The user is loaded from the data store under USER_INFO only on the first read,
            // falling back to an empty UserInfo when nothing is stored. Later reads return the
            // cached object.
            if(userInfoTemp==null){
                userInfoTemp = getPreference(
                    this.dataStore,
                    "USER_INFO", UserInfo()
                )
            }
            return userInfoTemp?:UserInfo()
        }
        set(value) {
            (MainThreadHelper).aiToken = value.aiToken?:""
            // The cache is replaced before the side effects below, so initPush, getUserIdLongValue
            // and updateEventUserId already see the new user.
            userInfoTemp = value
            // Contact sync runs on a new IO coroutine, so the setter returns without waiting for
            // it.
            CoroutineScope(Dispatchers.IO).launch { ServiceLoader.load(IContactsModule::class.java).first().syncLocalContacts() }
            initPush()
            // postValue lets the setter run on any thread, and observers receive the value on the
            // main thread.
            userInfo.postValue(value)
            // Stored under the same USER_INFO key the getter reads, so the user survives a
            // restart.
            putPreference(this.dataStore, "USER_INFO", value)
            EventRouter.instance.onMessage(value.userId)
            setUserIdTag(value.userId)
            // Must follow the cache update, since it reads the user id through getUserIdLongValue.
            updateEventUserId()
        }

    val userInfo: MutableLiveData<UserInfo> = MutableLiveData(
        UserInfo()
    )
    val linkGoogleResultLiveData: MutableLiveData<Any?> = MutableLiveData(null)

    var videoTypeInfo: MutableLiveData<Any?> = MutableLiveData()

    val userId_2: String
        get() = user.userId

    /**
     * 安全获取用户 ID 的 Long 值
     * 自动处理 String 转 Long 的转换
     *
     * @return 用户 ID 的 Long 值，如果转换失败返回 0
     */
    fun getUserIdLongValue(): Long {
        return try {
            // For example, "1024" gives 1024, while an empty or non-numeric id such as "guest"
            // gives 0.
            userId_2.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }


    val changeLan: MutableLiveData<Any?> = MutableLiveData(emptyMap<Any?, Any?>())
    val isEdgeConnected: MutableLiveData<Boolean> = MutableLiveData(false)

    var isOpenMainActivity = false
    var mIsUserReging = false

    val appModule: IAppModule get() = _appModule
    // Kotlin reads it as a property; Java and getAppConfig()/setAppConfig() callers use the functions.
    @get:JvmName("appConfigProperty")
    @set:JvmName("appConfigProperty")
    var appConfig: AppConfig = AppConfig()//默认配置
    // Kotlin callers read it as kMSRes or getKMSRes(); Java keeps getKMSRes()/setKMSRes().
    @get:JvmName("kMSResProperty")
    var kMSRes: AzureKRes = AzureKRes()

    fun getKMSRes(): AzureKRes = kMSRes

    /**
     * Delegates to the companion instance, so it works only after attachBaseContext.
     */
    val instance: BaseApplication
        get() = getInstance()


    /**
     * Reads stored attribution values, each defaulting to "organic" when nothing has been saved.
     */
    val originCompaign: String
        get() = getPreference(this.dataStore, "adOriginCampaign", "organic") as String

    val adCompaign: String
        get() = getPreference(this.dataStore, "adCampaign", "organic") as String

    val adNetwork: String
        get() = getPreference(this.dataStore, "adNetwork", "organic") as String

    fun getSelectedNumber(): String {
        // The store is read at most once, and not at all if setSelectedNumber has already filled
        // the cache, with "All Numbers" as the default.
        if (_selectedNumberCache == null) {
            _selectedNumberCache = getPreference(
                this.dataStore,
                "selectedNumber", "All Numbers"
            ) as String
        }
        return _selectedNumberCache ?: "All Numbers"
    }

    /**
     * Updates the cache and the store together, so later getSelectedNumber calls return the new
     * value without a read.
     */
    fun setSelectedNumber(number: String) {
        _selectedNumberCache = number
        putPreference(this.dataStore, "selectedNumber", number)
    }

    val adjustId: String?
        get() = Adjust.getAdid()


    val campaignUseToProduct: String
        get() {
            // A low-price user gets the stored ad campaign only when the subscription config has
            // lowPriceCampaignEnable == 1. With the flag at 0 or no config, that user gets
            // "lowLevelCoutry", and every other user gets the ad campaign.
            if (user.useLowPricePackage()) {
                val cfg = getInstance().getAppConfig().subscriptionConfig
                if (cfg != null && cfg.lowPriceCampaignEnable == 1) {
                    return adCompaign
                }
                return "lowLevelCoutry"
            }
            return adCompaign
        }


    //是否是在主进程中运行
    fun isMainProcess(): Boolean {
        // Finds this process's entry among the running processes and compares its name with the
        // package name, which the main process uses. A pid missing from the list gives false.
        val pid = Process.myPid()
        val mActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName == packageName
            }
        }
        return false
    }

    fun getAppConfig(): AppConfig {
        return appConfig
    }

    fun setAppConfig(config: AppConfig) {
        appConfig = config
    }

    //收集栈Activity
    val activityStack = Stack<Activity>()

    //存放前台显示的Activity
    val activityShowStack = Stack<Activity>()

    var densityDpi: Int = 0
    var appInBackground: Boolean = false
    var hasBaseInfoInit: Boolean = false

    override fun onCreate() {
        super.onCreate()

        AppRuntime.mainHandler  = Handler(Looper.getMainLooper())
        // Initialize SDK
        initSdk()

        // Billing starts right after SDK setup and does not wait for the app config, which loads
        // afterwards on the IO coroutine.
        initBillingManager()

        CoroutineScope(Dispatchers.IO).launch {
            // The config load runs off the main thread, and tracking waits until it returns before
            // withContext moves tracking setup back to the main thread.
            commonService.loadAppConfig()
            withContext(Dispatchers.Main) {
                // Other processes of the app skip tracking setup.
                if (isMainProcess()) {
                    //初始化埋点工具
                    initTrack()
                }
            }
        }
    }

    private fun initBillingManager() {
        try {
            //使用 ServiceLoader 自动发现订阅模块
            val subModule = ServiceLoader.load(ISubModule::class.java).firstOrNull()

            if (subModule != null) {
                val initialized = subModule.initBillingManager(this, commonService)
                if (initialized) {
                    Logger2.info("BaseApplication", "Billing manager initialized successfully via ISubModule")
                } else {
                    Logger2.warn("BaseApplication", "Failed to initialize billing manager via ISubModule")
                }
            } else {
                Logger2.warn("BaseApplication", "ISubModule not found - subscription module may not be included")
            }
        } catch (e: Exception) {
            // Any exception is logged here, so a billing failure does not stop application
            // startup.
            Logger2.error("BaseApplication", "Error initializing billing manager", e)
        }
    }

    private fun initPush() {
        // Disable push functionality for PN0 flavor
        if (_appModule.getFlavor() == "pn0") {
            return
        }
        _appModule.checkPushTokenReport()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before onCreate, so getInstance works from onCreate onward.
        BaseApplication.instance = this
    }

    private fun initContact() {
        val service = this.commonService
        syncServerContact(service)
    }

    //上传服务端通讯录
    private fun syncServerContact(mServiceProvider: ApiService) {
        Logger2.debug("syncServerContact", "sync contacts NOW.")
        // runBlocking holds the calling thread until the contact upload coroutine completes.
        runBlocking {
            contactsLoadCoroutine(
                mServiceProvider
            )
        }
    }

    private fun initSdk() {
        // 1. Setup crash reporter
        if (!CrashReporter.enabled) {
            CrashReporter.enabled = true
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        }

        // 2. Initialize key list
        if (AppRuntime.keyList == null) {
            var temp = AppRuntime.keys
            AppRuntime.keyList = ArrayList()
            AppRuntime.keyList = Arrays.asList(*temp)

            temp = AppRuntime.fallbackKeys
            ArrayList<String>()
            Arrays.asList(*temp)
        }

        // 3. Log folder (LogTags.config.dir, whose files the feedback report zips): the app's files
        // folder's log/ (external when there is one), where the native log (APLog) writes as well
        app.util.LogTags.config.dir = (getExternalFilesDir(null) ?: filesDir).absolutePath + "/log/"
    }

    private fun initEventLib() {
        try {
            val initializer = AnalyticsInitializer()
            initializer.context = this
            initializer.enabled = true
            // Tracker settings are written before init so the initializer starts with them. The
            // user id is 0 when no numeric user id is stored yet.
            TrackerConfig.flushInterval = 10
            TrackerConfig.batchSize = 5
            TrackerConfig.userId = getUserIdLongValue()
            TrackerConfig.deviceId = getAndroidId()
            TrackerConfig.versionName = getVersionName()
            TrackerConfig.appName = "AIPhone"
            initializer.init()
        } catch (e: Exception) {
            // Analytics failures are printed and logged but not rethrown, so startup continues.
            e.printStackTrace()
            Logger2.error(*arrayOf<Any?>("DnApplication", "Failed to initialize Analytics Tracker SDK: ${e.message}"))
        }
    }

    /**
     * Initializes the analytics library before EventRouter's trackers, and onCreate calls it only
     * after the app config load returns.
     */
    internal fun initTrack() {
        initEventLib()
        EventRouter.initTrackers()
    }

    private fun updateEventUserId() {
        try {
            // If the user is set before tracking has initialized, only an error is logged, and
            // initEventLib later reads the current user id itself.
            if (AnalyticsInitializer.initialized) {
                // 只有当新 userId 与当前已设置的 userId 不同时才更新
                if (TrackerConfig.userId != getUserIdLongValue()) {
                    val newUserId = getUserIdLongValue()
                    Logger2.info("updateEventUserId", "Updating user ID after login: $newUserId")
                    AnalyticsInitializer.setUserId(newUserId)
                    Logger2.info("updateEventUserId", "User ID updated successfully")
                }
            } else {
                Logger2.error("updateEventUserId", "Cannot update user ID: SDK not initialized")
            }
        } catch (e: Exception) {
            Logger2.error("updateEventUserId", "Failed to update user ID: ${e.message}")
        }
    }

    fun finishActivity(cls: Class<*>) {
        // Matches the exact runtime class, so subclasses of cls do not count. Only the first match
        // in stack order is finished, and one already finishing is left alone.
        for (activity in activityStack) {
            if (activity.javaClass == cls) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
                break
            }
        }
    }


    companion object {
        /**
         * Assigned in attachBaseContext, and since it is lateinit, reading it earlier throws.
         */
        lateinit var instance: BaseApplication
        @JvmName("requireInstance")
        fun getInstance(): BaseApplication = instance
    }
}
