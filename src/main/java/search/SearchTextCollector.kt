package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import app.aicall.ui.SearchDispatcher
import app.ui.binding2.SearchBaseBinding

class SearchTextCollector(@JvmField val activity: SearchConversationActivity) {
    suspend fun run() {
        // The binding must be a SearchBaseBinding, or this cast throws.
        val searchEt = (activity.mBinding as SearchBaseBinding).searchEt
        val textChanges = jm.j_2.E(jm.j_2.s { TextChangeWatcherJob(searchEt, activity).run(this) })
        // Text changes pass through StreamFilterFlow kind 0 before reaching the dispatcher.
        jm.j_2.F(StreamFilterFlow(textChanges, 0))
                .collect(SearchDispatcher(activity, 6))
    }
}
