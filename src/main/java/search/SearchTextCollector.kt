package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import app.ui.binding2.SearchBaseBinding
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class SearchTextCollector(@JvmField val activity: SearchConversationActivity) {
    suspend fun run() {
        // The binding must be a SearchBaseBinding, or this cast throws.
        val searchEt = (activity.mBinding as SearchBaseBinding).searchEditText
        val textChanges = callbackFlow<Any?> { TextChangeWatcherJob(searchEt, activity).run(this) }.conflate()
        // Text changes pass through the kind-0 filter (StreamFilterCollector: blank text is not
        // searched) before reaching the dispatcher.
        textChanges.filter { !(it as String).isBlank() }.distinctUntilChanged()
                .collect(ConversationSearchCollector(activity))
    }
}
