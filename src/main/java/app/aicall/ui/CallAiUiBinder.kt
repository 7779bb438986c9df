/*
 * Turns values observed from the call screen's view model into UI changes on the fragment, with
 * kind choosing one of three handlers: a change-language hint, keypad show and close states, or a
 * search dialog. The handlers share the fragment's binding panels with other handlers, so each one
 * clears or hides the views it takes over before showing its own. The only state held here is the
 * running hint job, which is launched in the fragment's lifecycle scope.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.LangHintBaseBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import conversation.CallAiFragment
import conversation.CallActionClickListener

class CallAiUiBinder(
    private val viewModel: CallAiViewModel,
    private val fragment: CallAiFragment,
    private val kind: Int = 0
) : Function1<Any?, Unit> {
    /**
     * Job that drives the hint shown now. It is cancelled before a new hint is inflated, so only
     * the newest hint view has a job running.
     */
    private var hintJob: Job? = null
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // Needs a non-null Boolean. False leaves any existing hint in place, because
                // nothing is removed on that path.
                val showHint = it as Boolean
                if (showHint) {
                    fragment.binding.sheetPanel.removeAllViews()
                    fragment.binding.tipPanel.removeAllViews()
                    hintJob?.cancel()
                    val hintView = DataBindingUtil.inflate<LangHintBaseBinding>(
                        LayoutInflater.from(fragment.requireContext()),
                        R.layout.item_change_lang_hint,
                        fragment.binding.tipPanel,
                        true
                    )
                    val se = fragment.requireActivity()
                        .getString(R.string.change_other_language_hint, viewModel.lastText)
                    hintView.changeLangHintButton.text = Html.fromHtml(se)
                    hintView.langHintLayout.visibility = View.VISIBLE
                    // Launched in the fragment's lifecycleScope, so the job is cancelled when the
                    // fragment's lifecycle is destroyed.
                    hintJob = fragment.lifecycleScope.launch(block = LangHintJob(viewModel, hintView, fragment, null))
                    hintView.langHintText.setOnClickListener(CallActionClickListener(fragment, 8))
                }
            }
            1 -> {
                // 3 shows the keypad root again, 4 closes the keypad
                val state = it as Int?
                if (state == 3) {
                    // State 3 restores the root layout only while keypadState is 0. Any other
                    // state value, null included, falls through both branches.
                    if (viewModel.keypadState.value == 0) {
                        fragment.binding.rootLayout.visibility = View.VISIBLE
                    }
                } else if (state == 4) {
                    fragment.binding.dimView.visibility = View.GONE
                    fragment.binding.overlayView.visibility = View.GONE
                    fragment.binding.rootLayout.visibility = View.GONE
                    fragment.inputMethodManager.hideSoftInputFromWindow(
                        fragment.binding.statusLayout.windowToken,
                        0
                    )
                    // postValue lets this reset run from any thread, but observers see isSending
                    // false and keypadState 0 only on a later main-thread pass.
                    viewModel.isSending.postValue(false)
                    viewModel.keypadState.postValue(0)
                    fragment.binding.tipPanel.removeAllViews()
                    fragment.setKeypadVisible(true)
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so the value must be a String.
                val query = it as String
                SearchDialogFragment(viewModel, query)
                    .show(fragment.requireActivity().supportFragmentManager, "SearchDialogFragment")
            }
        }
    }
}
