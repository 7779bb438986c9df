/*
 * Deletes every call record merged into one list item, then removes the chat messages tied to
 * their sessions, and calls org on the main thread. firstLoad is cleared first and set back to
 * true only when a step throws; in that case org is not called.
 */
package app.callrecord

import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.aicall.record.CallRecordItem
import app.info.IAiChat
import app.logging2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

suspend fun deleteMergedCallRecords(
	vm: AiCallRecordVm,
	callRecord: CallRecordItem,
	org: (CallRecordItem) -> Unit
) {
	try {
		vm.firstLoad.set(false)
		// Session ids are read before the rows are deleted; blank ids are dropped, and each
		// remaining one must parse as a Long or the catch path runs.
		val allSession = vm.callDao.getCallRecordById(callRecord.mergeCallRecordList)
			?.mapNotNull { it.sessionId }
			?.filter { it.isNotEmpty() }
			?.map { it.toLong() }
			?: emptyList()

		val count = vm.callDao.deleteCallRecordByIds(callRecord.mergeCallRecordList)
		Logger2.log(vm.TAG, "delete call record count = $count")
		ServiceLoader.load(IAiChat::class.java).first().deleteCallRecordMessages(allSession.map { it.toString() })

		withContext(Dispatchers.Main) {
			org(callRecord)
		}
	} catch (e: Exception) {
		vm.firstLoad.set(true)
	}

}
