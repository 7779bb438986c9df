/*
 * Bundles many small deferred actions into one Runnable. Each instance holds a kind code and two
 * untyped slots, target and arg, and run() switches on the kind, casts those slots and performs
 * one action. The actions cover billing result and timeout callbacks, a database delete, menu and
 * tab UI steps, completing futures and callbacks, stopping an activity through reflection,
 * delivering loader results, and work-runner steps such as starting work, collecting its result,
 * scheduling, constraint tracking and foreground notices. Instances share no state. A caller must
 * pair each kind with the target and arg types its branch casts to, or run() throws
 * ClassCastException.
 */
package app.task

import ai.braw.common.widget.indexrv.IndexableLayout
import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.SystemClock
import android.talk.ai.at.ui.report.view.ScrollLoopRecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.ScrollingTabContainerView
import androidx.work.Worker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import async.AsyncResult
import billing.BillingStatusListener
import billingclient.BillingConnection
import billingclient.BillingStatus
import billingclient.BillingStatuses
import billingclient.PurchaseBroadcastManager
import billinglog.LogEvents
import callback.ListCallback
import chained.ChainedFuture
import chained.CompleterFuture
import chained.CompletionCallback
import chained.FutureValues
import com.google.android.gms.internal.measurement.w4_2
import completion.ResultSink
import constraints.ConstraintTracking
import aicall.callbacks.DispatchRunnable
import foreground.ForegroundDispatcher
import app.billing.purchase.DeferredTask
import app.billing.purchase.Order
import app.billing.purchase.OrderResultListener
import app.billing.purchase.PlayBillingClient
import gpbilling.ProductType
import jobs.TrackingJob
import app.billing.purchase.BillingListener
import loader.LoadCompleteListener
import loader.LoadTask
import loader.TaskLoader
import loader.TaskStatus
import loaders.LoadResultHandler
import logging.LogUtil
import menu.MenuCallback
import menu.OptionsMenu
import menu.PopupController
import menupresenter.OverflowMenuPopup
import menupresenter.OverflowPresenter
import notification.NotificationUpdateTask
import recreate.RecreateMethods
import scheduling.DelayedScheduler
import settable.CancelledState
import settable.SettableResult
import unnamed.StringHelper
import workcore.ForegroundNotice
import workcore.Logger
import workcore.WorkResult
import workrunner.WorkProcessor
import workrunner.WorkRunner
import workutil.ForegroundNotificationUpdater
import workutil.ForegroundRunner
import workutil.SerialQueue
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class TaskRunnable : Runnable {
    /**
     * Chooses the branch in run(). Any value without its own branch goes to the else branch, which
     * treats arg as a BillingConnection and target as a BillingStatus.
     */
    val kind: Int
    val target: Any?
    val arg: Any?

    constructor(target: Any?, kind: Int, arg: Any?) {
        // Takes the parameters in the order target, kind, arg.
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    /**
     * Sets the same fields as the first constructor but takes them in the order arg, target, kind,
     * so callers must match this order exactly.
     */
    constructor(arg: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.arg = arg
        this.target = target
    }

    /**
     * Fixes kind at 6 and wraps the second view in a WeakReference, so this runnable does not keep
     * that view reachable while it waits to run.
     */
    constructor(target: ScrollLoopRecyclerView?, myScrView: ScrollLoopRecyclerView) {
        this.kind = 6
        this.target = target
        this.arg = WeakReference(myScrView)
    }

    /**
     * Each call acts only through the objects in target and arg and never changes this runnable's
     * own fields, so the same instance can be run again.
     */
    override fun run() {
        when (this.kind) {
            1 -> {
                // Kind 1 is a successful order. The target's c field is cast to ProductType, arg
                // is the result map, and the code is 0 with message "success". If no listener is
                // set, nothing happens.
                val listener: OrderResultListener? = PlayBillingClient.resultListener
                listener?.onResult(
                    (this.target as w4_2).c as ProductType,
                    this.arg as LinkedHashMap<*, *>?,
                    0,
                    "success"
                )
            }

            2 -> {
                // Kind 2 is a failed order. It reports code -1, passes no map, and uses the
                // message of the Exception held in arg, which may itself be null.
                val listener: OrderResultListener? = PlayBillingClient.resultListener
                listener?.onResult(
                    (this.target as w4_2).c as ProductType,
                    null,
                    -1,
                    (this.arg as Exception).message
                )
            }

            // Kind 3 hands the list in arg to the callback stored on the DeferredTask.
            3 -> {
                ((this.target as DeferredTask).callback as ListCallback).invoke(this.arg as List<*>?)
            }

            // Kind 5 deletes the order rows whose rcDeveloperPayload column equals the string in
            // target, using the Context in arg.
            5 -> {
                val context = this.arg as Context
                val type = this.target as String?
                try {
                    val database: SQLiteDatabase? = kotlin.jvm.internal.j_2.h(context)
                    // When no database is returned, nothing is deleted and nothing is logged.
                    if (database != null) {
                        LogUtil.info(
                            "RC_GPBilling_OrdersDao",
                            "deleteBySkuType delete " + database.delete(
                                "rcOrdersNew", "rcDeveloperPayload=?", arrayOf(type)
                            ).toLong() + " rows"
                        )
                    }
                } catch (e: SQLException) {
                    // A SQLException is logged and swallowed, so the caller never sees the delete
                    // fail.
                    LogUtil.error("RC_GPBilling_OrdersDao", Log.getStackTraceString(e))
                }
            }

            // Kind 7 opens the overflow menu. It first tells the menu callback about the mode
            // change, then shows the popup only while the menu view is attached to a window,
            // because a null windowToken means there is nothing to show it in.
            7 -> {
                val presenter = this.target as OverflowPresenter
                val menu: OptionsMenu? = presenter.menu
                if (menu != null) {
                    val callback: MenuCallback? = menu.callback
                    callback?.onMenuModeChange(menu)
                }
                val view = presenter.menuView as View?
                if (view != null && view.windowToken != null) {
                    val popup: PopupController = this.arg as OverflowMenuPopup
                    // When tryShow fails, the popup is shown directly, but only if it has an
                    // anchor. With no anchor it is not shown and not stored on the presenter.
                    if (!popup.tryShow()) {
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false)
                            presenter.overflowPopup = this.arg as OverflowMenuPopup
                        }
                    } else {
                        presenter.overflowPopup = this.arg as OverflowMenuPopup
                    }
                }
                // Cleared on every path, including the detached case, so the presenter sees that
                // no open request is pending.
                presenter.openRunnable = null
            }

            // Kind 8 centres a tab view in its scrolling container. For a 400-wide container and a
            // tab at left 500 with width 100, it scrolls to 500 - (400 - 100) / 2 = 350, and the
            // tab's centre at 550 becomes the viewport centre 350 + 200.
            8 -> {
                val left = (this.arg as View).left
                val tabContainer = this.target as ScrollingTabContainerView
                tabContainer.smoothScrollTo(left - (tabContainer.width - (this.arg as View).width) / 2, 0)
                tabContainer.a = null
            }

            // Kind 9 simply runs the Runnable held in arg.
            9 -> {
                (this.arg as Runnable).run()
            }

            // Kind 10 copies the outcome of the finished input in arg into the target future's
            // result sink: a value, a cancellation or a failure cause.
            10 -> {
                try {
                    val future: CompleterFuture = this.target as ChainedFuture
                    val value = FutureValues.getResult(this.arg as AsyncResult)
                    val sink: ResultSink? = future.resultSink
                    sink?.set(value)
                } catch (e: CancellationException) {
                    (this.target as ChainedFuture).cancel(false)
                } catch (e: ExecutionException) {
                    // The cause is unwrapped, so the sink receives the original failure rather
                    // than the ExecutionException wrapper.
                    val future: CompleterFuture = this.target as ChainedFuture
                    val throwable = e.cause
                    val sink: ResultSink? = future.resultSink
                    sink?.setException(throwable)
                } finally {
                    (this.target as ChainedFuture).inputFuture = null
                }
            }

            // Kind 11 reports a finished Future to a CompletionCallback, calling exactly one of
            // onFailure or onSuccess.
            11 -> {
                val callback = this.target
                val value: Any?
                try {
                    value = FutureValues.getDone(this.arg as Future<*>)
                } catch (e: ExecutionException) {
                    val throwable = e.cause
                    // An ExecutionException without a cause is reported as itself, so onFailure
                    // always receives a non-null throwable.
                    if (throwable == null) {
                        (callback as CompletionCallback).onFailure(e)
                        return
                    }
                    (callback as CompletionCallback).onFailure(throwable)
                    return
                } catch (e: RuntimeException) {
                    (callback as CompletionCallback).onFailure(e)
                    return
                } catch (e: Error) {
                    (callback as CompletionCallback).onFailure(e)
                    return
                }
                (callback as CompletionCallback).onSuccess(value)
            }

            // Kind 12 turns nested scrolling back on for the view in arg.
            12 -> {
                (this.arg as View).isNestedScrollingEnabled = true
            }

            // Kind 15 stops an activity through reflection. arg is the receiver of invoke and
            // target is the first argument. The variant that takes a reason string is used when it
            // was found; otherwise the older two-argument method is used.
            15 -> {
                try {
                    val method: Method? = RecreateMethods.performStopWithReason
                    if (method != null) {
                        method.invoke(this.arg, this.target, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        RecreateMethods.performStop.invoke(this.arg, this.target, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain "Unable to stop" failure is passed on
                    if (e.javaClass == RuntimeException::class.java && e.message != null && e.message!!.startsWith(
                            "Unable to stop"
                        )
                    ) {
                        throw e
                    }
                } catch (e: Throwable) {
                    // Every other throwable, including InvocationTargetException wrapping a
                    // failure inside the invoked method, is logged and dropped.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }

            // Kind 16 delivers the result of a LoadTask. Every path ends by marking the task
            // FINISHED.
            16 -> {
                val task = this.target as LoadTask
                val result = this.arg
                // A cancelled task delivers nothing. If it was the task being cancelled, that slot
                // is cleared and the loader starts whatever task is pending.
                if (task.cancelled.get()) {
                    val loader: TaskLoader = task.loader
                    if (loader.cancellingTask === task) {
                        SystemClock.uptimeMillis()
                        loader.cancellingTask = null
                        loader.executePendingTask()
                    }
                } else {
                    val loader: TaskLoader = task.loader
                    // A task that is no longer current, because a newer one replaced it, is
                    // handled like a cancelled task and its result is discarded.
                    if (loader.currentTask !== task) {
                        if (loader.cancellingTask === task) {
                            SystemClock.uptimeMillis()
                            loader.cancellingTask = null
                            loader.executePendingTask()
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis()
                        loader.currentTask = null
                        val listener: LoadCompleteListener? = loader.listener
                        if (listener != null) {
                            val handler = listener as LoadResultHandler
                            // On the main thread the value is set at once. From any other thread
                            // it is posted, and only the last value posted before the main thread
                            // runs is seen.
                            if (Looper.myLooper() === Looper.getMainLooper()) {
                                handler.setValue(result)
                            } else {
                                handler.postValue(result)
                            }
                        }
                    }
                }
                task.status = TaskStatus.FINISHED
            }

            // Kind 17 always fails the SettableResult in arg. If target is a Worker, the
            // IllegalStateException is thrown. If it is not, the cast throws ClassCastException
            // instead. Either way the catch passes the exception to arg.
            17 -> {
                try {
                    this.target as Worker
                    throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`")
                } catch (e: Throwable) {
                    (this.arg as SettableResult).setException(e)
                }
            }

            // Kind 18 starts the work unless the runner's result future was already cancelled.
            // get() on arg blocks until that input is done and rethrows its failure, which then
            // fails the result future instead of starting work.
            18 -> {
                if ((this.target as WorkRunner).resultFuture.value !is CancelledState) {
                    try {
                        (this.arg as AsyncResult).get()
                        Logger.get()
                            .debug(WorkRunner.TAG, "Starting work for " + (this.target as WorkRunner).workSpec.workerClassName)
                        val runner = this.target as WorkRunner
                        runner.resultFuture.setFuture(runner.worker.startWork())
                    } catch (e: Throwable) {
                        (this.target as WorkRunner).resultFuture.setException(e)
                    }
                }
            }

            // Kind 19 collects the worker's result. arg is only a name used in log messages. A
            // null result is logged as a warning and leaves runner.result unchanged.
            19 -> {
                val runner = this.target as WorkRunner
                try {
                    val result = runner.resultFuture.get() as WorkResult?
                    if (result == null) {
                        Logger.get().warn(
                            WorkRunner.TAG,
                            runner.workSpec.workerClassName + " returned a null result. Treating it as a failure."
                        )
                    } else {
                        Logger.get()
                            .debug(WorkRunner.TAG, runner.workSpec.workerClassName + " returned a " + result + ".")
                        runner.result = result
                    }
                } catch (e: CancellationException) {
                    val logger = Logger.get()
                    val tag = WorkRunner.TAG
                    val msg = (this.arg as String?) + " was cancelled"
                    // Matches android.util.Log.INFO, which is 4, so the cancellation is logged
                    // only when the logger's level lets info messages through.
                    if (logger.level <= 4) {
                        Log.i(tag, msg, e)
                    }
                } catch (e: InterruptedException) {
                    Logger.get()
                        .error(WorkRunner.TAG, (this.arg as String?) + " failed because it threw an exception/error", e)
                } catch (e: ExecutionException) {
                    Logger.get()
                        .error(WorkRunner.TAG, (this.arg as String?) + " failed because it threw an exception/error", e)
                } finally {
                    // Runs on every path, including failures and cancellation, so the runner
                    // always completes its finishing step.
                    runner.onWorkFinished()
                }
            }

            // Kind 20 logs the WorkSpec id and passes the spec in arg to the wrapped scheduler.
            20 -> {
                Logger.get().debug(DelayedScheduler.TAG, "Scheduling work " + (this.arg as WorkSpec).id)
                (this.target as DelayedScheduler).scheduler.schedule(this.arg as WorkSpec)
            }

            // Kind 21 starts constraint tracking for the work id in arg. The spec is looked up
            // under the processor's lock, and that lock is released before the dispatcher's lock
            // is taken, so the two locks are never held together here.
            21 -> {
                val processor: WorkProcessor = (this.target as ForegroundDispatcher).workManager.processor
                val id = this.arg as String?
                val spec: WorkSpec?
                synchronized(processor.lock) {
                    val runner: WorkRunner? = processor.getRunner(id)
                    spec = runner?.workSpec
                }
                // Work that is unknown to the processor, or that has no constraints, is not
                // tracked.
                if (spec != null && spec.hasConstraints()) {
                    val dispatcher = this.target as ForegroundDispatcher
                    synchronized(dispatcher.lock) {
                        // Both maps use the generational id as key, and both are written under the
                        // same lock, so a spec and its tracking job are added together.
                        dispatcher.trackedSpecs.put(spec.generationalId(), spec)
                        val job: TrackingJob = ConstraintTracking.listen(
                            dispatcher.constraintsTracker, spec, dispatcher.taskExecutor.coroutineDispatcher, dispatcher
                        )
                        dispatcher.trackingJobs.put(spec.generationalId(), job)
                    }
                }
            }

            // Kind 22 runs a queued task and then advances the SerialQueue. Because scheduleNext
            // runs in finally, the queue keeps going even when the task throws, and the exception
            // still propagates afterwards.
            22 -> {
                try {
                    (this.target as Runnable).run()
                } finally {
                    synchronized((this.arg as SerialQueue).lock) {
                        (this.arg as SerialQueue).scheduleNext()
                    }
                }
            }

            // Kind 23 turns a foreground notice into a notification update. Nothing happens if the
            // runner's future was already cancelled.
            23 -> {
                if ((this.target as ForegroundRunner).future.value !is CancelledState) {
                    try {
                        val notice = (this.arg as SettableResult).get() as ForegroundNotice?
                        if (notice == null) {
                            val msg = "Worker was marked important (" + (this.target as ForegroundRunner).workSpec.workerClassName +
                                ") but did not provide ForegroundInfo"
                            // Thrown inside the try, so it ends up in the runner's future through
                            // the catch below rather than escaping run().
                            throw IllegalStateException(msg)
                        }
                        Logger.get().debug(
                            ForegroundRunner.TAG,
                            "Updating notification for " + (this.target as ForegroundRunner).workSpec.workerClassName
                        )
                        val runner = this.target as ForegroundRunner
                        val future: SettableResult = runner.future
                        val updater = runner.updater
                        val context: Context = runner.context
                        val id: UUID = runner.worker.params.id
                        val notificationUpdater = updater as ForegroundNotificationUpdater
                        // The runner's future is chained to this new future, so it completes only
                        // when the notification update task finishes.
                        val updateFuture = SettableResult()
                        val task = NotificationUpdateTask(notificationUpdater, updateFuture, id, notice, context, 1)
                        notificationUpdater.taskExecutor.execute(task)
                        future.setFuture(updateFuture)
                    } catch (e: Throwable) {
                        (this.target as ForegroundRunner).future.setException(e)
                    }
                }
            }

            // Kinds 24 to 27 report a billing timeout. Each logs a failure event built from the
            // timeout status and then gives its listener that status. Kind 24 passes an empty
            // list.
            24 -> {
                val connection = this.arg as BillingConnection
                val listener = this.target as BillingListener
                val logger: w4_2 = connection.logger
                val status: BillingStatus = BillingStatuses.timeout
                logger.R(LogEvents.createFailure(24, 7, status))
                listener.onListResult(status, ArrayList())
            }

            25 -> {
                val connection = this.arg as BillingConnection
                val listener = this.target as BillingListener
                val logger: w4_2 = connection.logger
                val status: BillingStatus = BillingStatuses.timeout
                logger.R(LogEvents.createFailure(24, 11, status))
                // Kind 25 passes a null item with the timeout status.
                listener.onItemResult(status, null)
            }

            26 -> {
                val connection = this.arg as BillingConnection
                val listener = this.target as BillingStatusListener
                val logger: w4_2 = connection.logger
                val status: BillingStatus = BillingStatuses.timeout
                logger.R(LogEvents.createFailure(24, 3, status))
                // Kind 26 passes only the status.
                listener.onStatus(status)
            }

            27 -> {
                val connection = this.arg as BillingConnection
                val listener = this.target as BillingListener
                val logger: w4_2 = connection.logger
                val status: BillingStatus = BillingStatuses.timeout
                logger.R(LogEvents.createFailure(24, 9, status))
                listener.onQueryResult(status, com.google.android.gms.internal.play_billing.b.n)
            }

            // Kind 28 enforces a timeout. A task that is still running is cancelled with
            // interruption and the optional runnable is run. A task that already finished or was
            // cancelled is left alone, and the runnable does not run.
            28 -> {
                val future = this.arg as Future<*>
                val timeoutRunnable = this.target as Runnable?

                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    com.google.android.gms.internal.play_billing.r_2.e(
                        "BillingClient",
                        "Async task is taking too long, cancel it!"
                    )
                    timeoutRunnable?.run()
                }
            }

            else -> {
                // Any other kind forwards the BillingStatus in target to the broadcast manager's
                // purchase listener with a null list.
                val connection = this.arg as BillingConnection
                val status = this.target as BillingStatus

                if ((connection.broadcasts.manager as PurchaseBroadcastManager).listener != null) {
                    (connection.broadcasts.manager as PurchaseBroadcastManager).listener.onUpdate(status, null)
                } else {
                    com.google.android.gms.internal.play_billing.r_2.e(
                        "BillingClient",
                        "No valid listener is set in BroadcastManager"
                    )
                }
            }
        }
    }

    /**
     * For kind 11 the text includes the callback, which prints "null" when target is null. Every
     * other kind uses the default Object text.
     */
    override fun toString(): String {
        if (this.kind == 11) {
            return TaskRunnable::class.java.simpleName + "," + (this.target as CompletionCallback?)
        }
        return super.toString()
    }
}
