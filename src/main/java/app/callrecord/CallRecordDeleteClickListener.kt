package app.callrecord

import ai.braw.aicall.record.CallRecordItem
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.info.IAiChat
import app.logging2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

/**
 * The delete button of a call record row's long-press popup: deletes the record (with the
 * records merged into it and their chat messages) off the main thread, then drops it from the
 * fragment's list; the popup closes at once. Action 1 of the shrinker-merged
 * app.subscribe.ClickDispatcher2, written against this version's AiCallRecordVm (the steps of
 * app/callrecord/DeleteMergedCallRecords.kt, which is not in the build).
 */
class CallRecordDeleteClickListener(
    // The CallRecordFragment the row belongs to (CallRecordLongClickListener holds it as a Fragment).
    @JvmField val fragment: Fragment,
    @JvmField val record: CallRecordItem,
    @JvmField val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val vm = (fragment as CallRecordFragment).vm
        vm.viewModelScope.launch(Dispatchers.IO) {
            try {
                vm.firstLoad.set(false)
                // Session ids are read before the rows are deleted. Empty ids are dropped because
                // toLong would throw on them.
                val allSession = vm.callDao.getCallRecordById(record.mergeCallRecordList)
                    .mapNotNull { it.sessionId }
                    .filter { it.isNotEmpty() }
                    .map { it.toLong() }
                val count = vm.callDao.deleteCallRecordByIds(record.mergeCallRecordList)
                Logger2.log(vm.TAG, "delete call record count = $count")
                ServiceLoader.load(IAiChat::class.java).first()
                    .deleteCallRecordMessages(allSession.map { it.toString() })
                // The list changes on the main thread, and only after both deletions finished.
                withContext(Dispatchers.Main) {
                    removeFromList(record)
                }
            } catch (e: Exception) {
                // Any failure, such as a non-numeric session id, restores firstLoad and keeps
                // the row.
                vm.firstLoad.set(true)
            }
        }
        popupWindow.dismiss()
    }

    // Runs on the main thread once the deletion succeeded.
    private fun removeFromList(item: CallRecordItem) {
        val page = fragment as CallRecordFragment
        val adapter = page.adapter ?: return
        val records = adapter.records ?: return
        val indexOf = records.indexOf(item)
        // The position is read before removal, because notifyItemRemoved needs the index the
        // item had.
        if (indexOf >= 0) {
            records.removeAt(indexOf)
            adapter.notifyItemRemoved(indexOf)
        }
        if (records.isEmpty()) {
            page.binding.emptyState.emptyLayout.visibility = View.VISIBLE
        }
    }
}
