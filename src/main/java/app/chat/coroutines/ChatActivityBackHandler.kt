/*
 * Routes a back press for the chat screen by kind. Kind 0 leaves message selection mode when it is
 * on, and otherwise falls back to the activity's back handling. Any other kind calls the
 * superclass handling directly.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity

class ChatActivityBackHandler(
    private val activity: ChatActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> handleBack()
            else -> handleBack()
        }
    }

    private fun handleBack() {
        when (kind) {
            0 -> {
                if (activity.adapter.isSelectedMode) {
                    activity.adapter.disableSelectionMode()
                    activity.updateSelectedModeView()
                } else {
                    activity.onBackPressed()
                }
            }

            else -> activity.callSuperOnBackPressed()
        }
    }
}
