/*
 * Handles record lists for CallRecordFragment by kind. Kinds 0 and 1 post whether the list is
 * non-empty to loadingState and hand the list to ListUpdateRunnable on the UI thread. Other kinds
 * pass a copy of the list to fetchCallRecords, with a kind-1 consumer as its callback.
 */
package app.callrecord

import ai.braw.aicall.record.CallRecordItem

class RecordListConsumer(private val fragment: CallRecordFragment, private val kind: Int) :
    (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        when (kind) {
            0 -> {
                fragment.vm.loadingState.postValue(list.isNotEmpty())
                fragment.requireActivity().runOnUiThread(ListUpdateRunnable(fragment, list, 0))

            }

            1 -> {
                fragment.vm.loadingState.postValue(list.isNotEmpty())
                fragment.requireActivity().runOnUiThread(ListUpdateRunnable(fragment, list, 1))

            }

            else -> {
                val vm = fragment.vm
                vm.fetchCallRecords(ArrayList(list as List<CallRecordItem>), RecordListConsumer(fragment, 1))

            }
        }
    }
}
