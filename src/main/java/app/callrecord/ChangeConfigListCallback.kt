/*
 * Two-mode callback for the video call record list. Mode 1 passes the received items to
 * vm.fetchCallRecords together with a mode-0 instance. Mode 0 hands the fetched result to
 * ListUpdateRunnable on the UI thread.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordItem

import ai.braw.aicall.model.TranscribedDataModel

internal class ChangeConfigListCallback(
	private val fragment: ChangeConfigState,
	private val delegate: Int,
) : (List<CallRecordItem>) -> Unit {

	override fun invoke(p1: List<CallRecordItem>): Unit = when (delegate) {
		0 -> handle(p1)
		else -> handle(p1)
	}

	private fun handle(newRecords: List<CallRecordItem>): Unit = when (delegate) {
		0 -> fragment.requireActivity().runOnUiThread(ListUpdateRunnable(fragment, newRecords, 2))
		else -> {
			// 构建并刷新通话记录列表

			fragment.vm.fetchCallRecords(ArrayList(newRecords), ChangeConfigListCallback(fragment, 0))


		}
	}
}
