package app.callrecord

class RecordListConsumer(private val fragment: CallRecordListFragment, private val kind: Int) :
    (List<Any?>) -> Unit {

    /**
     * Kinds 0 and 1 publish whether the list is non-empty and post the list update to the UI
     * thread. Any other kind fetches call records first, then reports back through a kind 1
     * consumer.
     */
    override fun invoke(list: List<Any?>) {
        when (kind) {
            0 -> {
                fragment.getViewModel().loadingState.i(list.isNotEmpty())
                fragment.requireActivity().runOnUiThread(ListUpdateRunnable(fragment, list, 0))

            }

            1 -> {
                fragment.getViewModel().loadingState.i(list.isNotEmpty())
                fragment.requireActivity().runOnUiThread(ListUpdateRunnable(fragment, list, 1))

            }

            else -> {
                val vm = fragment.getViewModel()
                vm.fetchCallRecords(list.toMutableList(), RecordListConsumer(fragment, 1))

            }
        }
    }
}
