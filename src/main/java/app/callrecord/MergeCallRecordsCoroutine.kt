package app.callrecord

import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.aicall.record.CallRecordItem
import kotlin.coroutines.cancellation.CancellationException

/**
 * Folds each run of adjacent matching records into its first record and marks records that have
 * transcripts. The copy is reordered, but the records themselves are changed in place. Any
 * exception other than cancellation yields an empty list.
 */
suspend fun mergeCallRecords(
    list: List<CallRecordItem>,
    vm: AiCallRecordVm,
    callback: (List<CallRecordItem>) -> Unit
) {
    try {
        val records = ArrayList(list)
        var i = 0
        // i only advances when nothing merged, so a run of any length collapses: [A, A, B] becomes
        // [A, B].
        while (i < records.size - 1) {
            val current = records[i]
            val next = records[i + 1]

            // Adjacent records of type 5, or with the same type, call type,
            // forward number and number, are folded into one entry
            if ((current.type == next.type && current.type == 5) ||
                (current.type == next.type &&
                        current.callType == next.callType &&
                        current.callForwardNumber == next.callForwardNumber &&
                        current.number == next.number)
            ) {
                if (!current.mergeCallRecordList.contains(next.id)) {
                    current.mergeCallRecordList = current.mergeCallRecordList + next.id
                }
                // The merged entry keeps the latest time.
                if (next.time > current.time) {
                    current.time = next.time
                }
                records.removeAt(i + 1)
            } else {
                i++
            }
        }

        for (r in records) {
            if (!r.transcribedRecord) {
                val ids = r.mergeCallRecordList
                val rows = vm.callDao.getCallTranscriptListByRecordIds(ids)
                if (rows.isNotEmpty()) {
                    r.transcribedRecord = true
                }
            }
        }

        callback(records)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        callback(emptyList())
    }
}
