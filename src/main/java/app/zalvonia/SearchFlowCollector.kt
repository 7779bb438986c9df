package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import app.aicall.ui.SearchDispatcher
import app.ui.binding2.ChatHistoryBaseBinding
import jm.j_2

class SearchFlowCollector(private val activity: ZalvoNiaHistoryDetailActivity) {
    suspend fun collectSearchFlow() {
        // The cast assumes the activity's binding is a ChatHistoryBaseBinding; any other binding
        // type throws ClassCastException here.
        val searchEdit = (activity.mBinding as ChatHistoryBaseBinding).etSearch
        val searchFlow = SearchTextFlow(searchEdit, activity)
        // Flow fed by the search box's text watcher
        val flow = j_2.F(j_2.E(j_2.s { searchFlow.startSearch(this) }))
        flow.collect(SearchDispatcher(activity, 4))
    }
}
