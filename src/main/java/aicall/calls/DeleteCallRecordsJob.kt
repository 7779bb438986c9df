/*
 * Finds the current user's call records whose joined area code and number equal fullNumber and
 * whose phoneNumber matches. It then deletes those records and their note lines and transcripts by
 * record id, and passes the three returned counts to the optional callback.
 */
package aicall.calls

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.common.base.app.BaseApplication
import unnamed.CommonUtilsKt

internal class DeleteCallRecordsJob(
    private val repository: AiCallManager,
    private val callback: ((Int, Int, Int) -> Unit)?,
    private val fullNumber: String,
    private val phoneNumber: String
) {

    // Deletes the current user's records for this number, with their notes and transcripts,
    // and reports how many rows of each were removed.
    suspend fun deleteCallRecords() {
        val callDao: CallDao = repository.callDaoPoint.callDao
        val userId = BaseApplication.Companion.getInstance().userId_2
        val callRecordList: List<AICallRecord> = callDao.getCallRecordList(userId)
        val deleteRecords = callRecordList.filter {
            // A record matches only if both checks pass: the joined area code and number must
            // equal fullNumber, and phoneNumber must be equal too.
            CommonUtilsKt.joinTwo(it.areaCode.toString(), it.number) == fullNumber && it.phoneNumber == phoneNumber
        }
        // The id list is built once, so all three deletes target the same set of records.
        val idList = deleteRecords.map { it.id }
        val deleteRecordCount = callDao.deleteCallRecordByIds(idList)
        val deleteNoteLineCount = callDao.deleteCallNoteListByRecordIds(idList)
        val deleteTranscriptCount = callDao.deleteTranscriptByRecordIds(idList)
        // If the callback is null, no report is made. Otherwise the counts go in this order:
        // records, note lines, transcripts.
        callback?.invoke(
            deleteRecordCount,
            deleteNoteLineCount,
            deleteTranscriptCount
        )
    }
}
