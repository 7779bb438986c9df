package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import android.widget.EditText
import app.aicall.ui.SearchTextWatcher
import app.callbacks2.ActionLambda
import e7.g
import app.flow.t_2

class SearchTextFlow(
    private val searchText: EditText,
    private val activity: ZalvoNiaHistoryDetailActivity,
) {
    suspend fun startSearch(scope: t_2<Any?>) {
        // Each call adds another watcher, so calling startSearch twice leaves two watchers on the
        // same EditText.
        val watcher = SearchTextWatcher(scope, 2, activity)
        searchText.addTextChangedListener(watcher)
        g.i(scope, ActionLambda(searchText, 7, watcher))
    }
}
