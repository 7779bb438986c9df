package app.callrecord

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.EmptyListBinding
import app.binding.ViewRootHolder

// Names the call record list's pieces (TrialCallVisibilityHandler, TrialButtonVisibilityObserver)
// use for CallRecordFragment's parts: its empty state is the trial-call layout.

/** The empty state's include, which holds the trial-call button. */
val EmptyListBinding.trialLayout: ViewRootHolder get() = emptyState

/** The empty state's root view. */
val ViewRootHolder.emptyLayout: View get() = root

fun CallRecordFragment.getViewModel() = vm

/** The short LiveData write of these pieces: postValue. */
internal fun <T> MutableLiveData<T>.i(value: T) = postValue(value)

/**
 * The record list reached its end: asks the server for the records past the last stored cdr id
 * (syncCallRecords keeps that id as its paging cursor).
 */
fun ai.braw.aicall.record.AiCallRecordVm.handleScrollToBottom(context: android.content.Context) {
    syncCallRecords()
}

/** The day-group flags of a transcribed row, under the names buildTranscribedDataList uses. */
var ai.braw.aicall.model.TranscribedDataModel.groupHead: Boolean
    get() = isGroupHead
    set(value) { isGroupHead = value }
var ai.braw.aicall.model.TranscribedDataModel.groupTail: Boolean
    get() = isGroupTail
    set(value) { isGroupTail = value }
