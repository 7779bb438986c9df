/*
 * Feeds text changes into a producer: a SearchTextWatcher is attached to the EditText, then the
 * call suspends until the producer closes.
 */
package app.aicall.ui

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.callbacks2.ActionLambda

internal suspend fun bindTextChangesCoroutine(editText: EditText, fragment: CallSearchFragment, collector: ProducerScope<*>) {
    val watcher = SearchTextWatcher(collector, 1, fragment)
    editText.addTextChangedListener(watcher)
    // The ActionLambda block runs once the channel is closed or the producer's scope is cancelled.
    collector.awaitClose((ActionLambda(editText, 3, watcher) as () -> Unit))
}
