/*
 * Packs four untyped values and a mode number into one Runnable. When run executes, it casts the
 * values to whatever the chosen mode needs. The modes set up a plan list, forward camera capture
 * events, send payloads with result callbacks, release a preview surface, notify constraint
 * listeners, query billing product details or schedule a transport event. Nothing is checked at
 * construction, so callers must pass values in the order and types the mode expects. A mismatch
 * shows up as a cast failure inside run.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.BizCategory
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import backend.BackendEncoder
import billing.BillingManager
import aicall.callbacks.CallDetailsKt
import billingclient.BillingResults
import com.android.billingclient.api.ProductDetails
import billingclient.ProductQueryParams
import billingclient.ProductRequest
import billingclient.QueryRunnable
import billinglog.BillingLogEvents
import app.binding.InputBarBinding
import builder.ItemCallContactsItemBinding
import ai.braw.businesshours.ContactInputViewHolder
import ai.braw.businesshours.IntentSelectionAdapter
import app.callbacks3.ActionDispatcher
import camera.CameraCallbackHolder
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.y2_2
import concurrent.ListenableFuture
import constraints.ConstraintsDispatcher
import constraints.ConstraintsListener
import app.ui.binding3.PlansBaseBinding
import delivery.TransportCallback
import kotlin.jvm.internal.Ref
import params.NotificationChannelConfig
import preview.TextureViewImpl
import request.RequestHandler
import result.ResultCallback
import runtime.TransportRuntime
import scheduling.Scheduler
import sender.RequestSender
import app.subscribe.PlanListAdapter
import app.task.TaskRunnable
import timeout.TimeoutRunnable
import transport.EventPayload
import transport.SendRequest
import app.common.util.AbstractEncoder
import util.Payload
import util.ResourceUtil
import app.aicall.ui.TextChangeDispatcher
import workconfig.ConstraintsConfig

/**
 * Runs one of several small tasks; [five] picks the task and the four other values are its arguments.
 */
class DispatchRunnable(first: Any?, second: Any?, third: Any?, fourth: Any?, five: Int) : Runnable {
    /**
     * These names fit mode 0 only. Other modes read the same fields as camera, sender, surface,
     * work or billing objects, so a field's name says nothing about its type there.
     */
    @JvmField
    val listener: Any?
    @JvmField
    val loading: Any?
    @JvmField
    val list: Any?
    @JvmField
    val selectedProduct: Any?
    @JvmField
    val five: Int

    init {
        this.listener = first
        this.loading = second
        this.list = third
        this.selectedProduct = fourth
        this.five = five
    }

    /**
     * This overload is picked when the first argument is a List. It moves the list into the third
     * slot, so (plans, activity, binding, ref, 0) stores activity as listener, binding as loading
     * and plans as list.
     */
    constructor(list: List<*>?, listener: Any?, loading: Any?, selectedProduct: Any?, five: Int) :
        this(listener, loading, list, selectedProduct, five)

