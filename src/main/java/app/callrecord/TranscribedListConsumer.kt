/*
 * Reacts to list updates observed by TranscribedFragment, with kind choosing how the list is read.
 * Kind 0 treats it as transcribed data models: it toggles the empty view, refills the fragment
 * adapter's items in place and scrolls to the top. Any other kind treats it as call records: an
 * empty list posts an empty list to contactsLiveData, otherwise buildTranscribedDataList runs on
 * the IO dispatcher with the adapter's items and the view model.
 */
package app.callrecord

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.model.TranscribedDataModel
import android.view.View
import androidx.lifecycle.viewModelScope
import app.logging2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranscribedListConsumer(
    val kind: Int,
    val fragment: TranscribedFragment
) : (Any) -> Unit {

    // Both observed sources (contactsLiveData, callRecordListSource) deliver lists.
    override fun invoke(p1: Any) = invoke(p1 as List<Any>)

    fun invoke(list: List<Any>) {
        when (kind) {
            0 -> handleTranscribedItemsChange(list)
            else -> handleTranscribedItemsChange(list)
        }
    }

    private fun handleTranscribedItemsChange(list: List<Any>) {
        when (kind) {
            0 -> {
                val b = fragment.mBinding
                if (list.isEmpty()) {
                    b.emptyRl.visibility = View.VISIBLE
                    b.rvTrans.visibility = View.GONE
                } else {
                    b.emptyRl.visibility = View.GONE
                    b.rvTrans.visibility = View.VISIBLE
                }

                val lvAdapter = fragment.adapter
                val currentItems = lvAdapter.items
                // The adapter's list is cleared and refilled in place, then redrawn with one
                // notifyDataSetChanged.
                currentItems.clear()

                // A header (callType -1) is only kept when a regular item follows it
                var idx = 0
                for (item in list) {
                    // idx is incremented first, so list[idx] is the next element; for [H, H, A]
                    // the first header is dropped and the second kept, and a header in last place
                    // is always dropped.
                    idx++
                    val data = item as TranscribedDataModel
                    if (data.callType == -1) {
                        if (list.size > idx) {
                            val next = list[idx] as TranscribedDataModel
                            if (next.callType != -1) {
                                currentItems.add(data)
                            }
                        }
                    } else {
                        currentItems.add(data)
                    }
                }

                lvAdapter.notifyDataSetChanged()
                // The list is scrolled back to its top after each refresh.
                b.rvTrans.scrollToPosition(0)
            }
            else -> {
                val listIds = list.map { (it as AICallRecord).id }
                Logger2.log("TranscribedFragment", "record id = $listIds")

                val vm = fragment.viewModel
                val dst = fragment.adapter.items

                if (list.isEmpty()) {
                    vm.contactsLiveData.postValue(ArrayList<Any>())
                } else {
                    // Nonempty record lists are converted off the main thread in the view model's
                    // scope, so the work is cancelled when the view model is cleared.
                    vm.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { buildTranscribedDataList(list as List<AICallRecord>, dst as List<TranscribedDataModel>, vm) }
                    )
                }
            }
        }
    }
}
