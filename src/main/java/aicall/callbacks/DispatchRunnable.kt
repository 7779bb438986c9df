/*
 * Runs one of many unrelated UI, concurrency and database actions on the object in target, picked
 * by the integer type; each branch casts target to the class it expects, so a mismatched pair
 * fails with ClassCastException. Two branches (6 and 23) re-post this same runnable with
 * postOnAnimation, advancing a fling or an auto-scroll one frame per run until a stop condition
 * holds. The other branches act once, for example showing the keyboard, rebuilding a panel menu,
 * cancelling tasks, re-dispatching a touch event or letting a drawer peek. Any type without its
 * own branch, including 2 to 5, 7 and 10, falls to the database branch, which relies on
 * fetchInvalidatedTableIds, while type 17 relies on drainQueue.
 */
package aicall.callbacks

import ai.braw.aicall.widget.CircularBorderView
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout
import ai.braw.common.widget.indexrv.IndexableLayout
import app.actionbar.ToolbarHost
import app.analytics.AnalyticsTracker
import drawable.proxy.AnimatedDrawableBase
import app.autoscroll.AutoScrollDriver
import app.cleanup.ResourcePair
import ui.layout.CommonUtils
import app.concurrent.CancellableTask
import app.concurrent.ExecutorState
import app.concurrent.SerialTaskExecutor
import app.config.BuildFlags
import app.diagnostics.LogHelper
import app.drag.SwipeDragHelper
import app.drawer.DrawerParams
import app.drawer.DrawerPeekCallback
import app.futures.TaskFuture
import app.animation.ScaledPoint
import app.animation.TargetUpdateApplier
import app.gesture.FlingController
import app.task.IndexItem
import app.task.ItemComparator
import app.indexlist.PinyinIndexBean
import app.task.TaskRunnable
import logging.AsyncLogTask
import app.logging.NativeLogTask
import app.menu.PanelMenu
import app.pinyin.PinyinConverter
import app.query.QueryCallbacks
import app.query.QueryRequest
import app.report.EventReporter
import app.scheduling.Callback
import app.sorting.SortComparator
import app.tips.BottomTipsPanel
import app.tips.BottomTipsScreen
import app.util.LanguageHelper
import app.util.ViewAnimations
import app.widget.PressableView

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.sqlite.db.SimpleSQLiteQuery

import com.google.android.gms.internal.measurement.w4_2

