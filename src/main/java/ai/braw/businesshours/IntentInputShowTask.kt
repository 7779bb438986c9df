package ai.braw.businesshours

import ai.braw.common.model.BizCategory
import app.binding.InputBarBinding
import unnamed.BizCategoryTextWatcher

/**
 * Posted once a customizable intent row shows its input field: scrolls the field into view, tells
 * the adapter the input is visible and attaches the category's text watcher (kind 1 of the
 * shrinker-merged unnamed.DispatchRunnable, moved here).
 */
class IntentInputShowTask(
    private val inputBinding: InputBarBinding?,
    private val selectionAdapter: IntentSelectionAdapter?,
    private val holder: ContactInputViewHolder?,
    private val bizCategory: BizCategory?,
) : Runnable {

    override fun run() {
        val binding = inputBinding
        val category = bizCategory
        val adapter = holder
        val listener = selectionAdapter
        binding!!.inputField.scrollToBottomDelayed(100L)
        // The adapter is told the input is visible before the watcher is attached.
        listener!!.onInputVisibilityChanged.invoke(true)
        // The watcher is stored on the holder before it is registered. The holder then
        // keeps the exact instance that listens to the field.
        adapter!!.textWatcher = BizCategoryTextWatcher(category)
        binding.inputField.addTextChangedListener(adapter.textWatcher)
    }
}
