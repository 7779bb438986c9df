/*
 * Uploads stored tracker events through a shared NetworkHelper and lets only one batch upload run
 * at a time. triggerUpload claims the uploadInProgress flag and launches a BatchUploadTask on an
 * IO coroutine scope. That task calls back into uploadEvents for each page and clears the flag
 * when it ends. scheduleReport separately starts a single-thread executor that runs a
 * ScheduledUploadTask every ten minutes, guarded by reportRunning.
 */
package analytics.upload

import ai.braw.event.network.NetworkHelper
import android.util.Log
import app.concurrent.TrackerThreadFactory
import app.messaging.TrackerDataEntity
import tracker.TrackerConfig as ViewModelScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 报告
 * 负责将存储的事件数据上传到服务器，管理uploadInProgress标志和调度定时报告任务
 */
class AnalyticsReporter {
    companion object {
        /**
         * Volatile so a thread that skips the lock in getInstance still sees a fully built
         * instance; only getInstance can assign it.
         */
        @Volatile
        @get:JvmName("instanceOrNull")
        var instance: AnalyticsReporter? = null
            private set

        /** The shared reporter, created on first use. */
        @JvmStatic
        fun getInstance(): AnalyticsReporter =
            instance ?: synchronized(this) { instance ?: AnalyticsReporter().also { instance = it } }
    }

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 上传状态管理 - 防止重复上传
    val uploadInProgress = AtomicBoolean(false)

    // 定时报告状态标志
    var reportRunning = false
        private set

    // 上传事件到服务器
    suspend fun uploadEvents(events: List<TrackerDataEntity>): Boolean {
        // Returns true only when the helper reports success; a false result and any thrown
        // Exception both yield false, so callers never see the exception.
        return try {
            // 执行上传任务
            val helper =
                NetworkHelper.instance
                    ?: synchronized(NetworkHelper::class.java) {
                        // Re-checks inside the class lock so two callers racing past the first
                        // null check create only one NetworkHelper.
                        NetworkHelper.instance ?: NetworkHelper().also { NetworkHelper.instance = it }
                    }
            val success =
                withContext(Dispatchers.IO) {
                    helper.uploadEvents(events)
                }
            if (success) {
                true
            } else {
                if (ViewModelScopes.debugEnabled) {
                    Log.e("AnalyticsTracker-->", "Failed to upload ${events.size} events")
                }
                false
            }
        } catch (e: Exception) {
            if (ViewModelScopes.debugEnabled) {
                Log.e("AnalyticsTracker-->", "Exception during data upload: ${e.message}")
            }
            false
        }
    }

    // The app went to the background: upload what is stored now.
    fun onAppBackground() {
        triggerUpload()
    }

    // 触发一次批量上传
    fun triggerUpload() {
        // Only the caller that flips the flag from false to true starts a task. Any call made
        // while a batch task is running returns here, and the flag is cleared only in
        // BatchUploadTask.run's finally block.
        if (!uploadInProgress.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            BatchUploadTask(
                this@AnalyticsReporter
            ).run()
        }
    }

    // 定时报告任务
    private var scheduler: ScheduledExecutorService? = null

    // 每10分钟执行一次的定时报告
    fun scheduleReport() {
        // Once a schedule has started, this returns early, so repeated calls keep the one existing
        // executor instead of stacking schedules.
        if (reportRunning) {
            if (ViewModelScopes.debugEnabled) {
                Log.d("AnalyticsTracker-->", "Scheduled report task is already running")
            }
            return
        }

        // 取消之前的任务
        scheduler?.shutdown()
        scheduler = null
        reportRunning = false
        if (ViewModelScopes.debugEnabled) {
            Log.d("AnalyticsTracker-->", "Scheduled report task stopped")
        }

        val reportInterval = 10L // 10分钟
        scheduler = Executors.newSingleThreadScheduledExecutor(TrackerThreadFactory(1))

        // With a fixed delay, the first run comes 10 minutes after scheduling and each later run
        // 10 minutes after the previous one finishes, so runs on this single thread never overlap.
        scheduler?.scheduleWithFixedDelay(
            ScheduledUploadTask(
                this,
            ),
            reportInterval,
            reportInterval,
            TimeUnit.MINUTES
        )

        reportRunning = true
        if (ViewModelScopes.debugEnabled) {
            Log.d("AnalyticsTracker-->", "Scheduled report task started with interval: $reportInterval minutes")
        }
    }
}
