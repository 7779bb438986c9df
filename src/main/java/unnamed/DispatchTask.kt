/*
 * Bundles many unrelated small jobs into one Runnable: the constructor stores an integer selector
 * and three untyped arguments, and run() casts them to whatever the selected branch needs before
 * doing that branch's work. Callers must pass arguments in exactly the order and types the chosen
 * branch expects, since a mismatch only shows up as a ClassCastException when run() executes. The
 * branches cover UI updates, cache-only image checks, camera surface and zoom handling, billing
 * queries, fragment transitions and finishing background work. No state is shared between
 * branches; each one reads only its own three arguments.
 */
package unnamed

import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.aichat.helper.imagepreview.imageloader.GlideImageLoader
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.widget.DialogInfo

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.TextView

import androidx.camera.core.impl.h1_2
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.model.generationalId

import billing.BillingManager
import billing.ProductQueryListener
import billing.PurchaseQueryListener

import billingclient.BillingCodes
import billingclient.BillingQueryTask

import billingtasks.TimeoutTask

import app.ui.binding2.AbstractZalvoNiaBinding

import camera.CameraController
import camera.FlashCaptureTask
import camera.MutableZoomState
import camera.ZoomController

import cameracore.CameraLog
import cameracore.CaptureException
import cameracore.FlashListener
import cameracore.PreviewSurfaceRequest
import cameracore.SessionError
import cameracore.SessionResult
import cameracore.ZoomRequest

import cameraerrors.CameraInactiveException

import camerasession.CaptureRequestListener
import camerasession.StateCallbackWrapper

import capture.PendingCapture

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.w4_2

import completers.FutureCompleter

import consumers.ErrorConsumer

import app.dialog.PaddedDialog
import dialogs.showDialog

import app.callbacks3.ActionDispatcher

import emoji.EmojiFonts

import emojiinit.FontLoader

import framelisteners.FrameUpdateListener

import futures.ListenableFuture

import app.listeners2.CallbackRunnable

import imageloading.ResultListener

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.actions.IdleTask

import livekit.org.webrtc.CameraXSession

import logging.WorkLogger

import monitoring.RequestMonitor

import previewview.SurfaceViewPreview

import runners.ConditionalRunner
import runners.EntryTarget

import services.EntryProcessor
import services.IntentTaskService

import shared.buildFailure

import taskutils.ResultForwarder

import tasks.PendingTask
import tasks.TaskSource

import transitions.PendingTransition

import utils.getResString

import work.ExecutionListener
import work.ResultKt
import work.WorkProcessor

import zoom.ZoomStateSnapshot

/**
 * Runs one of several small tasks, picked by [caseId], on the three given arguments.
 */
