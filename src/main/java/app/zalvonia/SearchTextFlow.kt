/*
 * Attaches a text watcher that sends into the flow's producer scope and detaches it when that
 * scope closes.
 */
package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import android.widget.EditText
import app.aicall.ui.RemoveTextWatcherAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope

class SearchTextFlow(
    private val searchText: EditText,
    private val activity: ZalvoNiaHistoryDetailActivity,
) {
    suspend fun startSearch(scope: ProducerScope<Any?>) {
        val watcher = HistorySearchTextWatcher(scope, activity)
        searchText.addTextChangedListener(watcher)
        // awaitClose keeps the producer suspended while the flow is collected, then removes the
        // watcher once the channel closes or collection is cancelled.
        scope.awaitClose { RemoveTextWatcherAction(searchText, watcher).invoke() }
    }
}
