/*
 * Holds six untyped slots that each method casts to the type it needs, so one instance can build
 * an e_2, report a purchase failure, or send a messaging request, depending on how it was filled.
 * build checks the slots and constructs the result. onPurchaseFail passes a billing error to the
 * order callback and to analytics. sendMessage fills a request Bundle through populateBundle, then
 * routes it to one of two transports chosen by the services version. A slot holding the wrong type
 * for the method called fails with ClassCastException, and a null slot fails the non-null casts.
 */
package app.messaging

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.camera.core.impl.e_2
import androidx.camera.core.impl.u0_2
import androidx.room.i0_2
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.billing.purchase.BillingManager
import app.billing.purchase.ProductType
import app.common.util.ConnectionState
import app.util.Logger
import app.util.getDataStore
import app.util.getPreference
import app.versioning.LibraryVersions
import appcore.CoreApp
import appmeta.AppMetadata
import billing.BillingCallback
import continuations.BundleContinuation
import executors.TaskExecutor
import heartbeat.HeartbeatController
import heartbeat.HeartbeatLevel
import heartbeat.HeartbeatSource
import heartbeat.HeartbeatStorage
import installations.InstallationToken
import installations.InstallationsClient
import ipc.MessageRequest
import ipc.MessageRpc
import ipc.MessengerClient
import ipc.ResponseUnwrapper
import ipc.RpcExecutor
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.j_2
import providers.LazyProvider
import tasks.ResultTask
import tasks.TaskResults

class PurchaseMessenger {
    /**
     * The slots carry no type; the methods read the same slot as different types, for example this
     * one as u0_2 in build, ProductType in onPurchaseFail and CoreApp in populateBundle.
     */
    var firebaseApp: Any? = null
    var appInfo: Any? = null
    var registrar: Any? = null
    var heartbeatInfo: Any? = null
    var analyticsProvider: Any? = null
    var installations: Any? = null

    constructor(
        firebaseApp: Any?, appInfo: Any?, registrar: Any?,
        heartbeatInfo: Any?, analyticsProvider: Any?, installations: Any?,
    ) {
        this.firebaseApp = firebaseApp
        this.appInfo = appInfo
        this.registrar = registrar
        this.heartbeatInfo = heartbeatInfo
        this.analyticsProvider = analyticsProvider
        this.installations = installations
    }

    /**
     * Fills the slots from one database: the first slot keeps the database itself, the second gets
     * an insert adapter, and the other four get delete statements built with indices 0 to 3.
     */
    constructor(database: i0_2) {
        this.firebaseApp = database
        this.appInfo = EventRecordInsertAdapter(database)
        this.registrar = EventRecordDeleteStatement(database, 0)
        this.heartbeatInfo = EventRecordDeleteStatement(database, 1)
        this.analyticsProvider = EventRecordDeleteStatement(database, 2)
        this.installations = EventRecordDeleteStatement(database, 3)
    }

    /**
     * Collects the label of every required slot that is null, so one exception names all of them;
     * for example, null second and last slots give "Missing required properties: sharedSurfaces
     * dynamicRange". The registrar slot is not checked and may be null.
     */
    fun build(): e_2 {
        var missing = ""
        if ((this.firebaseApp as u0_2?) == null) {
            missing += " surface"
        }
        if ((this.appInfo as List<*>?) == null) {
            missing += " sharedSurfaces"
        }
        if ((this.heartbeatInfo as Int?) == null) {
            missing += " mirrorMode"
        }
        if ((this.analyticsProvider as Int?) == null) {
            missing += " surfaceGroupId"
        }
        if ((this.installations as ConnectionState?) == null) {
            missing += " dynamicRange"
        }
        // The non-null casts below are reached only when no label was added, so they cannot fail
        // on null.
        if (missing.isEmpty()) {
            val surface: u0_2 = this.firebaseApp as u0_2
            @Suppress("UNCHECKED_CAST")
            val res = e_2(
                surface,
                this.appInfo as List<Nothing>,
                this.registrar as String?,
                this.heartbeatInfo as Int,
                this.analyticsProvider as Int,
                this.installations as ConnectionState,
            )
            return res
        } else {
            throw IllegalStateException("Missing required properties:" + missing)
        }
    }

    /**
     * Returns the task produced by continueWith rather than the input task; BillingCallback runs
     * with this instance on the given executor.
     */
    fun attachCallbacks(task: ResultTask<*>): ResultTask<*> {
        return task.continueWith(TaskExecutor(17), BillingCallback(this, 19))
    }

