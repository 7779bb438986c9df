package ai.braw.setting.ui.block

/**
 * Hands a new block list to AiBlockListActivity's adapter. Un-merged from
 * app.callbacks.SwitchCallback (caseIndex 16, through onList).
 */
class BlockListUpdater(val receiver: AiBlockListActivity) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val c = o as List<*>
        (receiver as AiBlockListActivity).blockAdapter?.let {
            // Runs only when blockAdapter is non-null; otherwise the list is dropped.
            it.data = c
            it.notifyDataSetChanged()
        }
    }
}
