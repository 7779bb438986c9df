package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import androidx.lifecycle.viewModelScope
import app.dialog.BooleanCallback
import kotlinx.coroutines.launch

/**
 * The chat settings screen's "pin conversation" switch (kind 1 of the shrinker-merged app.chat2.SettingSwitchListener,
 * moved here): each toggle stores the new pinned state of the conversation (PinConversationLambda) in the view
 * model's scope.
 */
class PinSwitchListener(private val activity: ChatSettingActivity) : BooleanCallback {
    override fun onToggled(enabled: Boolean) {
        val viewModel = activity.mViewModel
        viewModel.viewModelScope.launch { PinConversationLambda(viewModel, enabled)() }
    }
}
