package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import ai.braw.contacts.ui.search.SearchContactViewModel
import androidx.lifecycle.viewModelScope
import app.search.SearchQueryRunner
import kotlinx.coroutines.launch
import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Search text of the contact search: stores it and runs the contact query
 * (kind 7 of the shrinker-merged app.aicall.ui.SearchDispatcher, moved here).
 */
class ContactSearchCollector(
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        search(value as String)
    }

    fun search(content: String) {
        val self = target
                val host = self as SearchContactActivity
                val viewModel = host.mViewModel as SearchContactViewModel
                // Each emission launches a new query in the view model scope; earlier ones are not
                // cancelled here.
                viewModel.searchText = content
                Logger2.log("SearchContactViewModel", "searchContactList searchText=$content")
                viewModel.viewModelScope.launch { SearchQueryRunner(viewModel, content).run() }
    }
}
