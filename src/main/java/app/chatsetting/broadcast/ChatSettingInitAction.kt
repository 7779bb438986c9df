/*
 * Runs one of two chat setting actions when invoked: kind 0 clears the history by launching
 * ClearHistoryCoroutine in the view model's scope, and any other kind calls toggleBlock on the
 * view model.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatSettingInitAction(
    private val activity: ChatSettingActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = activity.mViewModel as ChatSettingViewModel
                viewModel.viewModelScope.launch { ClearHistoryCoroutine(viewModel).run() }
            }
            else -> (activity.mViewModel as ChatSettingViewModel).toggleBlock()
        }
    }
}
