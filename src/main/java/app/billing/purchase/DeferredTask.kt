/*
 * Packs many unrelated small jobs into one Runnable. run() switches on opcode and casts the three
 * untyped slots to whatever that case expects, so the constructor that filled the slots must match
 * the case that reads them. Billing cases read stored orders and forward purchase results.
 * Analytics cases save default event parameters, route events through an optional per-package
 * evaluator, set user and conditional properties and fetch the app instance id, while layout cases
 * apply typefaces, step header fling animations and attach overlays. Some cases chain: case 4
 * posts a new opcode-3 task to a Handler, and the default case uploads a report and then blocks
 * for a rate-based backoff delay.
 */
package app.billing.purchase

import android.app.job.JobParameters
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.protobuf.c2_2

import analytics.AnalyticsLog
import analytics.AnalyticsManager
import analytics.AnalyticsRuntime
import analytics.AnalyticsService
import analytics.AnalyticsUtils
import analytics.AppMetadata
import analytics.ConditionalProperty
import analytics.ConsentType
import analytics.EventNameTables
import analytics.EventParams
import analytics.EventParcel
import analytics.JobCallbacks
import analytics.ReferrerConnection
import analytics.ServiceClient
import analytics.UserAttribute

import behavior.HeaderScrollBehavior

import billing.BillingClientHolder
import billing.PurchasesQueryListener

import billingclient.BillingResultCodes
import app.billing.purchase.PlayBillingClient
import billingclient.PurchasesResult

import billinglog.BillingEvents

import binder.ProxyBase

import callback.ResultConsumer

import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.t2_2
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.material.appbar.AppBarLayout

import common.ObjectTriple

import completion.TaskCompletion

import concurrency.CallbackExecutor

import core.EventNames
import core.WorkProcessor
import core.WorkToken

import app.task.TaskRunnable

import fonts.TypefaceTarget

import app.versioning.ObjectHolder

import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import jobs.JobServiceHolder

import kotlin.jvm.internal.j_2

import lifecycle.CallbackFragment
import lifecycle.CallbackSupportFragment

import overlay.OverlayAnchor

import reports.ReportEntry

import upload.UploadQueue

import validation.Checks

/**
 * Runnable whose work is chosen by [opcode]; [primary], [secondary] and [extra]
 * carry the arguments of the selected task.
 */
