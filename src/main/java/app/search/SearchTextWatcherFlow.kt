package app.search

import ai.braw.contacts.ui.search.SearchContactActivity
import android.widget.EditText
import app.aicall.ui.SearchTextWatcher
import app.callbacks2.ActionLambda
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope as t_2

class SearchTextWatcherFlow(
    private val editText: EditText,
    private val activity: SearchContactActivity,
) {
    suspend fun run(scope: t_2<*>) {
        // The watcher gets the flow scope so text changes can reach the collector.
        val watcher = SearchTextWatcher(scope, 4, activity)
        editText.addTextChangedListener(watcher)
        // ActionLambda receives this same watcher instance along with editText.
        val renamed = ActionLambda(editText, 11, watcher)
        scope.awaitClose { renamed() }
    }
}
