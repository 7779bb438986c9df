package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import android.widget.EditText
import app.aicall.ui.SearchTextWatcher
import app.callbacks2.ActionLambda
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope

class SearchTextFlow(
    private val searchText: EditText,
    private val activity: ZalvoNiaHistoryDetailActivity,
) {
    suspend fun startSearch(scope: ProducerScope<Any?>) {
        // Each call adds another watcher, so calling startSearch twice leaves two watchers on the
        // same EditText.
        val watcher = SearchTextWatcher(scope, 2, activity)
        searchText.addTextChangedListener(watcher)
        scope.awaitClose { ActionLambda(searchText, 7, watcher).invoke() }
    }
}
