/*
 * Body for a producer: registers a ContactSearchTextWatcher that gets the producer scope. It then
 * suspends in awaitClose until the channel closes or is cancelled, and only then runs
 * RemoveTextWatcherAction for that watcher.
 */
package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import android.widget.EditText
import app.aicall.ui.SearchTextWatcher
import app.aicall.ui.RemoveTextWatcherAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope as t_2

class SearchTextWatcherFlow(
    private val editText: EditText,
    private val activity: SearchContactActivity,
) {
    suspend fun run(scope: t_2<*>) {
        val watcher = ContactSearchTextWatcher(scope, activity)
        editText.addTextChangedListener(watcher)
        val renamed = RemoveTextWatcherAction(editText, watcher)
        scope.awaitClose { renamed() }
    }
}