    /**
     * Expects firebaseApp to hold the ProductType, appInfo the product id String and
     * analyticsProvider an Activity.
     */
    fun onPurchaseFail(errorCode: Int, errorMsg: String?) {
        Logger.debugArgs(
            BillingManager.TAG,
            "√ BillingManager -> onPurchaseFail errorCode=$errorCode ,errorMsg =$errorMsg",
        )
        // Code 6 skips the j_2.e call; every other code passes the Activity and
        // BillingManager.lastSource to it. Code 6 still continues into the failure branch below.
        when (errorCode) {
            6 -> {}
            else -> j_2.e(
                this.analyticsProvider as Activity,
                BillingManager.lastSource,
            )
        }
        when (errorCode) {
            // Code 1 is reported as a cancel: the order callback's onPurchaseRestored is called
            // and an "apPayCancel" event is tracked without any error fields.
            1 -> {
                BillingManager.orderCallback?.onPurchaseRestored(
                    this.firebaseApp as ProductType,
                    this.appInfo as String,
                )
                // Page name and origin are read from the data store, and each defaults to an empty
                // string when it was never saved.
                val cancelPrefs = getDataStore(this.analyticsProvider as Activity)
                val cancelProperties = HashMap<String, Any?>()
                cancelProperties.put(
                    "pageName",
                    getPreference(
                        cancelPrefs,
                        "SUBSCRIBE_PAGE_NAME",
                        "",
                    ),
                )
                val cancelFrom = getPreference(cancelPrefs, "SUBSCRIBE_FROM", "")
                cancelProperties.put("from", cancelFrom)
                cancelProperties.put("displayCode", 0)
                val cancelTestGroup = ProductInfoHolder.GrayScaleType2()
                cancelProperties.put("test", cancelTestGroup)
                val cancelSubType = (this.firebaseApp as ProductType).name
                cancelProperties.put("subType", cancelSubType)
                cancelProperties.put("productId", this.appInfo as String?)
                EventRouter.instance
                    .trackSimpleEvent("apPayCancel", cancelProperties)
            }

            else -> {
                // Any other code goes to onOrderCreated with an empty string plus the code and
                // message, then to an "apPayFailed" event that adds errorCode, errorMsg and an
                // empty gpa to the fields the cancel event uses.
                BillingManager.orderCallback?.onOrderCreated(
                    this.firebaseApp as ProductType,
                    this.appInfo as String,
                    "",
                    errorCode,
                    errorMsg,
                )
                val failPrefs = getDataStore(this.analyticsProvider as Activity)
                val failProperties = HashMap<String, Any?>()
                failProperties.put(
                    "pageName",
                    getPreference(
                        failPrefs,
                        "SUBSCRIBE_PAGE_NAME",
                        "",
                    ),
                )
                val failFrom = getPreference(failPrefs, "SUBSCRIBE_FROM", "")
                failProperties.put("from", failFrom)
                failProperties.put("displayCode", 0)
                val failTestGroup = ProductInfoHolder.GrayScaleType2()
                failProperties.put("test", failTestGroup)
                val failSubType = (this.firebaseApp as ProductType).name
                failProperties.put("subType", failSubType)
                failProperties.put("productId", this.appInfo as String?)
                failProperties.put("gpa", "")
                failProperties.put("errorCode", errorCode)
                failProperties.put("errorMsg", errorMsg)
                EventRouter.instance.trackSimpleEvent("apPayFailed", failProperties)
            }
        }
    }

