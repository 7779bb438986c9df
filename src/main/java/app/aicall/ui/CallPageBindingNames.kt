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

/** The remote (type 1) transcript with this result id: CallRecognizeAdapter.findByResultId. */
fun ai.braw.businesshours.CallRecognizeAdapter.findCalleeByResultId(resultId: String) = findByResultId(resultId)

/** The DTMF tips' countdown ring (the tips binding's header view, a CustomCountDownView). */
val app.binding.MultiLayoutBinding.countDownView: ai.braw.common.widget.CustomCountDownView
    get() = headerView as ai.braw.common.widget.CustomCountDownView

// layout_summary's views that SummaryPanelToggle shows while speech translation runs, read from its
// use: the summary switch row (stickySwitchLayout, not a binding field: looked up by id), the summary
// list, the empty view, and the retry line (retryHint).
val ContactInfoBinding.controlPanel: View get() = root.findViewById(com.aiphone.secondphonenumber.R.id.stickySwitchLayout)
val ContactInfoBinding.templateLiveControls: View get() = recyclerView
val ContactInfoBinding.tabByTapVideo: View get() = linearLayout
val ContactInfoBinding.tabRemoteNewCommand: TextView get() = messageView

/** The call summary's result (summaryData) and its list (summaryAdapter), as SummaryPanelToggle names them. */
val CallAiViewModel.aiCallResultLiveData get() = summaryData
val CallAiViewModel.mActionLiveData get() = summaryAdapter
val ai.braw.businesshours.SummaryOrNumberAdapter.items: List<*> get() = data

/** The summary page's "retry" link: asks for the summary again (refreshAISummary). */
class RetryClickSpan(private val viewModel: CallAiViewModel, private val kind: Int) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        viewModel.refreshAISummary()
    }
}
