package app.subscribe

import ai.braw.aicall.record.CallRecordItem
import android.view.View
import android.widget.LinearLayout
import app.callrecord.CallRecordFragment

/**
 * Removes a deleted record from CallRecordFragment's list and shows the empty view when none
 * is left. Un-merged from aicall.calls.SwitchLambda (kind 2).
 */
class CallRecordRemoval(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        p1 as CallRecordItem
        val fragment = first as CallRecordFragment
        val adapter = fragment.adapter
        if (adapter != null) {
            val item = second as CallRecordItem
            val indexOf = adapter.records.indexOf(item)
            adapter.records.remove(item)
            // The position is read before removal, because notifyItemRemoved needs the
            // index the item had.
            adapter.notifyItemRemoved(indexOf)
        }
        val adapter1 = fragment.adapter
        // The adapter is read again after removal, and the empty view appears once the
        // list reaches zero items.
        if (adapter1 != null && adapter1.records.size == 0) {
            (fragment.binding.emptyState.container as LinearLayout).visibility = View.VISIBLE
        }
        return Unit
    }
}
