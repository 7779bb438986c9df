/*
 * Routes callbacks from camera, billing, navigation, insets, animation and event-store code
 * through one class that holds two untyped values and an integer kind. Each interface method casts
 * first and second to the types its caller supplied. attach, onIndexSelected and execute also
 * branch on kind, so the pair given at construction must match the branch that kind selects, or
 * the casts throw ClassCastException. The billing callbacks create the shared BillingExecutors
 * singleton on demand and post results to its callbackExecutor instead of calling listeners
 * directly. Beyond the three constructor values the class keeps no state of its own.
 */
package app.callbacks3

import adapter.LanguageListAdapter
import ai.braw.aicall.ui.trycall.TryCallChooseLang
import ai.braw.common.base.activity.FunctionAdapter
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.ControllableEditText
import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.View
import androidx.camera.lifecycle.c_2
import androidx.fragment.app.a2_2
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import billing.BillingExecutors
import billing.HistoryQueryListener
import billing.PurchaseQueryListener
import billing.SkuQueryListener
import billingapi.QueryResult
import billingapi.SkuInfo
import bindings.TryCallChooseLangBinding
import camera2impl.CaptureController
import camera2impl.CaptureRequestQueue
import camera2impl.FlashController
import camera2impl.StillCaptureTask
import camera2impl.StoreTransaction
import camera2impl.ZoomController
import cameracore.CameraRuntime
import cameracore.CameraUtils
import cameracore.FutureCallbackGroup
import cameracore.InitAttemptRunnable
import cameracore.PreviewSurfaceRequest
import cameracore.TransformInfo
import cameracore.TransformInfoListener
import cameracore.ZoomValue
import camerainit.CameraXInitFunction
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.material.navigation.NavigationView
import app.network3.ApiService
import completion.CompleterCompletionHandler
import eventmetrics.DropReason
import eventstore.SqlEventStore
import futureadapter.CompleterResolver
import futureadapter.FutureCompleter
import futureutil.ChainedFuture
import futureutil.FutureHelpers
import glrender.GlSurfaceProcessor
import glutil.GlChecks
import glutil.TextureInputFormat
import gpbilling.AcknowledgedPurchasesListener
import gpbilling.GpBillingState
import gpbilling.PurchasesResultRunnable
import gpbilling.QueryFailureRunnable
import gpbilling.SkuType
import gpbilling.SubscriptionLevel
import guard.GuardedWork
import imageproc.ImageProcessorWrapper
import imagerequest.ProcessRequest
import indexadapter.IndexedLanguageAdapter
import insets.InsetsListener
import insets.InsetsSnapshot
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.LanguagePickerBinding
import logging.AppLogger
import menus.MenuItemListener
import previewview.SurfaceResultConsumer
import previewview.TextureViewPreview
import purchasequery.PurchaseQueryHandler
import querycallbacks.QueryCallbackRunnable
import requests.PendingRequestTracker
import results.ResultEvent
import results.ResultListener
import sidebar.IndexSelectedListener
import skucallbacks.SkuResultRunnable
import subscription.SubscriptionSync
import tasks.PendingTask
import tasks.TaskContinuation
import threading.CancelListener
import threading.MainThreadExecutor
import unnamed.CameraTaskRunnable
import upload.EventUploader

/**
 * kind is read only in attach, onIndexSelected and execute; every other callback ignores it and
 * relies solely on the runtime types of first and second.
 */
class ActionDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : MenuItemListener, InsetsListener, CompleterResolver, TransformInfoListener, CancelListener,
    IndexSelectedListener, GuardedWork, ResultListener, TaskContinuation {

    /**
     * Starts asynchronous work for a future-adapter completer and returns a label describing that
     * work. Kinds 3, 4, 5, 7, 10, 11 and 12 hand the completer to code that resolves it later.
     * Kind 8 only stores the completer in an AtomicReference. Any other kind treats first as a
     * Deferred, resolves the completer when it finishes, and returns second unchanged as the
     * label.
     */
    override fun attach(completer: FutureCompleter): Any? {
        when (kind) {
            3 -> {
                val controller = first as CaptureController
                val queue = second as CaptureRequestQueue
                queue.submit(StillCaptureTask(controller, completer))
                return "submitStillCapture"
            }
            7 -> {
                val runtime = first as CameraRuntime
                val context = second as Context
                val executor = runtime.cameraExecutor
                // Recorded before the runnable is queued, so the runnable gets the moment the work
                // was scheduled; elapsedRealtime is monotonic and unaffected by wall-clock
                // changes.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(InitAttemptRunnable(runtime, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            4 -> {
                val flashController = first as FlashController
                val screenFlashRef = second as AtomicReference<*>
                CameraUtils.ioExecutor().execute(CameraTaskRunnable(6, flashController, screenFlashRef, completer))
                return "OnScreenFlashStart"
            }
            8 -> {
                val request = first as PreviewSurfaceRequest
                val completerRef = second as AtomicReference<Any?>
                // Nothing runs here. Whoever later reads this reference must complete the
                // completer, or the future built around it never finishes.
                completerRef.set(completer)
                // The hash code keeps the labels of separate requests apart in debug output.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            5 -> {
                val zoomController = first as ZoomController
                val zoomValue = second as ZoomValue
                (zoomController.executor as Executor).execute(CameraTaskRunnable(7, zoomController, completer, zoomValue))
                return "setZoomRatio"
            }
            11 -> {
                val provider = first as c_2
                val runtime = second as CameraRuntime
                // Lock is taken on provider.a while provider.c is read and the chain is built, so
                // other code that locks the same object cannot interleave with this step.
                synchronized(provider.a) {
                    // The init function is chained after the future in provider.c and runs only
                    // once that future completes. Both the transform and the result callback run
                    // on the main-thread executor.
                    val shutdownChain = ChainedFuture.from(provider.c)
                    val initFunction = CameraXInitFunction(runtime, 21)
                    val asyncFunction = FunctionAdapter(initFunction, 1)
                    val mainExecutor = CameraUtils.mainThreadExecutor()
                    FutureHelpers.addCallback(
                        FutureHelpers.transformAsync(shutdownChain, asyncFunction, mainExecutor),
                        FutureCallbackGroup(completer, runtime, 8),
                        CameraUtils.mainThreadExecutor()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            12 -> {
                val preview = first as TextureViewPreview
                val surface = second as Surface
                CameraUtils.logDebug(
                    "TextureViewImpl",
                    "Surface set on Preview."
                )
                // The surface is offered to the pending request on the main thread, and
                // SurfaceResultConsumer is given the completer to resolve with the outcome.
                preview.surfaceRequest.provideSurface(surface, CameraUtils.mainThreadExecutor(), SurfaceResultConsumer(completer, 1))
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
            10 -> {
                val processor = first as ImageProcessorWrapper
                val request = second as ProcessRequest
                (processor.executor as Executor).execute(
                    CameraTaskRunnable(
                        12,
                        processor,
                        request,
                        completer
                    )
                )
                return "InternalImageProcessor#process " + request.hashCode()
            }
        }
        // Fallback for every unlisted kind. invokeOnCompletion fires whether the Deferred
        // completes normally, fails or is cancelled. The handler receives both the completer and
        // the deferred, so it can resolve one from the other.
        val deferred = first as Deferred<*>
        deferred.invokeOnCompletion(CompleterCompletionHandler(completer, 29, deferred))
        return second
    }

    /**
     * Handles purchase-history results, where responseCode 0 means success. With a null listener
     * nothing happens, on success or failure. On success with a non-null list,
     * GpBillingState.purchaseHistory is replaced by the list and the same entries are appended to
     * the user's creditPls. A null list leaves the history untouched.
     */
    fun onPurchaseHistoryQueried(billingResult: QueryResult, list: List<*>?) {
        val listener = first as HistoryQueryListener?
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            if (listener != null) {
                AppLogger.debug("queryPurchaseHistory success list=$list")
                if (list != null) {
                    val history = GpBillingState.purchaseHistory
                    // Clearing before addAll makes the history mirror exactly the latest query
                    // instead of accumulating entries.
                    history.clear()
                    history.addAll(list)
                    BaseApplication.Companion.getInstance().user.creditPls.addAll(history)
                }
            }
        } else if (listener != null) {
            val debugMessage = billingResult.debugMessage
            AppLogger.debug("queryPurchaseHistory failed errorCode=" + responseCode + " errorMsg=" + debugMessage)
        }
    }

    /**
     * Picks the renderer's input format: YUV only when the request's camera supports YUV and info
     * has a camera transform, DEFAULT otherwise. The checks below require an initialized renderer
     * and the renderer's GL thread. The program is rebound only when the format changes, so
     * repeated updates with the same result do no GL work.
     */
    override fun onTransformInfoUpdate(info: TransformInfo) {
        val processor = first as GlSurfaceProcessor
        val request = second as PreviewSurfaceRequest
        var inputFormat = TextureInputFormat.DEFAULT
        if (request.camera.supportsYuv() && info.hasCameraTransform) {
            inputFormat = TextureInputFormat.YUV
        }
        val renderer = processor.renderer
        GlChecks.checkInitialized(renderer.initialized, true)
        GlChecks.checkGlThread(renderer.glThread)
        if (renderer.inputFormat != inputFormat) {
            renderer.inputFormat = inputFormat
            renderer.useProgramWithTexture(renderer.externalTextureId)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Delegates to NavigationUI with the controller and view given at construction and returns
        // its Boolean result as is.
        return NavigationUI.b(first as NavController, second as NavigationView, item)
    }

    /**
     * Handles the purchase query for the sku type in second. On success the non-null purchases are
     * posted to the handler. For "subs" they also refresh GpBillingState, start a server sync, and
     * are split into acknowledged and unacknowledged groups that are handled separately. On
     * failure the handler gets a failure runnable. With a null listener nothing is done either
     * way.
     */
    fun onPurchasesQueried(
        billingResult: QueryResult,
        list: List<*>,
    ) {
        val listener = first as PurchaseQueryListener?
        val skuType = second as String
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            if (listener != null) {
                val handler = listener as PurchaseQueryHandler
                val tag = GpBillingState.TAG
                AppLogger.info(
                    tag,
                    " queryPurchaseAsync -> onQuerySuccess type=" + skuType + " thread:" + Thread.currentThread().name + " list=" + list
                )
                val purchases = ArrayList<Purchase>()
                // Null entries are dropped, so every later step can use purchases without null
                // checks.
                for (purchase in list as List<Purchase?>) {
                    if (purchase != null) {
                        purchases.add(purchase)
                    }
                }
                // Creates the shared executors on first use; each billing callback here repeats
                // this check before posting.
                if (BillingExecutors.instance == null) {
                    val service = Executors.newSingleThreadExecutor()
                    Executors.newFixedThreadPool(3)
                    BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
                }
                val executors = BillingExecutors.instance!!
                // Posting is asynchronous and happens before the subs bookkeeping below. The
                // handler must not assume GpBillingState.subsPurchases already reflects this list.
                executors.callbackExecutor.execute(PurchasesResultRunnable(0, handler, skuType, purchases))
                if (skuType == "subs") {
                    val subsPurchases = GpBillingState.subsPurchases
                    subsPurchases.clear()
                    subsPurchases.addAll(purchases)
                    // Set after any successful subs query, including one that returned no
                    // purchases.
                    GpBillingState.subsQueried = true
                    if (purchases.isNotEmpty()) {
                        if (purchases[purchases.size - 1].d().isNotEmpty()) {
                            SubscriptionLevel.current
                        }
                        val commonService = handler.commonService as ApiService
                        val gpManager = GpBillingState.gpManager
                        // The sync runs on Dispatchers.IO without being awaited, so the
                        // acknowledgement split below continues at once.
                        CoroutineScope(Dispatchers.IO).launch {
                            SubscriptionSync.syncPurchases(purchases, commonService, gpManager)
                        }
                    }
                    val acknowledged = ArrayList<Purchase>()
                    val notAcknowledged = ArrayList<Purchase>()
                    for (purchase in purchases) {
                        // optBoolean with default true means a purchase whose data lacks the
                        // "acknowledged" key is counted as acknowledged.
                        if (purchase.c.optBoolean("acknowledged", true)) {
                            acknowledged.add(purchase)
                        } else {
                            notAcknowledged.add(purchase)
                        }
                    }
                    if (notAcknowledged.isNotEmpty()) {
                        val context = handler.context as Context
                        val commonService = handler.commonService as ApiService
                        val type = SkuType.SUBS.type
                        AppLogger.debug("retryNonAcknowledgeOrders purchaseList=$notAcknowledged")
                        val tokens = ArrayList<String>()
                        val retryPurchases = ArrayList<Purchase>()
                        for (purchase in notAcknowledged) {
                            // Only purchases whose a() has a non-empty b are retried. tokens and
                            // retryPurchases are filled together, so the same index refers to the
                            // same purchase in both.
                            if (purchase.a() != null && !TextUtils.isEmpty(purchase.a().b)) {
                                tokens.add(purchase.a().b)
                                retryPurchases.add(purchase)
                            }
                        }
                        if (tokens.isNotEmpty()) {
                            AppLogger.debug("retry not acknowledged purchase")
                            GpBillingState.acknowledgePurchases(context, commonService, if (type == "inapp") SkuType.INAPP else SkuType.SUBS, tokens, retryPurchases, true)
                        }
                    }
                    if (acknowledged.isNotEmpty()) {
                        // Acknowledged subscriptions are passed on together with the subs type
                        // string and an AcknowledgedPurchasesListener that wraps the handler.
                        j_2.p(
                            handler.context as Context,
                            SkuType.SUBS.type,
                            AcknowledgedPurchasesListener(handler, acknowledged)
                        )
                    }
                }
            }
        } else if (listener != null) {
            val debugMessage = billingResult.debugMessage
            val handler = listener as PurchaseQueryHandler
            val tag = GpBillingState.TAG
            AppLogger.error(
                tag,
                "queryPurchaseAsync -> onQueryFail errorCode=" + responseCode + " errMsg=" + debugMessage + " thread:" + Thread.currentThread().name
            )
            // The failure path also needs the executors, so it repeats the same creation check
            // before posting.
            if (BillingExecutors.instance == null) {
                val service = Executors.newSingleThreadExecutor()
                Executors.newFixedThreadPool(3)
                BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
            }
            val executors = BillingExecutors.instance!!
            executors.callbackExecutor.execute(QueryCallbackRunnable(handler, 9))
        }
    }

    /**
     * Scrolls the language list to the first row with type -1 whose index equals s; other rows
     * only advance the position counter. Example: rows [A(-1), A1, B(-1)] with s = "B" stops at i
     * = 2. A null s, no match, or any kind other than 0 leaves the list where it is.
     */
    override fun onIndexSelected(s: String?) {
        when (kind) {
            0 -> {
                val adapter = first as LanguageListAdapter
                val activity = second as TryCallChooseLang
                val recyclerView = (activity.mBinding as TryCallChooseLangBinding).recyclerView
                if (s != null) {
                    val iterator = adapter.items.iterator()
                    var i = 0
                    while (iterator.hasNext()) {
                        val model = iterator.next() as TransLanModel
                        if (model.type == -1 && model.index == s) {
                            recyclerView.scrollToPosition(i)
                            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                            return
                        }
                        i++
                    }
                }
            }
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // The incoming insets are returned unchanged after the helper applies them to the two
        // views.
        ControllableEditText.applyInsets(first as View, second as ControllableEditText, view, insets)
        return insets
    }

    /**
     * Handles sku-detail results. On success, each id in skuListener.b_2 is matched in order
     * against the returned details. For example, ids [s1, s2] and list [s2, s1, s3] give a map
     * {s1, s2} and ignore s3. An empty list posts a different callback. An exception during
     * matching posts the exception. A non-zero responseCode posts the code and the debug message.
     */
    fun onSkuDetailsQueried(billingResult: QueryResult, list: ArrayList<*>) {
        val gpQueryListener = first as SkuQueryListener
        val type = second as String?
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            val skuListener = gpQueryListener as w4_2
            val tag = GpBillingState.TAG
            AppLogger.info(tag, "querySkuDetailsAsync -> onQuerySuccess type=" + type + " , list=" + list)
            try {
                if (list.isNotEmpty()) {
                    // A LinkedHashMap keeps insertion order, so map order follows the requested
                    // ids rather than the order of the returned list.
                    val detailsBySku = LinkedHashMap<String, SkuInfo>()
                    for (skuId in skuListener.b_2 as List<String>) {
                        for (details in list as ArrayList<SkuInfo>) {
                            if (details.sku == skuId) {
                                val skuDetails = GpBillingState.skuDetails
                                // The contains check stops repeated queries from adding the same
                                // details twice, judged by SkuInfo equality.
                                if (!skuDetails.contains(details)) {
                                    skuDetails.add(details)
                                }
                                detailsBySku[details.sku] = details
                                // Only the first details entry with this sku is used.
                                break
                            }
                        }
                    }
                    if (BillingExecutors.instance == null) {
                        val service = Executors.newSingleThreadExecutor()
                        Executors.newFixedThreadPool(3)
                        BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
                    }
                    val executors = BillingExecutors.instance!!
                    executors.callbackExecutor.execute(SkuResultRunnable(skuListener, 1, detailsBySku))
                } else {
                    if (BillingExecutors.instance == null) {
                        val service = Executors.newSingleThreadExecutor()
                        Executors.newFixedThreadPool(3)
                        BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
                    }
                    val executors = BillingExecutors.instance!!
                    executors.callbackExecutor.execute(QueryCallbackRunnable(skuListener, 8))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.info(GpBillingState.TAG, "querySkuDetailsAsync -> onQueryFailed" + e.message)
                AppLogger.error(GpBillingState.TAG, Log.getStackTraceString(e))
                if (BillingExecutors.instance == null) {
                    val service = Executors.newSingleThreadExecutor()
                    Executors.newFixedThreadPool(3)
                    BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
                }
                val executors = BillingExecutors.instance!!
                executors.callbackExecutor.execute(SkuResultRunnable(skuListener, 2, e))
            }
            return
        }
        val debugMessage = billingResult.debugMessage
        val skuListener = gpQueryListener as w4_2
        AppLogger.debug("querySkuDetailsAsync -> onQueryFail errorCode=" + responseCode + " errorMsg=" + debugMessage)
        if (BillingExecutors.instance == null) {
            val service = Executors.newSingleThreadExecutor()
            Executors.newFixedThreadPool(3)
            BillingExecutors.instance = BillingExecutors(service, MainThreadExecutor())
        }
        val executors = BillingExecutors.instance!!
        executors.callbackExecutor.execute(QueryFailureRunnable(skuListener, responseCode, debugMessage, 0))
    }

    /**
     * Sends one result to two listeners, first then second. If the first throws, the second is not
     * called.
     */
    override fun onResult(result: ResultEvent) {
        val firstListener = first as ResultListener
        val secondListener = second as ResultListener
        firstListener.onResult(result)
        secondListener.onResult(result)
    }

    /**
     * Continuation run after the task: under the tracker's lock it removes the key from
     * pendingRequests, then returns the same task so the chain carries its result unchanged.
     */
    override fun then(task: PendingTask): Any? {
        val tracker = first as PendingRequestTracker
        val key = second as String
        synchronized(tracker) {
            tracker.pendingRequests.remove(key)
            return task
        }
    }

    override fun onCancel() {
        val animator = first as Animator
        val operation = second as a2_2
        // end(), not cancel(), so the animator jumps to its final values. The verbose message is
        // written only when the FragmentManager tag is loggable at level 2 (VERBOSE).
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    /**
     * Kind 19 deletes the events whose ids are in second. Any other kind records drop counts per
     * log source. Both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            19 -> {
                val uploader = first as EventUploader
                val ids = second as Iterable<*>
                val store = uploader.eventStore as SqlEventStore
                // An empty id collection skips the database work entirely.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SqlEventStore.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = first as EventUploader
                val counts = second as Map<*, *>
                // Each entry maps a log source to an Int count, and every count is recorded with
                // reason INVALID_PAYLOD in its own transaction; for example, {"a" to 3, "b" to 1}
                // runs two transactions.
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    val store = uploader.clientHealthStore as SqlEventStore
                    store.inTransaction(StoreTransaction(logSource, reason, count, 3))
                }
                return null
            }
        }
    }
}
