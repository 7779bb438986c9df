package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactInfoBinding
import app.binding.EditSearchBinding
import ai.braw.common.widget.AIButton
import kotlinx.coroutines.launch

// The call dialog's pages (SummaryFragment, CallNoteFragment) read their layouts' views under the
// layout ids; the binding bases hold them under other names. Layout ids in the comments.

// layout_summary (AiSummaryBinding over ContactInfoBinding)
/** info: the summary list */
val ContactInfoBinding.summaryList: RecyclerView get() = recyclerView
/** the retry / generate button */
val ContactInfoBinding.actionButton: AIButton get() = button
/** summary: the selected transcript's text */
val ContactInfoBinding.transcriptText: TextView get() = hintView
/** emptyHint: the empty page's tip */
val ContactInfoBinding.tipsView: TextView get() = titleView

// dialog_call_note (ChatInputBinding over EditSearchBinding)
/** recyclerView: the notes */
val EditSearchBinding.recyclerView: RecyclerView get() = suggestionList
/** editText: the note input */
val EditSearchBinding.editText: EditText get() = searchEdit
/** send */
val EditSearchBinding.sendButton: ImageView get() = clearIcon
/** emptyHint: the empty list's text */
val EditSearchBinding.hintView: TextView get() = cancelView
/** empty: the empty list's image */
val EditSearchBinding.tipView: ImageView get() = searchIcon
val EditSearchBinding.clearButton: View get() = searchIcon

/** The calling screen's view model, as the dialog's pages name it. */
val CallingActivity.callAiViewModel: CallingViewModel get() = viewModel

/** The summary page's retry: asks for the call summary again (CallingViewModel.requestSummary). */
fun CallAiViewModel.refreshAISummary() {
    val vm = this as? CallingViewModel ?: return
    vm.viewModelScope.launch { vm.requestSummary() }
}

/** dtmfTipsRoot (layout_conversation's DTMF tips include): the binding's dtmfBinding. */
val app.binding.CallAiBinding2.dtmfTipsRoot: app.binding.MultiLayoutBinding get() = dtmfBinding

/** The conversation's footer part (CallAiBindingBase) and its hint line, as CallUiStateHandler names them. */
val app.binding.CallAiBinding2.footerBinding: app.binding.CallAiBindingBase get() = contentBinding
val app.binding.CallAiBindingBase.hintView: TextView get() = footerView