    /**
     * Needs firebaseApp as CoreApp, appInfo as AppMetadata, installations as InstallationsClient,
     * and heartbeatInfo and analyticsProvider as LazyProvider. It blocks in TaskResults.await
     * until the installation token and id are available.
     */
    fun populateBundle(bundle: Bundle, sender: String, subType: String) {
        bundle.putString("scope", subType)
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)
        val app = this.firebaseApp as CoreApp
        app.checkNotDeleted()
        bundle.putString("gmp_app_id", app.options.applicationId)
        val metadata = this.appInfo as AppMetadata
        // A cached 0 means the value was not yet read. The lookup runs under the metadata lock, so
        // concurrent callers query the package once. If the package is absent the value stays 0
        // and is looked up again on the next call.
        val gmsVersionCode =
            synchronized(metadata) {
                if (metadata.gmsVersionCode == 0) {
                    val packageInfo = metadata.getPackageInfo("com.google.android.gms")
                    if (packageInfo != null) {
                        metadata.gmsVersionCode = packageInfo.versionCode
                    }
                }
                metadata.gmsVersionCode
            }
        bundle.putString("gmsv", gmsVersionCode.toString())
        bundle.putString(
            "osv",
            (Build.VERSION.SDK_INT).toString(),
        )
        bundle.putString("app_ver", metadata.appVersionCode())
        val versionName =
            synchronized(metadata) {
                if (metadata.appVersionName == null) {
                    metadata.populateVersionInfo()
                }
                metadata.appVersionName
            }
        bundle.putString("app_ver_name", versionName as String?)
        app.checkNotDeleted()
        // The SHA-1 digest of the app name is Base64 encoded with the given flags; if the
        // algorithm is unavailable, the placeholder "[HASH-ERROR]" is sent instead.
        val encoded =
            try {
                Base64.encodeToString(
                    MessageDigest.getInstance("SHA-1")
                        .digest(app.appName.toByteArray()),
                    11,
                )
            } catch (e: NoSuchAlgorithmException) {
                "[HASH-ERROR]"
            }
        bundle.putString("firebase-app-name-hash", encoded)
        // A failed or interrupted token fetch is only logged and an empty token is skipped, so the
        // bundle is still sent without the auth header.
        try {
            val token =
                (TaskResults.await((this.installations as InstallationsClient).fetchToken()) as InstallationToken).token
            if (TextUtils.isEmpty(token)) {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", token)
            }
        } catch (e2: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e2)
        } catch (e3: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e3)
        }
        // Unlike the token fetch, the id fetch is not caught here, so its exceptions propagate to
        // sendMessage.
        val firebaseInstanceId = TaskResults.await(
            (this.installations as InstallationsClient).fetchId(),
        )
        bundle.putString("appid", firebaseInstanceId as String?)
        bundle.putString("cliv", "fcm-23.4.1")
        // Both providers must yield a value before any heartbeat header is added.
        val heartbeat = (this.analyticsProvider as LazyProvider).get() as HeartbeatSource?
        val userAgentPublisher = (this.heartbeatInfo as LazyProvider).get() as LibraryVersions?
        if (heartbeat != null && userAgentPublisher != null) {
            val status =
                synchronized(heartbeat as HeartbeatController) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val hbInfo = (heartbeat.storageProvider.get() as HeartbeatStorage)
                    val isStale =
                        synchronized(hbInfo) { hbInfo.shouldSendGlobal(currentTimeMillis) }
                    if (isStale) {
                        synchronized(hbInfo) {
                            val key = hbInfo.formatDate(System.currentTimeMillis())
                            // commit writes synchronously, so the date is stored before the lock
                            // is released.
                            hbInfo.preferences.edit().putString("last-used-date", key).commit()
                            hbInfo.updateGlobalDate(key)
                        }
                        HeartbeatLevel.GLOBAL
                    } else {
                        HeartbeatLevel.NONE
                    }
                }
            // The level NONE adds no headers; any other level adds its code and the library
            // version description.
            if (status != HeartbeatLevel.NONE) {
                bundle.putString(
                    "Firebase-Client-Log-Type",
                    status.code.toString(),
                )
                bundle.putString(
                    "Firebase-Client",
                    userAgentPublisher.describe(),
                )
            }
        }
    }

    /**
     * Returns a failed task instead of throwing when populateBundle raises InterruptedException or
     * ExecutionException, for example from the id fetch.
     */
    fun sendMessage(to: Bundle, from: String, at: String): ResultTask<*> {
        try {
            populateBundle(to, from, at)
        } catch (ie: InterruptedException) {
            val altTask = TaskResults.failed(ie)
            return altTask
        } catch (ex: ExecutionException) {
            return TaskResults.failed(ex)
        }
        val messengerInterface = this.registrar as MessageRpc
        val playServicesApkChecker = messengerInterface.servicesInfo
        // Services below version 12000000 use the older send path, which needs a nonzero
        // implementation type; with 0, the task fails with IOException
        // "MISSING_INSTANCEID_SERVICE".
        if (playServicesApkChecker.versionCode() < 12000000) {
            val res = if (playServicesApkChecker.implementationType() != 0) {
                // The send result is chained with a BundleContinuation that holds the same
                // messenger and bundle.
                messengerInterface.send(to)
                    .continueWithTask(RpcExecutor.instance, BundleContinuation(messengerInterface, to))
            } else {
                TaskResults.failed(IOException("MISSING_INSTANCEID_SERVICE"))
            }
            return res
        } else {
            // Newer services go through the MessengerClient instance for this context.
            val proxy = MessengerClient.getInstance(messengerInterface.context)
            var requestId: Int
            // The id is taken and advanced under the client's lock, so concurrent senders never
            // share an id; with nextRequestId at 5, this request uses 5 and leaves 6.
            synchronized(proxy) {
                requestId = proxy.nextRequestId
                proxy.nextRequestId = requestId + 1
            }
            // The reply task is passed through ResponseUnwrapper on RpcExecutor before it is
            // returned.
            return proxy
                .sendRequest(
                    MessageRequest(
                        requestId,
                        1,
                        to,
                        1,
                    ),
                ).continueWith(RpcExecutor.instance, ResponseUnwrapper.instance)
        }
    }

    /**
     * Leaves every slot null, so build on such an instance throws and names all five checked slots
     * until they are set.
     */
    constructor()
}
