package aireply.ui

/**
 * Hands a new prompt list to a PromptAdapter. Un-merged from app.callbacks.SwitchCallback
 * (caseIndex 8, through onList).
 */
class PromptListUpdater(val receiver: PromptAdapter) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val c = o as List<*>
        (receiver as PromptAdapter).items = c
        (receiver as PromptAdapter).notifyDataSetChanged()
        return Unit
    }
}
