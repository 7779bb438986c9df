package aireply.ui

import ai.braw.libchatinput.aireply.common.model.PromptData

/**
 * The prompt manager dialog's list: each aiResult list the dialog observes is shown by its TopicListAdapter
 * (kind 8 of the shrinker-merged app.callbacks.SwitchCallback for this dialog).
 */
class TopicListUpdater(private val adapter: TopicListAdapter) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        adapter.items = (list as? List<*>) ?: emptyList<Any?>()
        adapter.notifyDataSetChanged()
    }
}

/**
 * A prompt picked in the prompt manager dialog moves to the front of the view model's prompt list (aiResult):
 * [A, B, C] with C picked gives [C, A, B]; the new list is posted (kind 9 of the merged SwitchCallback for this
 * dialog, as PromptMoveToFront does for the prompt fragment).
 */
class PromptPickToFront(private val dialog: PromptManagerDialog) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        val promptData = picked as PromptData
        val prompts = dialog.viewModel.aiResult
        prompts.value?.let { list ->
            val mutablePromptList = list.toMutableList()
            mutablePromptList.remove(promptData)
            mutablePromptList.add(0, promptData)
            prompts.postValue(mutablePromptList)
        }
        return Unit
    }
}
