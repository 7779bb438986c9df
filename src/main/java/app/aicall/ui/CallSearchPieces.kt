package app.aicall.ui

import ai.braw.common.base.speech.AICallTranscript
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

// The transcript search dialog's (CallSearchFragment) app pieces, moved out of shrinker-merged
// classes: the result tap (app/aicall/ui/SwitchLambda kind 1), the search field's texts (the
// watcher of SearchTextWatcher kind 1, removed again as ActionLambda kind 3 did) and the search
// itself (SearchDispatcher kind 0).

/**
 * Tap on a search result: the transcript is marked with the keyword and refreshed in the call's
 * list as a search hit (setOrAddItem with isSearch), then the search closes.
 */
class SearchResultClickAction(private val fragment: CallSearchFragment) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val transcript = p1 as AICallTranscript
        transcript.searchKeyWork = p2 as String?
        fragment.viewModel.transcriptAdapter.setOrAddItem(transcript, true)
        fragment.dismiss()
        return Unit
    }
}

/** The field's text after each change, while collected; the watcher is removed when collection ends. */
fun searchTextChanges(editText: EditText): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString() ?: "")
        }
    }
    editText.addTextChangedListener(watcher)
    awaitClose { editText.removeTextChangedListener(watcher) }
}

/**
 * Each search text: old results are cleared and notified first; every transcript of the call whose
 * text contains the text (case ignored) is added and notified at the last index; the no-result
 * line shows when nothing matched.
 */
class TranscriptSearchCollector(private val host: CallSearchFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val content = value as String
        val adapter = host.searchAdapter
        adapter.transcripts.clear()
        adapter.notifyDataSetChanged()
        adapter.query = content.lowercase()
        var isResult = false
        (host.historyList as List<*>?)?.forEach {
            val transcript = it as? AICallTranscript ?: return@forEach
            if (transcript.text.lowercase().contains(content.lowercase())) {
                adapter.transcripts.add(transcript)
                adapter.notifyItemInserted(adapter.transcripts.size - 1)
                isResult = true
            }
        }
        host.mBinding.titleView.visibility = if (!isResult) View.VISIBLE else View.GONE
    }
}
