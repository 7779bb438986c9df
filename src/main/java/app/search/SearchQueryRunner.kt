package app.search

import ai.braw.contacts.ui.search.SearchContactViewModel
import jm.j_2
import kotlinx.coroutines.Dispatchers

class SearchQueryRunner(
    private val viewModel: SearchContactViewModel,
    private val query: String,
) {
    suspend fun run() {
        // The query goes through unchanged, so an empty string is sent as is.
        j_2.R0(
            Dispatchers.IO,
            SearchByTextCoroutine(viewModel, query)
        )
    }
}
