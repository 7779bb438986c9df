package aireply.ui

import ai.braw.libchatinput.aireply.common.model.PromptData
import aireply.PromptFragment

/**
 * A prompt picked in the prompt manager moves to the front of the view model's prompt list.
 * Un-merged from app.callbacks.SwitchCallback (caseIndex 9).
 */
class PromptMoveToFront(val receiver: PromptFragment) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val promptData = o as PromptData
        val viewModel = (receiver as PromptFragment).viewModel
        // Moves the chosen prompt to the front: [A, B, C] with C gives [C, A, B]. remove
        // drops only the first equal entry, and if the prompt is absent the list grows by
        // one. A null current value posts nothing.
        val prompts = viewModel.prompts
        (prompts.d() as List<PromptData>?)?.let { list ->
            val mutablePromptList = list.toMutableList()
            mutablePromptList.remove(promptData)
            mutablePromptList.add(0, promptData)

            // A new list is posted rather than the held one being mutated, so observers
            // receive a fresh value.
            prompts.l(mutablePromptList)
        }
        return Unit
    }
}
