/*
 * Runs one upload cycle: it checks that uploading is enabled and a device id exists, finds the
 * application through the AnalyticsCoordinator singleton, then drains the TrackerRepository in
 * pages. Each page is sent through AnalyticsReporter.uploadEvents and deleted locally only after a
 * successful send, so the next page is always read from offset 0. Failures raise the coordinator's
 * failureCount, while a cycle that sends anything records lastUploadTime and resets that count.
 * Whatever happens, run clears the reporter's uploadInProgress flag at the end.
 */
package analytics.upload

import android.util.Log
import analytics.TrackerRepository
import analytics.countRecords
import analytics.deleteBatchRecords
import analytics.loadRecordPage
import app.analytics2.AnalyticsCoordinator
import tracker.TrackerConfig as ViewModelScopes
import exceptions.AnalyticsException as AnalyticsInitException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 批量上传任务 */
internal class BatchUploadTask(
    private val owner: AnalyticsReporter,
) {
    /** 执行批量上传 */
    suspend fun run() {
        try {
            // 检查上传是否启用
            if (!ViewModelScopes.uploadEnabled) {
                if (ViewModelScopes.debugEnabled) {
                    Log.d("AnalyticsTracker-->", "Upload service is disabled")
                }
                return
            }

            // 检查设备ID是否有效
            val deviceId = ViewModelScopes.deviceId
            if (deviceId.isNullOrEmpty()) {
                if (ViewModelScopes.debugEnabled) {
                    Log.e("AnalyticsTracker-->", "device id can not be empty, cannot proceed with upload")
                }
                return
            }
            uploadAll()
        } finally {
            // This runs on every exit, including the early returns above and thrown errors, so a
            // later triggerUpload can start again. Without it the flag would stay true and block
            // all further uploads.
            owner.uploadInProgress.set(false)
            if (ViewModelScopes.debugEnabled) {
                Log.d("AnalyticsTracker-->", "Batch upload task completed, reset upload flag")
            }
        }
    }

    private suspend fun uploadAll() {
        try {
            // A missing application is thrown as an exception so it lands in the catch below and
            // counts as a failure like any other error.
            val context =
                coordinator().application
                    ?: throw AnalyticsInitException("Please initialize AnalyticsCoordinator in application first", 0)
            val repository = TrackerRepository.getInstance(context)
            uploadBatches(repository)
        } catch (e: Exception) {
            if (ViewModelScopes.debugEnabled) {
                Log.e("AnalyticsTracker-->", "Error in upload task execution: ${e.message}")
            }
            coordinator().failureCount++
        }
    }

    private suspend fun uploadBatches(repository: TrackerRepository) {
        var totalUploaded = 0

        while (true) {
            val totalCount = withContext(Dispatchers.IO) { repository.countRecords() }
            if (totalCount == 0) {
                if (ViewModelScopes.debugEnabled) {
                    Log.d("AnalyticsTracker-->", "No events to upload")
                }
                break
            }

            // The loop stops while fewer than minBatchSize records remain. For example, with 250
            // stored, batchSize 100 and minBatchSize 60, it sends 100 and then 100, and leaves 50
            // stored for a later cycle.
            if (totalCount < ViewModelScopes.minBatchSize) {
                if (ViewModelScopes.debugEnabled) {
                    Log.d(
                        "AnalyticsTracker-->",
                        "Event count ($totalCount) is below threshold (${ViewModelScopes.minBatchSize}), stopping upload"
                    )
                }
                break
            }

            // 获取一批事件数据
            val pageSize = ViewModelScopes.batchSize
            val batches =
                withContext(Dispatchers.IO) {
                    // Offset 0 is enough because sent records are deleted before the next pass, so
                    // each page reads records not yet sent.
                    repository.loadRecordPage(0, pageSize)
                }
            if (batches.isNullOrEmpty()) break

            // The ids are taken before sending so that exactly the records in this page are
            // deleted afterwards.
            val ids = batches.map { it.recordId }

            // 尝试上传当前批次
            val uploadSuccess = owner.uploadEvents(batches)
            if (!uploadSuccess) {
                if (ViewModelScopes.debugEnabled) {
                    Log.e("AnalyticsTracker-->", "Failed to upload batch, stopping upload process")
                }
                coordinator().failureCount++
                break
            }

            // 删除已上传的事件
            val deleteSuccess =
                withContext(Dispatchers.IO) {
                    repository.deleteBatchRecords(ids)
                }
            if (deleteSuccess) {
                totalUploaded += batches.size
                if (ViewModelScopes.debugEnabled) {
                    Log.d(
                        "AnalyticsTracker-->",
                        "Successfully uploaded and deleted batch (${batches.size} events), total uploaded: $totalUploaded"
                    )
                }
            } else {
                if (ViewModelScopes.debugEnabled) {
                    Log.e("AnalyticsTracker-->", "Upload succeeded but failed to delete local records")
                }
                // Stopping here matters because the undeleted page would come back at offset 0 and
                // be sent again on every pass.
                break
            }

            // 短暂延迟
            ViewModelScopes.pause(100)
        }

        // 记录总上传数量
        if (totalUploaded > 0) {
            coordinator().lastUploadTime = System.currentTimeMillis()
            coordinator().failureCount = 0 // 重置失败计数
            if (ViewModelScopes.debugEnabled) {
                Log.d("AnalyticsTracker-->", "Upload cycle completed, total uploaded events: $totalUploaded")
            }
        }
    }

    // 获取 AnalyticsCoordinator 单例（双重检查加锁）
    private fun coordinator(): AnalyticsCoordinator {
        // The unlocked read serves the common case, and the locked re-check makes sure only one
        // AnalyticsCoordinator is created.
        AnalyticsCoordinator.instance?.let { return it }
        synchronized(AnalyticsCoordinator::class.java) {
            return AnalyticsCoordinator.instance
                ?: AnalyticsCoordinator().also { AnalyticsCoordinator.instance = it }
        }
    }
}
