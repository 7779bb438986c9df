/*
 * Turns edits in the history screen's search box into a flow and hands each resulting value to
 * HistorySearchCollector.
 */
package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import app.ui.binding2.ChatHistoryBaseBinding
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchFlowCollector(private val activity: ZalvoNiaHistoryDetailActivity) {
    suspend fun collectSearchFlow() {
        val searchEdit = (activity.mBinding as ChatHistoryBaseBinding).etSearch
        val searchFlow = SearchTextFlow(searchEdit, activity)
        // Flow fed by the search box's text watcher
        val flow = callbackFlow<Any?> { searchFlow.startSearch(this) }.conflate().distinctUntilChanged()
        // conflate lets a slow collector skip to the newest value, and distinctUntilChanged drops
        // any value equal to the one before it.
        flow.collect(HistorySearchCollector(activity))
    }
}
