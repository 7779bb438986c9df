package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Attaches a text watcher to the edit text and hands the scope a close action for it
class TextChangeWatcherJob(
    @JvmField val editText: EditText,
    @JvmField val activity: SearchConversationActivity,
                           ) {
    suspend fun run(scope: ProducerScope<*>) {
        val watcher = ConversationSearchTextWatcher(scope, activity)
        editText.addTextChangedListener(watcher)
        // The close action gets the same edit text and watcher attached above.
        scope.awaitClose { editText.removeTextChangedListener(watcher) }
    }
}
