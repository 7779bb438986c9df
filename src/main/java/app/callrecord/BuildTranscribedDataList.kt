/*
 * Merges newly fetched call records into the transcript list already shown and posts a version
 * grouped by day. Records whose id already appears as a callId in oldValue are skipped. The rest
 * get their transcripts and notes from vm.callDao. The merged list loses its old header rows and
 * is sorted. One pass then rebuilds the headers and the groupHead/groupTail flags.
 */
package app.callrecord

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.common.base.app.BaseApplication
import android.icu.text.SimpleDateFormat
import app.util.LanguageHelper
import com.aiphone.secondphonenumber.R
import java.util.Calendar
import java.util.Date

/**
 * Constructs the final list that drives the UI:
 *  1. Adds fresh call records not yet present.
 *  2. Sorts the merged list.
 *  3. Inserts day separators & marks group head/tail.
 *  4. Emits the result through [vm].
 */
suspend fun buildTranscribedDataList(
	callRecords: List<AICallRecord>,
	oldValue: List<TranscribedDataModel>,
	vm: AiCallRecordVm,
) {

	// 1. Load the transcripts of the call records not yet present.
	val newRecords =
		callRecords
			.filter { callRecord -> oldValue.none { it.callId == callRecord.id } }
			.map { callRecord ->
				callRecord to vm.callDao.getCallTranscriptListBySessionId(callRecord.sessionId!!)
			}

	// 只保留有转录内容的新记录
	val finalList =
		newRecords
			.filter { (_, transcribed) -> transcribed.isNotEmpty() }
			.map { (callRecord, transcribed) ->
				TranscribedDataModel(
					callRecord.id,
					callRecord.type,
					callRecord.number,
					callRecord.cachedName,
					callRecord.areaCode,
					callRecord.phoneNumber,
					callRecord.data,
					callRecord.duration,
					transcribed,
					vm.callDao.getCallNoteList(callRecord.id),
					callRecord.transcribedRead == 0,
					callRecord.sessionId,
				)
			}

	// Old entries go in first; sortedWith is stable, so on ties they stay ahead of the new ones.
	val sortedList: ArrayList<TranscribedDataModel> = ArrayList()
	sortedList.addAll(oldValue)
	sortedList.addAll(finalList)

	// callType == -1 是日期分组头，重新分组前先移除
	sortedList.removeAll(UnknownCallTypeFilter)

	// The sorted list holds the same model objects as oldValue, so the flag changes below also
	// change the models the caller passed in.
	val oldSortedList = sortedList.sortedWith(TranscribedNewestFirstComparator())

	// 3. 对终态进行分组
	var index = 0
	// Receives header rows and models interleaved; this is the list that gets posted.
	val workList: ArrayList<TranscribedDataModel> = ArrayList()
	val today = BaseApplication.instance.resources.getString(R.string.today)
	for (chatModel in oldSortedList) {
		// Flags are cleared on every pass because models reused from oldValue may still carry
		// flags from an earlier grouping.
		chatModel.groupHead = false
		chatModel.groupTail = false
		val logTime = chatModel.recordTimestamp
		// A timestamp of 0 is never labelled today; both sides use the default time zone, so two
		// times match when they share a local calendar date.
		val isToday = logTime != 0L && java.text.SimpleDateFormat(
			"yyyyMMdd",
		).format(Date(System.currentTimeMillis())) ==
			java.text.SimpleDateFormat("yyyyMMdd").format(Date(logTime))
		val showDate = if (isToday) today else {
			val dateFormat = SimpleDateFormat("yyyy/MM/dd", LanguageHelper.getUserLocale())
			dateFormat.format(chatModel.recordTimestamp)
		}
		// The last element of workList is always the previous model, since a header is only added
		// right before a model; the first model always opens a group.
		val isSameDay =
			workList.isNotEmpty() &&
				run {
					val current = Calendar.getInstance()
					current.timeInMillis = chatModel.recordTimestamp
					val previous = Calendar.getInstance()
					previous.timeInMillis = workList.last().recordTimestamp
					current.get(Calendar.YEAR) == previous.get(Calendar.YEAR) &&
						current.get(Calendar.DAY_OF_YEAR) == previous.get(Calendar.DAY_OF_YEAR)
				}
		// The header uses callType -1 so the next rebuild can strip it with UnknownCallTypeFilter.
		if (!isSameDay) {
			workList.add(
				TranscribedDataModel(callType = -1, groupTitle = showDate),
			)
			chatModel.groupHead = true
			// index counts only models, so oldSortedList[index - 1] is the previous model; for A
			// and B on one day and C on the next, B gets groupTail when C is reached.
			if (index > 0) {
				oldSortedList[index - 1].groupTail = true
			}
		}

		index++
		workList.add(chatModel)
	}
	// Closes the final group; an empty input adds nothing and an empty list is posted.
	workList.lastOrNull()?.groupTail = true

	// 4. Emit the grouped list.
	vm.contactsLiveData.postValue(workList)
}
