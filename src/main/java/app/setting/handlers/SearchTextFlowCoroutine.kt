/*
 * Producer block for a callbackFlow. It attaches a SearchTextWatcher, holding the producer scope,
 * to the search EditText and keeps the flow open until it is closed or cancelled.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.SearchTransActivity
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.aicall.ui.SearchTextWatcher

class SearchTextFlowCoroutine(
    private val editText: EditText,
    private val activity: SearchTransActivity
) : suspend (ProducerScope<String>) -> Unit {
    
    override suspend fun invoke(scope: ProducerScope<String>) {
        val watcher = SearchTextWatcher(scope, 7, activity)
        
        editText.addTextChangedListener(watcher)
        
        // awaitClose suspends until the channel closes, then detaches the watcher so the EditText
        // stops feeding a finished flow.
        scope.awaitClose {
            editText.removeTextChangedListener(watcher)
        }
    }
}
