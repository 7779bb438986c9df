package app.subscribe

import app.aicall.ui.CallNoteFragment
import ai.braw.businesshours.NoteHistoryAdapter

/**
 * Refreshes the call note history list and scrolls it to the last note
 * (kind 2 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class NoteListRefreshAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                target as NoteHistoryAdapter
                target.notifyDataSetChanged()
                val mBinding = (value as CallNoteFragment).binding
                mBinding.chatList.scrollToPosition(
                    target.itemCount - 1
                )
        return Unit
    }
}
