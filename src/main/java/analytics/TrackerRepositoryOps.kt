package analytics

import app.messaging.TrackerDataEntity

/*
 * The tracker repository's database jobs (each runs one of the record coroutines beside it), as
 * the tracker calls them: save an event, count the stored ones, read a page, delete a batch.
 */

suspend fun TrackerRepository.saveEvent(record: TrackerDataEntity): Boolean = SaveRecordCoroutine(this, record).execute()

suspend fun TrackerRepository.getEventCount(): Int = CountRecordsCoroutine(this).execute()

suspend fun TrackerRepository.countRecords(): Int = CountRecordsCoroutine(this).execute()

suspend fun TrackerRepository.loadRecordPage(offset: Int, limit: Int): List<TrackerDataEntity>? =
    LoadRecordPageCoroutine(this, offset, limit).execute()

suspend fun TrackerRepository.deleteBatchRecords(recordIds: List<Long>): Boolean =
    DeleteBatchRecordsCoroutine(recordIds, this).execute()