import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Runnable whose action on [target] is chosen by [type].
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                // SHOW_IMPLICIT marks the keyboard request as not made explicitly by the user.
                val viewModel = this.target as TagEditFlowLayout
                (viewModel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(viewModel.inputView, InputMethodManager.SHOW_IMPLICIT)
            }
            6 -> {
                this.target as FlingController
                // A finished scroller ends the fling: state 0 is reported, long press is
                // re-enabled and nothing is re-posted, so the frame loop stops here.
                if (this.target.scroller.isFinished) {
                    this.target.scrollCallback.onScrollStateChanged(0)
                    this.target.gestureDetector.setIsLongpressEnabled(true)
                } else if (this.target.scroller.computeScrollOffset()) {
                    val currX = this.target.scroller.currX.toFloat()
                    val currY = this.target.scroller.currY.toFloat()
                    val event = ScaledPoint(currX, currY)
                    this.target.engine.applyUpdates(androidx.emoji2.text.c_2.y(TargetUpdateApplier(event, 2)))
                    this.target.engine.state.host.container.postOnAnimation(this)
                }
            }
            8 -> {
                val listener = QueryCallbacks.resultListener
                // With no resultListener set, the whole branch is skipped; otherwise the listener
                // gets a null list, -1 and a message that embeds the target's list.
                if (listener != null) {
                    val request = this.target as w4_2
                    listener.onResult(request.c as QueryRequest, null, -1, "query success but list is empty ${request.b_2 as List<*>}")
                }
            }
            9 -> {
                // A fresh empty list is reported with true on every run; the safe call makes this
                // a no-op while listListener is null.
                QueryCallbacks.listListener?.onListLoaded(ArrayList<Any>(), true)
            }
            11 -> {
                try {
                    androidx.activity.j_2.`access$001`(this.target as androidx.activity.j_2)
                } catch (e: IllegalStateException) {
                    // Only this exact message is swallowed; any other IllegalStateException,
                    // including one with a null message, is rethrown.
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                }
            }
            12 -> {
                this.target as ToolbarHost
                val originalSubview = this.target.windowCallback
                val originalMenu = this.target.obtainMenu()
                // Only a PanelMenu can pause change dispatch; for any other menu, the clear and
                // the repopulation run with notifications live.
                val originalSubMenu = originalMenu as? PanelMenu
                originalSubMenu?.stopDispatchingChanges()
                try {
                    originalMenu.clear()
                    // If creating or preparing the panel returns false, the half-built menu is
                    // cleared again and left empty.
                    if (!originalSubview.onCreatePanelMenu(0, originalMenu) || !originalSubview.onPreparePanel(0, null, originalMenu)) {
                        originalMenu.clear()
                    }
                } finally {
                    // The finally restarts dispatch even when a panel callback throws, so the menu
                    // is never left paused.
                    originalSubMenu?.startDispatchingChanges()
                }
            }
            13 -> {
                (this.target as AnimatedDrawableBase).setRunning(true)
                // The invalidation after setRunning(true) requests a redraw so the new running
                // state is drawn.
                this.target.invalidateSelf()
            }
            14 -> {
                val view = this.target as PressableView
                view.pendingRefresh = null
                view.drawableStateChanged()
            }
            15 -> {
                (this.target as Toolbar).w()
            }
            16 -> {
                val callback = this.target as Callback
                // getAndSet(null) takes the runnable atomically, so if two cancels race only one
                // sees it non-null and removes the posted task.
                val runnable = (callback.pendingTask as CancellableTask).runnableRef.getAndSet(null)
                if (runnable != null) {
                    (callback.handler as Handler).removeCallbacks(callback.pendingTask as CancellableTask)
                }
            }
            17 -> {
                try {
                    drainQueue()
                } catch (e: Error) {
                    // An Error escaping drainQueue() would leave the executor RUNNING, which makes
                    // every later drain return at once; the state is reset to IDLE under the queue
                    // lock before rethrowing.
                    synchronized((this.target as SerialTaskExecutor).queue) {
                        (this.target as SerialTaskExecutor).state = ExecutorState.IDLE
                    }
                    throw e
                }
            }
            18 -> {
                (this.target as TaskFuture).cancel(true)
            }
            19 -> {
                this.target as ResourcePair
                // Both references are dropped, so the pair no longer keeps either object
                // reachable.
                this.target.second = null
                this.target.first = null
            }
            20 -> {
                val composeView = this.target as AndroidComposeView
                // Removing pending posts of this runnable first keeps it from running again for
                // the same event.
                composeView.removeCallbacks(this)
                val event = composeView.r1
                if (event != null) {
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = event.actionMasked
                    // Re-send the last event unless it ended the gesture or, for a mouse, left the view
                    val shouldResend: Boolean =
                        if (isMouse) {
                            actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
                        } else {
                            actionMasked != MotionEvent.ACTION_UP
                        }

                    if (shouldResend) {
                        // Hover enter and hover move are resent as HOVER_MOVE and every other kept
                        // action as MOVE: a touch DOWN becomes MOVE, a mouse HOVER_ENTER becomes
                        // HOVER_MOVE, and a mouse HOVER_EXIT is not resent.
                        composeView.x(
                            event,
                            if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_MOVE
                            } else {
                                MotionEvent.ACTION_HOVER_MOVE
                            },
                            composeView.s1,
                            false
                        )
                    }
                }
            }
            21 -> {
                val motionLayout = (this.target as Carousel).F0
                motionLayout.setProgress(0.0f)
                throw NullPointerException()
            }
            22 -> {
                val motionLayout = this.target as MotionLayout
                val animationSupport = motionLayout.H1
                animationSupport.a()
            }
            23 -> {
                val dragSelectTouchListener = this.target as AutoScrollDriver
                // Once isAnimating is false, this branch does nothing and posts nothing, so the
                // frame loop ends.
                if (dragSelectTouchListener.isAnimating) {
                    // A pending reset restarts the ramp: startTime and deltaTime become now, and
                    // stopTime -1 can never pass the stopTime > 0 test below.
                    if (dragSelectTouchListener.needsReset) {
                        dragSelectTouchListener.needsReset = false
                        val resetScroller = dragSelectTouchListener.scroller
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        resetScroller.startTime = startTime
                        resetScroller.stopTime = -1L
                        resetScroller.deltaTime = startTime
                        resetScroller.stopValue = 0.5f
                    }
                    val scroller = dragSelectTouchListener.scroller
                    // The run stops when a positive stopTime plus rampDownDuration has passed or
                    // shouldAnimate() returns false; with stopTime 1000 and rampDownDuration 500
                    // it ends once the clock passes 1500.
                    if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !dragSelectTouchListener.shouldAnimate()) {
                        dragSelectTouchListener.isAnimating = false
                    } else {
                        // A single ACTION_CANCEL reaches targetView the first time scrolling
                        // proceeds after needsCancel is set, so its touch handling is cancelled
                        // before the list moves.
                        if (dragSelectTouchListener.needsCancel) {
                            dragSelectTouchListener.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                now, now, MotionEvent.ACTION_CANCEL, /* x = */
                                0f,  /* y = */
                                0f,  /* metaState = */
                                0
                            )
                            dragSelectTouchListener.targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // The reset above stores the current time in deltaTime, so a zero here
                        // means no start or reset has set it.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(currentTime)
                        // elapsed is the time since the previous frame, and deltaTime moves to now
                        // so the next frame measures from here.
                        val elapsed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 for v = 0.5;
                        // with elapsed 16, v 0.5 and targetVelocity 2.0 the list scrolls 16 * 1 *
                        // 2 = 32 pixels, with toInt() truncating toward zero.
                        val pixelDelta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity).toInt()
                        dragSelectTouchListener.listView.scrollListBy(pixelDelta)
                        // Posting again makes the next frame repeat every check above.
                        dragSelectTouchListener.targetView.postOnAnimation(this)
                    }
                }
            }
            24 -> {
                this.target as SwipeDragHelper
                this.target.setDragState(0)
            }
            25 -> {
                this.target as androidx.databinding.k_2
                // Flag A is cleared under this runnable's monitor before the queue is drained.
                synchronized(this) {
                    this.target.A = false
                }
                var reference: Any?
                while (true) {
                    // Polls the shared H0 queue until it is empty, calling a() on each element
                    // that is an m_2 and dropping every other element.
                    reference = androidx.databinding.k_2.H0.poll()
                    if (reference != null) {
                        if (reference is androidx.databinding.m_2) {
                            reference.a()
                        }
                    } else {
                        break
                    }
                }
                // When D is attached, X0() runs now; otherwise I0 is removed before it is added,
                // so repeated runs leave at most one registration of it.
                if (this.target.D.isAttachedToWindow) {
                    this.target.X0()
                } else {
                    this.target.D.removeOnAttachStateChangeListener(androidx.databinding.k_2.I0)
                    this.target.D.addOnAttachStateChangeListener(androidx.databinding.k_2.I0)
                }
            }
            26 -> {
                this.target as DrawerPeekCallback
                val offsetBy = this.target.dragHelper.edgeSize
                val isLeftSide = this.target.gravity == 3
                val helper = this.target.drawerLayout
                // The target left edge leaves edgeSize pixels of the drawer in view: a left drawer
                // 300 wide with edgeSize 20 gives -300 + 20 = -280, and a right drawer in a parent
                // 1080 wide gives 1080 - 20 = 1060.
                var minimumEdgeSize: Int
                var originalView: View?
                if (isLeftSide) {
                    originalView = helper.e(3)
                    // With no left view the edge is just offsetBy, but the null check below then
                    // skips all work.
                    minimumEdgeSize = if (originalView != null) -originalView.width else 0
                    minimumEdgeSize += offsetBy
                } else {
                    originalView = helper.e(5)
                    minimumEdgeSize = helper.width - offsetBy
                }
                if (originalView != null) {
                    // Slides only when the drawer is hidden further than the target, left of it
                    // for gravity 3 or right of it otherwise, and helper.h() returns 0 for it.
                    if ((isLeftSide && originalView.left < minimumEdgeSize || !isLeftSide && originalView.left > minimumEdgeSize) && helper.h(originalView) == 0) {
                        val lp = originalView.layoutParams as DrawerParams
                        this.target.dragHelper.smoothSlideViewTo(originalView, minimumEdgeSize, originalView.top)

                        lp.isPeeking = true
                        helper.invalidate()

                        // Gravity 3 and 5 are swapped to reach the drawer on the other side, which
                        // is passed to helper.c().
                        val oppositeEdge = if (this.target.gravity == 3) 5 else 3
                        val otherEdgeView = helper.e(oppositeEdge)
                        if (otherEdgeView != null) {
                            helper.c(otherEdgeView)
                        }
                        // We fully cancel the ViewGroup
                        if (!helper.G0) {
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            val childCount = helper.childCount
                            // The same event object goes to every child and is recycled only after
                            // the loop.
                            for (childIndex in 0 until childCount) {
                                helper.getChildAt(childIndex).dispatchTouchEvent(cancelEvent)
                            }
                            cancelEvent.recycle()
                            // With G0 set, later peeks skip this cancel until G0 is cleared again.
                            helper.G0 = true
                        }
                    }
                }
            }
            27 -> {
                CommonUtils.throwIfNotNull(this.target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            28 -> {
                val liveData = this.target as androidx.lifecycle.e0_2
                val newValue: Any?
                synchronized(liveData.a) {
                    // Under the lock in a, the value in f is taken and f is set back to the value
                    // in k; setValue then runs after the lock is released, so whatever it calls
                    // does not hold that lock.
                    newValue = liveData.f
                    liveData.f = androidx.lifecycle.e0_2.k
                }
                liveData.setValue(newValue)
            }
            else -> {
                val roomTracker = this.target as androidx.room.x_2
                // The close lock spans the checks and the query, and the finally below releases it
                // on the early return as well.
                val lock = roomTracker.a.`getCloseLock$room_runtime_release`()
                lock.lock()
                val refreshedTables: Set<Int> = try {
                    // Returns from run() without refreshing when c() is false, when f is not true
                    // (compareAndSet also flips it to false, so one set flag yields one pass) or
                    // when a transaction is open.
                    if (!roomTracker.c() || !roomTracker.f.compareAndSet(true, false) || roomTracker.a.inTransaction()) {
                        return
                    }
                    val writableDatabase = roomTracker.a.openHelper.writableDatabase
                    // The read and the follow-up update share one non-exclusive transaction,
                    // committed only if fetchInvalidatedTableIds() returns normally.
                    writableDatabase.beginTransactionNonExclusive()
                    try {
                        fetchInvalidatedTableIds().also { writableDatabase.setTransactionSuccessful() }
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // Either exception is logged and treated as no changed tables, so no observer
                    // is called.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                // An empty set, including the one after a logged error, calls no observer;
                // otherwise each entry's value receives the same id set while k's monitor is held.
                if (refreshedTables.isNotEmpty()) {
                    synchronized(roomTracker.k) {
                        for (entry in roomTracker.k) {
                            (entry.value as androidx.room.v_2).a(refreshedTables)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called inside the transaction opened by the default branch of run(), so this read and the
     * update commit or roll back together.
     */
    fun fetchInvalidatedTableIds(): Set<Int> = (this.target as androidx.room.x_2).run {
        // Collects column 0 of each row with invalidated = 1; being a set, duplicate ids collapse,
        // and use closes the cursor even if reading throws.
        val invalidatedTableIds = buildSet {
            a.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        invalidatedTableIds.also {
            // The statement in h is executed only when at least one id was found.
            if (it.isNotEmpty()) {
                checkNotNull(h)
                val supportSQLiteStatement = h ?: throw IllegalArgumentException("Required value was null.")
                supportSQLiteStatement.executeUpdateDelete()
            }
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty, returning at once if the executor
     * is already RUNNING.
     */
    fun drainQueue() {
        var runnable: Runnable?
        var interrupted = false
        try {
            var executedCount = 0
            while (true) {
                synchronized((this.target as SerialTaskExecutor).queue) {
                    // executedCount only marks the first pass, so the RUNNING check, the runCount
                    // increment and the state change happen once per drain; with A and B queued, A
                    // and B run and the third poll sets IDLE.
                    if (executedCount == 0) {
                        if (this.target.state == ExecutorState.RUNNING) {
                            return
                        }
                        this.target.runCount += 1L
                        this.target.state = ExecutorState.RUNNING
                        executedCount = 1
                    }
                    runnable = this.target.queue.poll() as Runnable?
                    if (runnable == null) {
                        this.target.state = ExecutorState.IDLE
                        return
                    }
                }

                // Clears the interrupt flag; it is restored in finally.
                interrupted = interrupted or Thread.interrupted()
                try {
                    // Each task is taken under the queue lock but run outside it, so the queue can
                    // be locked by other threads while a task runs.
                    runnable!!.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException is logged and the loop moves on to the next task; an
                    // Error propagates to run(), which resets the state.
                    LogHelper.warn("SequentialExecutor", "Exception while executing runnable $runnable", e)
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
