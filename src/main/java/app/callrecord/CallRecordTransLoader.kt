/*
 * Fetches the call records for the given ids through the view model's DAO. For each record, it
 * stores under the record's id in transHashMap whether the record's session has stored records. It
 * then returns the records unchanged.
 */
package app.callrecord

import unnamed.load

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.record.CallRecordPersonInfoVm
import aicall.calls.AiCallManager
import app.info.IAiCall

class CallRecordTransLoader(
    private val _vm: CallRecordPersonInfoVm,
    private val _recordIds:List<Long>
) {

    suspend fun load(): List<AICallRecord> {
        // A fresh map on each call means ids from an earlier batch never linger.
        _vm.transHashMap = HashMap<Long, Boolean>()
        val records = _vm.callDao.getCallRecordByIds(_recordIds)
        for (rec in records) {
            if (!rec.sessionId.isNullOrEmpty()) {
                val aiCall: IAiCall = load(IAiCall::class.java)
                _vm.transHashMap.put(rec.id, (aiCall as AiCallManager).hasSessionRecords(rec.sessionId!!))
            } else {
                _vm.transHashMap.put(rec.id, false)
            }
        }
        return records
    }

}
