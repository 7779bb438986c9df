package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity

/**
 * Deletes the selected chat messages (ids in value) and leaves selection mode
 * (kind 5 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class DeleteSelectedMessagesAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val chatActivity = target as ChatActivity
                chatActivity.mViewModel.deleteMessages(value as List<Long>)
                // Called before exitSelectionMode, while the selection is still in place.
                chatActivity.adapter.deleteSelectedMessages()
                chatActivity.exitSelectionMode()
        return Unit
    }
}
