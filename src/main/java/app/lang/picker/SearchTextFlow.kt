/*
 * Connects a search EditText to a callbackFlow by registering a CallerSearchTextWatcher that is
 * given the producer scope. It then suspends in awaitClose, and when the flow closes it runs
 * RemoveTextWatcherAction with the field and that watcher.
 */
package app.lang.picker

import android.widget.EditText
import app.aicall.ui.RemoveTextWatcherAction
import app.databinding2.AbstractCallerBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 为搜索框注册文本监听,并挂起等待结束
 */
internal class SearchTextFlow(
    private val searchEdit: EditText,
    private val binding: AbstractCallerBinding
) : suspend (ProducerScope<String>) -> Unit {
    override suspend fun invoke(scopeValue: ProducerScope<String>) {
        val textWatcher = CallerSearchTextWatcher(scopeValue, binding)
        searchEdit.addTextChangedListener(textWatcher)
        val actionLambda = RemoveTextWatcherAction(searchEdit, textWatcher)
        scopeValue.awaitClose { actionLambda.invoke() }
    }
}