class DispatchTask(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {

    /**
     * Builds the selector-23 task, reordering the arguments so the activity becomes firstArg and
     * the text view secondArg, which is the order branch 23 casts them in.
     */
    constructor(textView: TextView, activity: BaseActivity<*>, tempTime: LongRef) :
        this(23, activity, textView, tempTime)

    /**
     * Only the branches that cast to a nullable type accept a null argument; every other cast
     * fails on null.
     */
    override fun run() {
        when (caseId) {
            // Hides the activity's loading indicator if it has one, reports success, and closes
            // the dialog only after the callback has run.
            0 -> {
                val baseActivity = firstArg as BaseActivity<*>
                val successCallback = secondArg as (success: Boolean) -> Unit
                val tempPDialog = thirdArg as PaddedDialog

                baseActivity.getLoading()?.dismiss()
                successCallback(true)
                tempPDialog.dismiss()
            }
            1 -> {
                val activity = firstArg as CallActivity
                val phoneId = secondArg as String
                val callback = thirdArg as (String) -> Unit

                // The lookup runs on the IO dispatcher and the callback is handed back on Main.
                // Both coroutines belong to the activity's lifecycleScope, so if that scope is
                // cancelled before the lookup finishes, the callback never runs.
                CallActivity.Companion.run {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val number = activity.getNumber(phoneId)
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            callback(number)
                        }
                    }
                }
            }
            3 -> {
                val imageLoader = firstArg as GlideImageLoader
                val uri = secondArg as String
                val listener = thirdArg as ResultListener

                // Only looks in the cache; a miss or failure counts as no file.
                val file = try {
                    // Glide is limited to its cache, so a miss fails the request instead of
                    // starting a download.
                    val future = Glide.with(imageLoader.context)
                        .downloadOnly()
                        .load(uri)
                        .apply(RequestOptions().onlyRetrieveFromCache(true))
                        .submit()

                    // get() blocks the thread running this task until Glide finishes, so this
                    // branch must not run on a thread that cannot wait.
                    future.get()
                } catch (e: Exception) {
                    null
                }
                if (file == null) {
                    // The result goes back through the loader's handler: code 0 when no cached
                    // file was found, 1 when one was.
                    imageLoader.handler.post(CallbackRunnable(listener, 0))
                } else {
                    imageLoader.handler.post(CallbackRunnable(listener, 1))
                }
            }
            // Copies the current heights of both views into the IntRefs so the caller can read
            // them once this runnable has run. View heights read as 0 if the views have not been
            // laid out yet.
            4 -> {
                val tempBottomViewHeight = firstArg as IntRef
                val baseActivity = secondArg as NewZalvoNiaActivity
                val tempTopViewViewHeight = thirdArg as IntRef

                val binding = baseActivity.mBinding as AbstractZalvoNiaBinding
                tempBottomViewHeight.element = binding.bottomViewFix.height
                tempTopViewViewHeight.element = binding.topView.height
            }
            5 -> {
                val ff = firstArg as CameraController
                val executor = secondArg as Executor
                val onTorchChangedListener = thirdArg as androidx.camera.core.impl.j_2

                // The listener goes into the callback set and is mapped to its executor. If it is
                // registered twice, the set keeps one entry and the map keeps the latest executor.
                with(ff.captureCallbacks) {
                    (callbacks as MutableSet<Any?>).add(onTorchChangedListener)
                    (callbackExecutors as MutableMap<Any?, Any?>)[onTorchChangedListener] = executor
                }
            }
            6 -> {
                val pipeline = firstArg as FlashCaptureTask
                val callback = secondArg as AtomicReference<*>

                // The flash-UI step is logged before the listener is read out of the reference.
                CameraLog.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                System.currentTimeMillis()
                TimeUnit.SECONDS.toMillis(3L)
                callback.get() as FlashListener
                // This path always ends on a null reference.
                throw NullPointerException()
            }
            7 -> {
                val zoomController = firstArg as ZoomController
                val completer = secondArg as FutureCompleter
                val job = thirdArg as ZoomRequest

                // The inactive case resets the zoom ratio to 1.0 and takes the snapshot inside the
                // same lock, so the snapshot reflects the reset. The snapshot is published outside
                // the lock, and then the completer fails with CameraInactiveException.
                if (!zoomController.isActive) {
                    val snapshot = synchronized(zoomController.zoomState as MutableZoomState) {
                        (zoomController.zoomState as MutableZoomState).setZoomRatio(1.0f)
                        ZoomStateSnapshot.of(zoomController.zoomState as MutableZoomState)
                    }
                    zoomController.updateLiveData(snapshot)
                    completer.setException(CameraInactiveException("Camera is not active."))
                } else {
                    // The zoom implementation gets the completer to finish. The session config is
                    // refreshed afterwards so the new ratio reaches the capture session.
                    zoomController.zoomImpl.setZoomRatio(job.ratio(), completer)
                    (zoomController.cameraControl as CameraController).updateSessionConfig()
                }
            }
            8 -> {
                val stateCallback = firstArg as StateCallbackWrapper
                val cameraCaptureSession = secondArg as CameraCaptureSession
                val surface = thirdArg as Surface

                // Forwards the surface-prepared event unchanged to the wrapped callback.
                stateCallback.callback.onSurfacePrepared(cameraCaptureSession, surface)
            }
            9 -> {
                val monitor = firstArg as RequestMonitor
                val listener = secondArg as CaptureRequestListener
                val result = thirdArg as ListenableFuture

                Log.d("RequestMonitor", "RequestListener $listener done $monitor")
                // Drops the finished future from the monitor's pending set. Removing a future that
                // is not in the set changes nothing.
                monitor.pendingRequests.remove(result)
            }
            10 -> {
                val liveCalls = firstArg as w4_2
                // from and to may both be null. The first call is skipped when from is null, but
                // the second always runs, even with a null to.
                val from = secondArg as h1_2?
                val to = thirdArg as h1_2?

                if (from != null) {
                    (liveCalls.b_2 as androidx.lifecycle.h0_2).j(from)
                }
                (liveCalls.b_2 as androidx.lifecycle.h0_2).f(to)
            }
            11 -> {
                val stub = firstArg as ConditionalRunner
                val ifDebuggable = secondArg as Runnable
                val ifNotDebuggable = thirdArg as Runnable

                // Exactly one of the two runnables runs, on the calling thread, chosen by the
                // flag's value at the moment run() executes.
                if (stub.condition) {
                    ifDebuggable.run()
                } else {
                    ifNotDebuggable.run()
                }
            }
            12 -> {
                val device = firstArg as PendingCapture
                val deferred = thirdArg as FutureCompleter

                // A CaptureException is first passed to the error handler and then used to fail
                // the completer, and the branch returns there.
                try {
                    NullChecks.verify(device.target)
                } catch (e: CaptureException) {
                    (device.errorHandler as ErrorConsumer).accept(e)
                    deferred.setException(e)
                    return
                }
                // Without a capture error this path ends on a null reference.
                throw NullPointerException()
            }
            // Hands the target and the map entry to the processor unchanged.
            13 -> (firstArg as EntryProcessor).process(secondArg as EntryTarget, thirdArg as Map.Entry<*, *>)
            14 -> {
                val direction = firstArg as PendingTransition
                val configChangeRunnable = secondArg as Runnable
                val animFinishedRunnable = thirdArg as Runnable

                // As in branch 11, exactly one runnable runs, here chosen by whether the
                // transition is still active.
                if (direction.active) {
                    configChangeRunnable.run()
                } else {
                    animFinishedRunnable.run()
                }
            }

            15 -> {
                val surfaceView = firstArg as SurfaceViewPreview
                val cameraSurface = secondArg as PreviewSurfaceRequest
                val transformationInfo = thirdArg as FrameUpdateListener

                val localView = surfaceView.surfaceCallback
                // Any earlier request is cancelled first, so an old request never stays attached
                // alongside the new one.
                localView.cancelPrevious()
                // A pending cancel uses up this request. The flag is cleared, the request is told
                // no surface will come, and its completer finishes with null.
                if (localView.pendingCancel) {
                    localView.pendingCancel = false
                    cameraSurface.willNotProvideSurface()
                    cameraSurface.surfaceCompleter.set(null)
                } else {
                    localView.surfaceRequest = cameraSurface
                    localView.frameUpdateListener = transformationInfo
                    val resolution = cameraSurface.resolution
                    localView.targetSize = resolution
                    // The flag is reset so tryToComplete does not treat an earlier surface as
                    // already provided for this new request.
                    localView.wasSurfaceProvided = false
                    if (!localView.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // When no usable surface exists yet, the holder is set to the requested
                        // size so the next surface is created to match. For example, a 1280x720
                        // request yields a 1280x720 fixed size.
                        localView.preview.surfaceView.getHolder().setFixedSize(
                            resolution.getWidth(),
                            resolution.getHeight()
                        )
                    }
                }
            }
            16 -> {
                val config = firstArg as FontLoader
                val completionListener = secondArg as ResultKt
                val controllerAndExecutor = thirdArg as ThreadPoolExecutor

                try {
                    // A missing font provider becomes a RuntimeException, which the catch below
                    // handles like any other failure.
                    val provider = EmojiFonts.findProvider(config.context as Context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val emojiCompat = provider.a as androidx.emoji2.text.t_2
                    // The executor is stored under the instance's lock before loading starts, so
                    // the load started on the next line sees it.
                    synchronized(emojiCompat.d) {
                        emojiCompat.A = controllerAndExecutor
                    }
                    provider.a.e(androidx.emoji2.text.n(completionListener, controllerAndExecutor))
                } catch (throwable: Throwable) {
                    // Any Throwable, from the lookup or from starting the load, goes to the
                    // listener, and the executor is shut down here because no load will use it.
                    completionListener.onFailure(throwable)
                    controllerAndExecutor.shutdown()
                }
            }
            17 -> {
                val awaitingContainerChanges = firstArg as MutableList<Any?>
                val operation = secondArg as androidx.fragment.app.a2_2
                val callback = thirdArg as androidx.fragment.app.j_2

                // The contains-then-remove check means only the first run for a given operation
                // triggers the follow-up call; a repeat run finds it gone and does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    androidx.fragment.app.j_2.a(operation)
                }
            }
            18 -> {
                val impl = firstArg as androidx.fragment.app.q1_2
                val rootView = secondArg as View?
                val apply = thirdArg as Rect

                // Passes the root view, which may be null, and the rect straight through.
                androidx.fragment.app.q1_2.g(rootView, apply)
            }
            19 -> {
                val newOp = firstArg as androidx.fragment.app.j_2
                val view = secondArg as View?
                val animationInfo = thirdArg as androidx.fragment.app.e_2

                // The view transition is ended before the animation info is notified.
                newOp.a.endViewTransition(view)
                animationInfo.a()
            }
            20 -> {
                NullChecks.verify(firstArg)
                val query = secondArg as String
                val bindArgs = thirdArg as Array<*>

                bindArgs.toList()
                // This path always ends on a null reference.
                throw NullPointerException()
            }
            22 -> {
                val backgroundWorkExecutor = firstArg as WorkProcessor
                val future = secondArg as ListenableFuture
                val info = thirdArg as WorkRunner

                // Reschedule unless the work reported otherwise.
                val reschedule = try {
                    // The future's Boolean decides rescheduling; for example, a result of false
                    // leads to reschedule = false.
                    future.get() as Boolean
                } catch (e: InterruptedException) {
                    // An interrupted wait or a failed execution both count as reschedule = true.
                    true
                } catch (e: ExecutionException) {
                    true
                }

                synchronized(backgroundWorkExecutor.lock) {
                    val workGenerationalId = info.workSpec.generationalId()
                    val workSpecId = workGenerationalId.workSpecId
                    // The identity check removes the runner only if it is still the one registered
                    // for this id, so a newer runner for the same id is kept.
                    if (backgroundWorkExecutor.findRunner(workSpecId) === info) {
                        backgroundWorkExecutor.removeRunner(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName +
                                " " +
                                workSpecId +
                                " executed; reschedule = " +
                                reschedule,
                    )
                    // Listeners get the generational id and the reschedule flag, in list order,
                    // while the lock is still held.
                    val iterator = (backgroundWorkExecutor.executionListeners as ArrayList<ExecutionListener>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onExecuted(workGenerationalId, reschedule)
                    }
                }
            }
            23 -> {
                val txtCredits = secondArg as TextView
                val activity = firstArg as BaseActivity<*>
                val temp = thirdArg as LongRef

                // The long value is inserted as text into the string resource. For example, 120 is
                // formatted as "120".
                txtCredits.text = activity.getString(
                    com.aiphone.secondphonenumber.R.string.add_credit_can_use_time,
                    temp.element.toString()
                )
            }
            24 -> {
                val billingManager = firstArg as BillingManager
                val skuType = secondArg as String
                val productListener = thirdArg as PurchaseQueryListener

                // Wraps the caller's purchase listener, so every outcome below is delivered
                // through this dispatcher.
                val listener = ActionDispatcher(
                    productListener,
                    0x10,
                    skuType,
                )
                val bc = billingManager.billingClient
                // A client that is not ready fails at once with the not-ready code and a null
                // result, without scheduling anything.
                if (!bc.isReady()) {
                    val errorCode = BillingCodes.notReady
                    bc.logger.R(buildFailure(2, 11, errorCode))
                    listener.deliverResult(errorCode, null)
                } else if (bc.executeAsync(
                        BillingQueryTask(bc, skuType, listener, 5),
                        30000L,
                        TimeoutTask(bc, listener, 25),
                        bc.handler(),
                    ) == null
                ) {
                    val errorCode = bc.connectionResult()
                    bc.logger.R(buildFailure(25, 11, errorCode))
                    listener.deliverResult(errorCode, null)
                }
            }
            25 -> {
                val billingManager = firstArg as BillingManager
                val skuType = secondArg as String
                val productListener = thirdArg as ProductQueryListener

                val listener = ActionDispatcher(
                    productListener,
                    0x11,
                    skuType
                )
                val bc = billingManager.billingClient
                // The product query checks the same things as branch 24, with one extra step: the
                // client must be ready, and the product type must be non-empty.
                if (!bc.isReady()) {
                    val errorCode = BillingCodes.notReady
                    bc.logger.R(buildFailure(2, 9, errorCode))
                    listener.deliverList(errorCode, com.google.android.gms.internal.play_billing.b.n)
                } else if (TextUtils.isEmpty(skuType)) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please provide a valid product type.")
                    val errorCode = BillingCodes.invalidType
                    bc.logger.R(buildFailure(50, 9, errorCode))
                    listener.deliverList(errorCode, com.google.android.gms.internal.play_billing.b.n)
                } else if (bc.executeAsync(
                        BillingQueryTask(bc, skuType, listener, 4),
                        30000L,
                        TimeoutTask(bc, listener, 27),
                        bc.handler(),
                    ) == null
                ) {
                    val errorCode = bc.connectionResult()
                    bc.logger.R(buildFailure(25, 9, errorCode))
                    listener.deliverList(errorCode, com.google.android.gms.internal.play_billing.b.n)
                }
            }
            26 -> {
                val callable = firstArg as Callable<*>
                val executor = secondArg as Executor
                val source = thirdArg as TaskSource

                // The callable runs on the current thread, and its result's outcome is forwarded
                // to the source on the given executor. Any Exception from call(), including a
                // result that is not a PendingTask, fails the source instead.
                try {
                    (callable.call() as PendingTask).addListener(executor, ResultForwarder(1, source))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            27 -> {
                val service = firstArg as IntentTaskService
                val originalJob = secondArg as Intent?
                val notBusy = thirdArg as TaskSource

                // finally makes sure the source completes with null even when handling the intent
                // throws. The exception still propagates out of run().
                try {
                    service.handleIntent(originalJob)
                } finally {
                    notBusy.setResult(null)
                }
            }

            // Both remaining selectors delegate to static helpers. The else branch catches every
            // selector without its own branch and treats the arguments as a session, a result and
            // an error.
            28 -> CameraXSession.g(firstArg as CameraXSession, secondArg as ListenableFuture, thirdArg as Executor)
            else -> CameraXSession.k(firstArg as CameraXSession, secondArg as SessionResult, thirdArg as SessionError)
        }
    }
}
