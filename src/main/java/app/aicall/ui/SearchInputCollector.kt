package app.aicall.ui

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

/** Collects the text changes of the search field into a TranscriptSearchCollector. */
class SearchInputCollector(val owner: SearchDialogFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val searchEt: EditText = owner.mBinding.searchEt
        // Collection suspends until the flow ends; every emitted text runs the type 0 search on
        // the fragment.
        searchTextChanges(searchEt)
            .collect(TranscriptSearchCollector(owner))
    }
}
