/*
 * Turns edits of the search field into a stream of texts and feeds each distinct latest one to
 * ContactSearchCollector. run suspends until its coroutine is cancelled, and then the watcher is
 * removed.
 */
package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import androidx.core.widget.doAfterTextChanged
import app.binding3.SearchBinding
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchFlowCollector(
    private val activity: SearchContactActivity,
) {
    suspend fun run() {
        val editText = (activity.mBinding as SearchBinding).searchInput
        callbackFlow<Any?> {
            // A null Editable is sent as an empty string.
            val watcher = editText.doAfterTextChanged { trySend(it?.toString().orEmpty()) }
            awaitClose { editText.removeTextChangedListener(watcher) }
        }.conflate().distinctUntilChanged().collect(ContactSearchCollector(activity))
    }
}
