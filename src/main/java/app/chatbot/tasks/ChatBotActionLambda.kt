/*
 * Handles two no-argument actions for ChatBotActivity: lambda 0 clears and reloads the message
 * list, and any other value goes back.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChatBotActionLambda(
    private val lambda: Int,
    private val chatBotActivity: ChatBotActivity,
) : () -> Unit {
    override fun invoke() {
        when (lambda) {
            0 -> {
                with(chatBotActivity) {
                    // With two or fewer messages in the list, nothing is cleared or reloaded.
                    if (adapter.messageList.size <= 2) return
                    adapter.clear()
                    val viewModel = mViewModel
                    // Runs in viewModelScope, so the reload is not tied to the activity's
                    // lifecycle.
                    viewModel.viewModelScope.launch {
                        LoadDataCoroutine(viewModel).run()
                    }
                }
            }

            else -> {
                chatBotActivity.onBackPressed()
            }
        }
    }
}