class DeferredTask :
    Runnable {

    /**
     * The three value slots have no fixed type; each case reads them as it needs. For example,
     * extra holds the Handler in case 4, the AnalyticsService in cases 11 to 14, the ServiceClient
     * in cases 15 to 17 and the UploadQueue in the default case. opcode alone picks the branch in
     * run().
     */
    val extra: Any?
    val primary: Any?
    val secondary: Any?
    var opcode: Int

    /**
     * Parameter order here matches the field order: opcode first, then extra, primary, secondary.
     * Case 4 and the UploadQueue constructor both resolve to this overload. DeferredTask(3, this,
     * consumer, result) therefore stores the consumer in primary and the result in secondary,
     * which is exactly what case 3 reads.
     */
    constructor(opcode: Int, extra: Any?, primary: Any?, secondary: Any?) {
        this.opcode = opcode
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Here opcode comes last. All three value parameters are Any?, so a call whose third argument
     * is statically a String resolves to the next constructor instead. A call whose second
     * argument is a String resolves to the one after that.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, opcode: Int) {
        this.opcode = opcode
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * This overload is chosen over the previous one when the third argument is typed String?. That
     * string goes to primary and the first argument to extra, so argument position and target
     * field differ.
     */
    constructor(extra: Any?, secondary: Any?, primary: String?, opcode: Int) {
        this.opcode = opcode
        this.extra = extra
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * This overload is chosen when the second argument is typed String?; it becomes primary, and
     * the first argument becomes secondary. The shape fits cases such as 1 and 10, which read an
     * object from secondary and an optional String from primary.
     */
    constructor(secondary: Any?, primary: String?, extra: Any?, opcode: Int) {
        this.opcode = opcode
        this.secondary = secondary
        this.primary = primary
        this.extra = extra
    }

    /**
     * opcode is fixed to 5, so run() hands the token and extras straight to processor.startWork on
     * whatever thread executes this task.
     */
    constructor(processor: WorkProcessor,
                token: WorkToken?, extras: ObjectTriple?) {
        opcode = 5
        primary = processor
        secondary = token
        extra = extras
    }

    /**
     * Delegates to the first constructor with opcode 21. No case matches 21, so run() falls
     * through to the default upload branch, with the queue in extra, the report in primary and the
     * completion in secondary.
     */
    constructor(queue: UploadQueue, report: ReportEntry, completion: TaskCompletion) : this(21, queue, report, completion)

    /**
     * Case 0 forwards the purchase list in secondary to the registered listener. The boolean is
     * true only when primary equals "subs"; for "inapp" it would be false. When no listener is
     * registered nothing happens.
     */
    private fun notifyPurchases() {
        val purchasesListener = BillingCallbacks.purchasesListener
        purchasesListener?.onPurchasesUpdated(
            secondary as List<*>?,
            (primary as String) == "subs"
        )
    }

    /**
     * Case 1 reads the stored orders for the SKU type in primary, or all orders when that type is
     * null. It then hands the resulting list to the shared billing executor.
     */
    private fun loadOrders() {
        val db_ctx = secondary as Context
        val sku_type = primary as String?
        val billingDatabase = j_2.h(db_ctx)
        val query =
            billingDatabase?.let {
                // A null SKU type means no WHERE clause; otherwise the type is bound as a
                // selection argument instead of being pasted into SQL. Both queries sort rows by
                // rcCreateTime descending, newest first.
                if (sku_type == null)
                    it.query(
                        "rcOrdersNew",
                        null,
                        null,
                        null,
                        null,
                        null,
                        " rcCreateTime DESC"
                    )
                else
                    it.query(
                        "rcOrdersNew",
                        null,
                        "rcSkuType=?",
                        arrayOf(sku_type),
                        null,
                        null,
                        " rcCreateTime DESC"
                    )
            }
        // The list stays empty when no database was returned, yet it is still posted below. The
        // receiver therefore gets an empty list rather than no call at all.
        val retVal: MutableList<Order> = ArrayList<Order>()
        if (query != null) {
            // Each cursor row maps column by column onto one new Order. The cursor is closed only
            // after the last row has been read.
            while (query.moveToNext()) {
                val order = Order()
                order.createTime = query.getString(query.getColumnIndex("rcCreateTime"))
                order.skuType = query.getString(query.getColumnIndex("rcSkuType"))
                order.state = query.getString(query.getColumnIndex("rcState"))
                order.sku = query.getString(query.getColumnIndex("rcSku"))
                order.developerPayload =
                    query.getString(query.getColumnIndex("rcDeveloperPayload"))
                order.originalJson = query.getString(query.getColumnIndex("rcPurchaseInfo"))
                retVal.add(order)
            }
            query.close()
        }
        // On first use this creates the shared holder with a new single-thread executor and a
        // CallbackExecutor. Later calls reuse that same instance.
        if (BillingClientHolder.instance == null) {
            val singleThreadExecutor =
                Executors.newSingleThreadExecutor()
            Executors.newFixedThreadPool(
                3
            )
            BillingClientHolder.instance =
                BillingClientHolder(singleThreadExecutor, CallbackExecutor())
        }
        // The work runs on the holder's executor rather than on the caller's thread. The
        // TaskRunnable carries this task, the value 3 and the order list.
        BillingClientHolder.instance!!.executor.execute(
            TaskRunnable(
                this,
                3,
                retVal
            )
        )
    }

    /**
     * Case 2 sets the Typeface in secondary on the target held by primary's ObjectHolder. When
     * that target is null it does nothing.
     */
    private fun applyTypeface() {
        val objectHolder = primary as ObjectHolder
        val typeface = secondary as Typeface
        val target = objectHolder.target as TypefaceTarget?
        target?.setTypeface(typeface)
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each case casts the slots to its own types. A task built with a mismatched opcode or
        // slot order therefore fails here with a ClassCastException, not at construction.
        when (opcode) {
            0 -> notifyPurchases()
            1 -> loadOrders()
            2 -> applyTypeface()
            // Case 3 is the second half of case 4: primary holds the ResultConsumer and secondary
            // the computed value, which may be null.
            3 -> (primary as ResultConsumer<Any?>).accept(secondary)
            4 -> {
                // Case 4 runs the Callable in primary on the current thread. Any Exception is
                // caught and leaves result null, so a failure reaches the consumer as null. The
                // value is then posted to the Handler in extra as an opcode-3 task, so the
                // consumer from secondary runs on the Handler's thread.
                var result: Any? = null
                try {
                    result = (primary as Callable<*>).call()
                } catch (e: Exception) {
                }
                (extra as Handler).post(
                    DeferredTask(
                        3,
                        this,
                        secondary,
                        result
                    )
                )
            }
            // Case 5 only forwards to WorkProcessor.startWork; it is the case the WorkProcessor
            // constructor builds.
            5 -> (primary as WorkProcessor).startWork(
                secondary as WorkToken?,
                extra as ObjectTriple?
            )
            // Case 6 reports a timed-out purchases query. It logs a billing event built from 24, 4
            // and the timeout result. It then gives the listener that same timeout result together
            // with the purchases already held by the PurchasesResult in extra.
            6 -> {
                val client = primary as PlayBillingClient
                val listener = secondary as PurchasesQueryListener
                val result = extra as PurchasesResult
                val timeout = BillingResultCodes.queryTimedOut
                client.eventLogger.R(BillingEvents.create(24, 4, timeout))
                listener.onQueryResult(timeout, result.purchases())
            }
            // Case 7 replays calls on the callback in secondary up to the fragment's current
            // state, and each threshold adds one call in fixed order. For state 3, for example, it
            // calls d with the saved bundle stored under the key in primary, then g, then e. State
            // 0 calls nothing, and the bundle is null when the fragment has no saved state.
            7 -> {
                val fragment = extra as CallbackFragment
                var bundle: Bundle? = null
                if (fragment.state > 0) {
                    val callback = secondary as LifecycleCallback
                    val savedState = fragment.savedState
                    bundle = savedState?.getBundle(primary as String)
                    callback.d(bundle)
                }
                if ((extra as CallbackFragment).state >= 2) {
                    (secondary as LifecycleCallback).g()
                }
                if ((extra as CallbackFragment).state >= 3) {
                    (secondary as LifecycleCallback).e()
                }
                if ((extra as CallbackFragment).state >= 4) {
                    (secondary as LifecycleCallback).h()
                }
                if ((extra as CallbackFragment).state >= 5) {
                    (secondary as LifecycleCallback)
                }
            }
            // Case 8 follows case 7 step for step, for the support-library fragment type.
            8 -> {
                val fragment = extra as CallbackSupportFragment
                var bundle2: Bundle? = null
                if (fragment.state > 0) {
                    val callback: LifecycleCallback = secondary as LifecycleCallback
                    val savedState = fragment.savedState
                    bundle2 = savedState?.getBundle(primary as String)
                    callback.d(bundle2)
                }
                if ((extra as CallbackSupportFragment).state >= 2) {
                    (secondary as LifecycleCallback).g()
                }
                if ((extra as CallbackSupportFragment).state >= 3) {
                    (secondary as LifecycleCallback).e()
                }
                if ((extra as CallbackSupportFragment).state >= 4) {
                    (secondary as LifecycleCallback).h()
                }
                if ((extra as CallbackSupportFragment).state >= 5) {
                    (secondary as LifecycleCallback)
                }
            }
            // Case 9 asks the install referrer service in primary about the package named by the
            // connection. checkOnWorkerThread requires it to run on the analytics worker thread
            // before any remote call is made.
            9 -> {
                val connection = extra as ReferrerConnection
                val client = connection.client
                val packageName = connection.packageName
                val referrerService = primary as i0_2?
                val runtime = client.runtime
                val scheduler = runtime.scheduler
                AnalyticsRuntime.checkInitialized(scheduler)
                scheduler.checkOnWorkerThread()
                val logger = runtime.logger
                // A null service is never called; it only produces a warning.
                if (referrerService != null) {
                    // The request Bundle carries only the package name. It is written into a
                    // Parcel, sent through proxy.transact, and the reply is read back as a Bundle
                    // before the reply Parcel is recycled.
                    val request = Bundle()
                    request.putString("package_name", packageName)
                    try {
                        val proxy: ProxyBase = referrerService as k0_2
                        val data = proxy.obtainData()
                        g0_2.c(
                            data,
                            request
                        )
                        val reply =
                            proxy.transact(data, 1)
                        val response: Bundle? =
                            g0_2.a(
                                reply,
                                Bundle.CREATOR
                            ) as Bundle?
                        reply.recycle()
                        // Only a null response is checked. Any exception from the binder call is
                        // caught and logged with its message, so neither outcome propagates from
                        // the try block.
                        if (response == null) {
                            AnalyticsRuntime.checkInitialized(logger)
                            logger.error.log("Install Referrer Service returned a null response")
                        }
                    } catch (exception: Exception) {
                        AnalyticsRuntime.checkInitialized(logger)
                        logger.error.logValue(
                            exception.message,
                            "Exception occurred while retrieving the Install Referrer"
                        )
                    }
                } else {
                    AnalyticsRuntime.checkInitialized(logger)
                    logger.warning
                        .log("Attempting to use Install Referrer Service while it is not initialized")
                }
                val workerScheduler = client.runtime.scheduler
                AnalyticsRuntime.checkInitialized(workerScheduler)
                workerScheduler.checkOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }
            // Case 10 stores default event parameters in the local store: the app id comes from
            // primary and the Bundle from extra. The store must be ready and the current thread
            // must be the worker thread.
            10 -> {
                val service = secondary as AnalyticsService
                val appId = primary as String?
                val defaults = extra as Bundle?
                val store = service.manager.store
                AnalyticsManager.checkComponent(store)
                store.checkOnWorkerThread()
                store.checkReady()
                val runtime = store.runtime as AnalyticsRuntime
                Checks.notEmpty(appId)
                Checks.notEmpty("dep")
                TextUtils.isEmpty("")
                // The code works on a copy of the defaults, so the caller's Bundle keeps its keys.
                // Null keys are removed with an error, and values that normalizeValue turns into
                // null are removed with a warning. Every other value is written back in normalized
                // form. A null or empty Bundle yields empty parameters, which are still saved.
                val eventParams =
                    if (defaults != null && !defaults.isEmpty()) {
                        val bundle3 = Bundle(defaults)
                        val iterator = bundle3.keySet().iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next == null) {
                                val nameLog = runtime.logger
                                AnalyticsRuntime.checkInitialized(nameLog)
                                nameLog.error.log("Param name can't be null")
                                iterator.remove()
                            } else {
                                val utils = runtime.utils
                                AnalyticsRuntime.checkCreated(utils)
                                val value =
                                    utils.normalizeValue(bundle3[next], next)
                                if (value == null) {
                                    val valueLog = runtime.logger
                                    AnalyticsRuntime.checkInitialized(valueLog)
                                    valueLog.warning.logValue(
                                        runtime.logFormatter.paramName(next),
                                        "Param value can't be null"
                                    )
                                    iterator.remove()
                                } else {
                                    val paramUtils = runtime.utils
                                    AnalyticsRuntime.checkCreated(paramUtils)
                                    paramUtils.putValue(
                                        bundle3,
                                        next,
                                        value
                                    )
                                }
                            }
                        }
                        EventParams(bundle3)
                    } else EventParams(Bundle())
                val utilities = store.utilities()
                // A j3_2 message is started with its field set to 0L. One named n3_2 entry is
                // added per remaining parameter, filled by setParamValue, and the message is then
                // serialized to the byte array stored below.
                val eventBuilder = j3_2.E()
                eventBuilder.d()
                j3_2.B(0L, eventBuilder.b as j3_2)
                val keys = c2_2(eventParams)
                while (keys.hasNext()) {
                    val name = keys.next() as String
                    val paramBuilder = n3_2.F()
                    paramBuilder.g(name)
                    val obj = eventParams.bundle[name]
                    Checks.notNull(obj)
                    utilities.setParamValue(paramBuilder, obj)
                    eventBuilder.f(paramBuilder)
                }
                val serialized = (eventBuilder.b() as j3_2).c()
                val saveLog = store.log()
                val loggedAppId = store.logFormatter().appId(appId)
                val verbose = saveLog.verbose
                val size = serialized.size
                verbose.logValues("Saving default event parameters, appId, data size", loggedAppId, size)
                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row colliding with an
                // existing one replaces it instead of failing.
                val contentValues = ContentValues()
                contentValues.put("app_id", appId)
                contentValues.put("parameters", serialized)
                try {
                    // insertWithOnConflict returns -1 when it fails. That result and a
                    // SQLiteException are both only logged through safeAppId, so storage errors
                    // never escape this task.
                    if (store.database().insertWithOnConflict(
                            "default_event_params",
                            null,
                            contentValues,
                            5
                        ) == -1L
                    ) {
                        store.log().error.logValue(AnalyticsLog.safeAppId(appId), "Failed to insert default event parameters (got -1). appId")
                    }
                } catch (e: SQLiteException) {
                    val errorLog = store.log()
                    val safeAppId =
                        AnalyticsLog.safeAppId(appId)
                    errorLog.error.logValues("Error storing default event parameters. appId", safeAppId, e)
                }
            }
            // Case 11 prepares the manager first. It then sets the conditional property when its
            // inner property has a value and clears it when that value is null.
            11 -> {
                (extra as AnalyticsService).manager.prepare()
                if ((primary as ConditionalProperty).property.value() != null) {
                    (extra as AnalyticsService).manager.setConditionalProperty(
                        primary as ConditionalProperty,
                        secondary as AppMetadata
                    )
                } else {
                    (extra as AnalyticsService).manager.clearConditionalProperty(
                        primary as ConditionalProperty,
                        secondary as AppMetadata
                    )
                }
            }
            // Case 12 prepares the manager, then logs the EventParcel in secondary together with
            // the optional string in primary.
            12 -> {
                (extra as AnalyticsService).manager.prepare()
                (extra as AnalyticsService).manager.logEvent(
                    secondary as EventParcel,
                    primary as String?
                )
            }
            // Case 13 dispatches one event. Some campaign events are renamed first, and the event
            // may be passed through a per-package evaluator.
            13 -> {
                val service = extra as AnalyticsService
                var event = primary as EventParcel
                val campaignEvent = "_cmp"
                // A "_cmp" event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // logged as filtered. It is then rebuilt as "_cmpx" with the same params, origin
                // and timestamp; any other event keeps its name.
                if (campaignEvent == event.name) {
                    val params = event.params
                    if (params != null) {
                        val bundle4: BaseBundle = params.bundle
                        if (bundle4.size() != 0) {
                            val string = bundle4.getString("_cis")
                            if ("referrer broadcast" == string || "referrer API" == string) {
                                val infoLog = service.manager.log()
                                val eventString = event.toString()
                                infoLog.info.logValue(eventString, "Event has been filtered ")
                                event = EventParcel(
                                    "_cmpx",
                                    event.params, event.origin, event.timestamp
                                )
                            }
                        }
                    }
                }
                val eventName = event.name
                val dispatcher = extra as AnalyticsService
                val metadata = secondary as AppMetadata
                val manager = dispatcher.manager
                val configs = manager.configs
                val utilities = manager.utilities
                AnalyticsManager.checkComponent(configs)
                val packageName = metadata.packageName
                // Every path below ends in at least one dispatchEvent call. The event goes out
                // unchanged when the package name is empty, when no config exists for it, or when
                // the config's r() returns 0.
                if (!TextUtils.isEmpty(packageName)) {
                    val config = configs.eesConfigs.get(packageName) as t2_2?
                    if (!(config == null || config.r() == 0)) {
                        val configLog = manager.log()
                        val evaluator: w_2?
                        val verbose = configLog.verbose
                        val configKey = metadata.packageName
                        verbose.logValue(configKey, "EES config found for")
                        val cacheOwner = manager.configs
                        AnalyticsManager.checkComponent(cacheOwner)
                        // The evaluator cache is consulted only for a non-empty package name. A
                        // null evaluator means the event is dispatched unchanged.
                        evaluator = if (TextUtils.isEmpty(configKey)) {
                            null
                        } else {
                            cacheOwner.eesCache.lookup(configKey) as w_2?
                        }
                        if (evaluator == null) {
                            manager.log().verbose.logValue(configKey, "EES not loaded for")
                            dispatcher.dispatchEvent(event, metadata)
                        } else {
                            // applied becomes true only when evaluator.b accepts a c_2 built from
                            // the parameter map, the name and the timestamp. The name is the
                            // translated one, or the original when EventNames.translate returns
                            // null. A j0_2 thrown on the way is logged and leaves applied false.
                            var applied = false
                            try {
                                AnalyticsManager.checkComponent(utilities)
                                val paramMap = AnalyticsUtils.toMap(event.params.copyBundle(), true)
                                val mappedName =
                                    EventNames.translate(eventName, EventNameTables.sourceNames, EventNameTables.targetNames)
                                val resolvedName = mappedName ?: eventName
                                if (evaluator.b(
                                        c_2(
                                            paramMap,
                                            resolvedName,
                                            event.timestamp
                                        )
                                    )
                                ) {
                                    applied = true
                                }
                            } catch (e: j0_2) {
                                manager.log().error.logValues("EES error. appId, eventName", metadata.appId, eventName)
                            }
                            if (!applied) {
                                manager.log().verbose.logValue(eventName, "EES was not applied to event")
                                dispatcher.dispatchEvent(event, metadata)
                            } else {
                                // evaluator.c holds the outcome. The edited event from its second
                                // entry is dispatched only when that entry differs from the first;
                                // otherwise the original event is sent.
                                val evaluation = evaluator.c
                                val edited = (evaluation.second as c_2) != (evaluation.first as c_2?)
                                val outcome = evaluator.c
                                if (edited) {
                                    manager.log().verbose.logValue(eventName, "EES edited event")
                                    AnalyticsManager.checkComponent(utilities)
                                    dispatcher.dispatchEvent(
                                        AnalyticsUtils.toEvent(outcome.second as c_2),
                                        metadata
                                    )
                                } else {
                                    dispatcher.dispatchEvent(event, metadata)
                                }
                                // Events in the outcome's third entry are dispatched after the
                                // main event. Each one is converted with toEvent and sent with the
                                // same metadata.
                                if (!(evaluator.c.third as List<*>).isEmpty()) {
                                    for (created in outcome.third as List<c_2>) {
                                        val createdLog = manager.log()
                                        val createdName = created.a
                                        createdLog.verbose.logValue(createdName, "EES logging created event")
                                        AnalyticsManager.checkComponent(utilities)
                                        dispatcher.dispatchEvent(
                                            AnalyticsUtils.toEvent(created),
                                            metadata
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        dispatcher.dispatchEvent(event, metadata)
                    }
                } else {
                    dispatcher.dispatchEvent(event, metadata)
                }
            }
            // Case 14 prepares the manager, then handles the user attribute in primary: a null
            // value removes the property by name, and any other value sets it.
            14 -> {
                (extra as AnalyticsService).manager.prepare()
                if ((primary as UserAttribute).value() != null) {
                    (extra as AnalyticsService).manager.setUserProperty(
                        primary as UserAttribute,
                        secondary as AppMetadata
                    )
                } else {
                    (extra as AnalyticsService).manager.removeUserProperty(
                        (primary as UserAttribute).name,
                        secondary as AppMetadata
                    )
                }
            }
            // Case 15 fetches the app instance id into the AtomicReference in primary while
            // holding that reference's monitor. This suits a caller that waits on the same object.
            15 -> {
                val atomicReference: AtomicReference<Any?> = primary as AtomicReference<Any?>
                // notify in the finally block wakes a waiting thread on every outcome. When the
                // service is missing or a RemoteException occurs, the reference keeps its previous
                // value.
                synchronized(atomicReference) {
                    try {
                        // With analytics storage consent, the code asks the remote service for the
                        // id. It caches a non-null id in identity and settings and marks the
                        // service used. Without consent it clears the id in both places and stores
                        // null in the reference.
                        if ((extra as ServiceClient).settings().consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                            val remote = (extra as ServiceClient).service
                            if (remote == null) {
                                (extra as ServiceClient).log().error.log("Failed to get app instance id")
                            } else {
                                Checks.notNull(secondary as AppMetadata)
                                atomicReference.set(
                                    remote.getInstanceId(
                                        secondary as AppMetadata
                                    )
                                )
                                val instanceId = atomicReference.get() as String?
                                if (instanceId != null) {
                                    (extra as ServiceClient).identity().setInstanceId(instanceId)
                                    (extra as ServiceClient).settings().cachedInstanceId.update(instanceId)
                                }
                                (extra as ServiceClient).markServiceUsed()
                            }
                        } else {
                            (extra as ServiceClient).log().debug
                                .log(
                                    "Analytics storage consent denied; will not get app instance id"
                                )
                            (extra as ServiceClient).identity().setInstanceId(null)
                            (extra as ServiceClient).settings().cachedInstanceId.update(null)
                            atomicReference.set(null)
                        }
                    } catch (e: RemoteException) {
                        (extra as ServiceClient).log().error.logValue(e, "Failed to get app instance id")
                    } finally {
                        (atomicReference as java.lang.Object).notify()
                    }
                }
            }
            // Case 16 performs the same lookup as case 15, but returns the id through resultSender
            // to the receiver in secondary instead of through a shared reference.
            16 -> {
                var instanceId: String? = null
                try {
                    try {
                        if ((extra as ServiceClient).settings().consent().allows(ConsentType.ANALYTICS_STORAGE)) {
                            val remote = (extra as ServiceClient).service
                            if (remote == null) {
                                (extra as ServiceClient).log().error.log("Failed to get app instance id")
                            } else {
                                Checks.notNull(primary as AppMetadata)
                                val fetched = remote.getInstanceId(primary as AppMetadata)
                                instanceId = fetched
                                if (fetched != null) {
                                    (extra as ServiceClient).identity().setInstanceId(instanceId)
                                    (extra as ServiceClient).settings().cachedInstanceId.update(instanceId)
                                }
                                (extra as ServiceClient).markServiceUsed()
                            }
                        } else {
                            (extra as ServiceClient).log()
                                .debug
                                .log("Analytics storage consent denied; will not get app instance id")
                            (extra as ServiceClient).identity().setInstanceId(null)
                            (extra as ServiceClient).settings().cachedInstanceId.update(null)
                        }
                    } catch (e: RemoteException) {
                        (extra as ServiceClient).log().error.logValue(e, "Failed to get app instance id")
                    }
                } catch (e3: Throwable) {
                    (extra as ServiceClient).resultSender().send(instanceId, secondary as u0_2)
                    // The send is repeated here so the receiver still gets an answer, possibly
                    // null, when an unchecked error escapes. The error is then rethrown after the
                    // send.
                    throw e3
                }
                (extra as ServiceClient).resultSender().send(instanceId, secondary as u0_2)
            }
            // Case 17 sends the Bundle in secondary to the remote service as default parameters
            // for the app in primary. A missing service or a RemoteException is only logged.
            17 -> {
                val remote = (extra as ServiceClient).service
                if (remote == null) {
                    (extra as ServiceClient).log().error.log(
                        "Failed to send default event parameters to service"
                    )
                } else {
                    try {
                        Checks.notNull(primary as AppMetadata)
                        remote.setDefaultParams(
                            secondary as Bundle?,
                            primary as AppMetadata
                        )
                    } catch (e: RemoteException) {
                        (extra as ServiceClient).log().error.logValue(e, "Failed to send default event parameters to service")
                    }
                }
            }
            // Case 18 logs that the upload request was processed, then tells the job callbacks to
            // finish the job described by the JobParameters in extra.
            18 -> {
                val job = primary as JobServiceHolder
                val jobLog = secondary as AnalyticsLog
                val jobParameters = extra as JobParameters
                jobLog.verbose.log("AppMeasurementJobService processed last upload request.")
                (job.callbacks as JobCallbacks).finishJob(
                    jobParameters
                )
            }
            19 -> {
                // Case 19 is one animation frame of a header fling. Nothing happens when the view
                // in secondary is null or the behavior has no scroller.
                if ((secondary as View?) != null) {
                    val scroller: OverScroller? = (extra as HeaderScrollBehavior).scroller
                    if (scroller != null) {
                        // While computeScrollOffset reports the fling still running, the header
                        // moves to the scroller's current y. This same task then reposts itself
                        // for the next frame, so one instance drives the whole fling.
                        if (scroller.computeScrollOffset()) {
                            val headerBehavior = extra as HeaderScrollBehavior
                            headerBehavior.setOffset(
                                primary as CoordinatorLayout,
                                secondary as View,
                                headerBehavior.scroller!!.currY
                            )
                            (secondary as View).postOnAnimation(this)
                        } else {
                            // Once the fling has finished, the settle steps run a single time and
                            // the task is not reposted again.
                            val coordinator = primary as CoordinatorLayout
                            val appBarBehavior = extra as AppBarLayout.BaseBehavior<AppBarLayout>
                            val layout = secondary as AppBarLayout
                            appBarBehavior.C(coordinator, layout)
                            if (layout.P) {
                                layout.f(layout.g(AppBarLayout.BaseBehavior.z(coordinator)))
                            }
                        }
                    }
                }
            }
            // Case 20 attaches the overlay in extra to the view in primary inside the FrameLayout
            // in secondary.
            20 -> {
                (extra as OverlayAnchor)
                    .attach(
                        primary as View,
                        secondary as FrameLayout
                    )
            }
            else -> {
                (extra as UploadQueue).send(
                    primary as ReportEntry,
                    secondary as TaskCompletion
                )
                ((extra as UploadQueue).counters.droppedCount as AtomicInteger).set(0)
                // The default case first sends the report and resets the dropped counter, then
                // throttles. The wait is 60000 / ratePerMinute ms, scaled by backoffBase raised to
                // backoffExponent() and capped at 3600000 ms. For example, a rate of 10 gives 6000
                // ms; with base 2 and exponent 3 that becomes 48000 ms, logged as "Delay for:
                // 48.00 s".
                val queue = extra as UploadQueue
                val perReport: Double =
                    60000.0 / queue.ratePerMinute
                val exponent: Double = queue.backoffExponent()
                var min: Double = Math.min(
                    3600000.0,
                    Math.pow(
                        queue.backoffBase,
                        exponent
                    ) * perReport
                )
                val sb: StringBuilder = StringBuilder()
                sb.append("Delay for: ")
                // Locale.US keeps a period as the decimal separator, whatever the device locale.
                val locale: Locale = Locale.US
                val formatArgs: Array<Any?> = arrayOfNulls<Any>(1)
                formatArgs[0] = min / 1000.0
                sb.append(String.format(locale, "%.2f", *formatArgs))
                sb.append(" s for report: ")
                sb.append((primary as ReportEntry).sessionId)
                val message: String = sb.toString()
                // Level 3 is Log.DEBUG, so the already built message is only written when debug
                // logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null as Throwable?)
                }
                // Sleeping blocks whichever thread runs this task, so later work on that thread
                // waits for the delay. An interrupt simply ends the wait early.
                try {
                    Thread.sleep(min.toLong())
                } catch (e: InterruptedException) {
                }
            }
        }
    }

}
