/*
 * Variant of the record list screen that observes vm.videoCallRecordItemsLiveData and shows the
 * empty layout purely from whether the list is empty.
 */
package app.callrecord

import app.chatinput.FunctionObserver
import ai.braw.aicall.model.TranscribedDataModel
import android.view.View

internal class ChangeConfigState : CallRecordFragment() {
    /**
     * Replaces the base wiring without calling super, so the loading, pending-request and
     * trial-call observers are never registered for this screen.
     */
    override fun initObserver() {
        vm.videoCallRecordItemsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                3,
                ChangeConfigListCallback(this@ChangeConfigState, 1)
            )
        )
    }

    override fun updateRecords(records: List<TranscribedDataModel>) {
        if (records.isEmpty()) {
            binding.emptyState.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.emptyLayout.visibility = View.GONE
            adapter?.let {
                it.records = ArrayList(records)
                it.notifyDataSetChanged()
            }
        }
    }
}
