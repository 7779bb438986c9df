/*
 * Runs SearchByTextCoroutine for the query on the IO dispatcher and suspends until it ends; its
 * result is not used.
 */
package app.search

import ai.braw.contacts.ui.search.SearchContactViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SearchQueryRunner(
    private val viewModel: SearchContactViewModel,
    private val query: String,
) {
    suspend fun run() {
        withContext(
            Dispatchers.IO,
            SearchByTextCoroutine(viewModel, query, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        )
    }
}
