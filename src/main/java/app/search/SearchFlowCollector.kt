package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import app.aicall.ui.SearchDispatcher
import app.binding3.SearchBinding
import jm.j_2
import search.MappedFlow

class SearchFlowCollector(
    private val activity: SearchContactActivity,
) {
    suspend fun run() {
        // mBinding must be a SearchBinding here; any other binding type throws ClassCastException.
        val editText = (activity.mBinding as SearchBinding).searchInput
        j_2.F(
            MappedFlow(
                j_2.E(
                    j_2.s {
                        // The watcher is built inside the block, so each collection attaches its
                        // own watcher.
                        SearchTextWatcherFlow(
                            editText,
                            activity
                        ).run(this)
                    }
                ),
                1
            )
        ).collect(SearchDispatcher(activity, 7))
    }
}