    /**
     * Each branch casts the fields right away, so a wrong type for the mode throws
     * ClassCastException before the branch does any work.
     */
    override fun run() {
        when (five) {
            0 -> {
                // The ref is shared with SelectionCallback, so a product picked in the list is
                // written into it for the caller to read later.
                val selectedProduct = this.selectedProduct as Ref.ObjectRef<Any?>?
                val fragment = loading as PlansBaseBinding?
                val list = this.list as MutableList<ProductDetails>
                val listener = this.listener as BaseActivity

                val loadingDialog = listener.loading
                // The activity's loading dialog is dismissed only if one exists; a null dialog is
                // skipped.
                if (loadingDialog != null) loadingDialog.dismiss()
                val adapter = PlanListAdapter(list, SelectionCallback(0, selectedProduct))

                // The binding is null-asserted, so a null binding throws before any adapter is
                // attached.
                fragment!!.recyclerView.setAdapter(adapter)
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false turns off reverse
                // layout.
                fragment.recyclerView.setLayoutManager(LinearLayoutManager(listener, 1, false))
                return
            }

            2 -> {
                // Modes 2 to 4 forward one capture event to the holder's CaptureCallback with the
                // same session and request. They differ only in the fourth value: a partial
                // CaptureResult, a TotalCaptureResult or a CaptureFailure.
                val holder = listener as CameraCallbackHolder
                val session = loading as CameraCaptureSession
                val request = list as CaptureRequest
                selectedProduct as CaptureResult
                (holder.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureProgressed(session, request, selectedProduct)
            }

            3 -> {
                val holder = listener as CameraCallbackHolder
                val session = loading as CameraCaptureSession
                val request = list as CaptureRequest
                val result = selectedProduct as TotalCaptureResult
                (holder.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureCompleted(session, request, result)
            }

            4 -> {
                val holder = listener as CameraCallbackHolder
                val session = loading as CameraCaptureSession
                val request = list as CaptureRequest
                val failure = selectedProduct as CaptureFailure
                (holder.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(session, request, failure)
            }

            5 -> {
                // Modes 5 and 6 send a payload and a map of named handlers through the delegate. A
                // Void result is reported as onSuccess(null) once send returns.
                val handler = listener as RequestHandler
                val payload = loading as Payload?
                val stringFunctionMap = list as Map<String?, Function2<Array<Payload?>?, *, Unit?>?>?
                val callback = selectedProduct as ResultCallback<Void>?

                try {
                    handler.delegate
                        .send(payload, stringFunctionMap)
                    callback!!.onSuccess(null)
                } catch (e: RuntimeException) {
                    // Only RuntimeException becomes onFailure; any other throwable propagates out
                    // of run.
                    callback!!.onFailure(e)
                }
            }

            6 -> {
                // This works like mode 5, but the map's handlers take a single Payload instead of
                // an array.
                val sender = listener as RequestSender
                val payload = loading as Payload?
                val map = list as Map<String?, Function2<Payload?, *, Unit?>?>?
                val callBack = selectedProduct as ResultCallback<Void>?

                try {
                    sender.delegate
                        .send(payload, map)
                    callBack!!.onSuccess(null)
                } catch (e: RuntimeException) {
                    callBack!!.onFailure(e)
                }
            }

            7 -> {
                val viewImpl = listener as TextureViewImpl
                val surface = this.loading as Surface?
                val surfaceFuture =
                    this.list as ListenableFuture<Void>?
                val completer = selectedProduct as ResourceUtil<Void>?
                AbstractEncoder.logDebug("TextureViewImpl", "Safe to release surface.")
                // The task handler is released first and then cleared, so a later run of this
                // branch finds null and skips it.
                val taskHandler = viewImpl.taskHandler
                if (taskHandler != null) {
                    taskHandler.releaseAndNotify()
                    viewImpl.taskHandler = null
                }
                surface!!.release()
                // These identity checks clear the view's future and completer only if they still
                // hold the instances this task was built with. If a newer surface has replaced
                // them, they are left in place.
                if (viewImpl.surfaceFuture === surfaceFuture) viewImpl.surfaceFuture = null
                if (viewImpl.resourceUtil === completer) viewImpl.resourceUtil = null
            }

            8 -> {
                val id = listener as WorkGenerationalId?
                val config = loading as ConstraintsConfig?
                val workDatabase = selectedProduct as WorkDatabase?
                val constraints = list as MutableList<ConstraintsListener?>?
                val tag = ConstraintsDispatcher.tag
                // Every listener gets the work spec id before tracking starts. A null id, list or
                // listener throws NullPointerException here.
                for (listener in constraints!!) listener!!.notifyChanged(id!!.workSpecId)
                ConstraintsDispatcher.track(config!!, workDatabase!!, constraints)
            }

            9 -> {
                // Mode 9 builds one ProductRequest per product id, and all of them share the type
                // taken from the listener field.
                val subList = list as MutableList<String?>?
                val type = this.listener as String?

                val manager = loading as BillingManager
                val listener = selectedProduct as CallDetailsKt
                val skuDetailsParamsList: MutableList<ProductRequest> = ArrayList()
                for (productId in subList!!) {
                    val params = NotificationChannelConfig(0)
                    params.productId = productId!!
                    params.productType = type!!
                    // A type of first_party fails on the first id, because this loop sets only the
                    // id and type.
                    if ("first_party" == type) {
                        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                    }
                    if (params.productId == null) {
                        throw IllegalArgumentException("Product id must be provided.")
                    }
                    if (params.productType == null) {
                        throw IllegalArgumentException("Product type must be provided.")
                    }
                    skuDetailsParamsList.add(ProductRequest(params))
                }

                val paramsList = ItemCallContactsItemBinding(null)
                // An empty id list never enters the loop and fails here; for example, subList = []
                // throws before any query is made.
                if (skuDetailsParamsList.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                // Only types other than play_pass_subs are counted. For example, ids [a, b] with
                // type subs give the set {subs}, which has size 1 and passes, while play_pass_subs
                // leaves the set empty.
                val productTypes = HashSet<String?>()
                for (productDetailsParams in skuDetailsParamsList) {
                    if ("play_pass_subs" != productDetailsParams.productType) {
                        productTypes.add(productDetailsParams.productType)
                    }
                }
                if (productTypes.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }
                paramsList.productList = y2_2.A(
                    skuDetailsParamsList
                )
                val skuDetailsParams = ProductQueryParams(paramsList)

                // This dispatcher receives the result from both the early-exit paths below and the
                // runnables handed to executeAsync.
                val dispatcher = ActionDispatcher(listener, 18, type)
                val client = manager.client
                // Each early exit logs a failure event and then calls onProductDetailsResponse
                // with an empty list, so the listener still gets a response when no query runs.
                if (!client.isReady()) {
                    val eventLogger = client.eventLogger
                    val notReady = BillingResults.notReady
                    eventLogger.R(BillingLogEvents.failure(2, 7, notReady))
                    dispatcher.onProductDetailsResponse(notReady, ArrayList())
                } else if (!client.productDetailsSupported) {
                    r_2.e("BillingClient", "Querying product details is not supported.")
                    val eventLogger = client.eventLogger
                    val notSupported = BillingResults.notSupported
                    eventLogger.R(BillingLogEvents.failure(20, 7, notSupported))
                    dispatcher.onProductDetailsResponse(notSupported, ArrayList())
                } else if (client.executeAsync(
                        QueryRunnable(client, skuDetailsParams, dispatcher, 0),
                        30000L,
                        TimeoutRunnable(client, dispatcher, 24),
                        client.responseHandler()
                    ) == null
                ) {
                    // The query could not be started, so report the current connection state
                    val stateResult = client.connectionStateResult()
                    client.eventLogger.R(BillingLogEvents.failure(25, 7, stateResult))
                    dispatcher.onProductDetailsResponse(stateResult, ArrayList())
                }
            }

            else -> {
                // Any other mode, including 1, schedules a transport event, with the backend
                // looked up by the request's backend name.
                val api = listener as TransportRuntime
                val request = loading as SendRequest?
                val callback = list as TransportCallback?
                val payload = selectedProduct as EventPayload?
                try {
                    val backend =
                        api.backends.get(request!!.backendName)
                    // An unregistered backend is reported through the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        val errorMsg =
                            String.format("Transport backend '%s' is not registered", request.backendName)
                        TransportRuntime.LOGGER.warning(errorMsg)
                        callback!!.onComplete(IllegalArgumentException(errorMsg))
                    } else {
                        // The payload is encoded before scheduling, so an encoding error lands in
                        // the catch below and reaches the callback.
                        val encodedPayload = (backend as BackendEncoder).encode(payload)
                        val scheduler = api.scheduler
                        val task = TaskRunnable(6, api, request, encodedPayload)
                        (scheduler as Scheduler).schedule(task)
                        callback!!.onComplete(null)
                    }
                } catch (ex: Exception) {
                    // Any Exception from lookup, encoding or scheduling is logged and passed to
                    // the callback instead of escaping run.
                    TransportRuntime.LOGGER.warning("Error scheduling event " + ex.message)
                    callback!!.onComplete(ex)
                }
            }
        }
    }
}
