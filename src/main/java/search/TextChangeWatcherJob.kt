package search

import actions.WatcherCloseAction
import ai.braw.aichat.ui.search.SearchConversationActivity
import android.widget.EditText
import app.aicall.ui.SearchTextWatcher

// Attaches a text watcher to the edit text and hands the scope a close action for it
class TextChangeWatcherJob(
    @JvmField val editText: EditText,
    @JvmField val activity: SearchConversationActivity,
                           ) {
    suspend fun run(scope: np.t_2<*>) {
        val watcher = SearchTextWatcher(scope, 3, activity)
        editText.addTextChangedListener(watcher)
        // The close action gets the same edit text and watcher attached above.
        e7.g.i(scope, WatcherCloseAction(editText, 8, watcher))
    }
}
