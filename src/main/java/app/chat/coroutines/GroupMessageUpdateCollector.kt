/*
 * Fetches the latest message of this message's group session and, if there is one, posts it to the
 * view model's errorState. A null groupSession throws. postValue lets this run off the main
 * thread.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.logging2.Logger2
class GroupMessageUpdateCollector(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
) {
    suspend fun run() {
        viewModel.useCase.getLatestGroupMessage(message.groupSession!!)
            ?.also {
                Logger2.info(
                    "AiChat.ChatViewModel",
                    "messageUpdateFlow collect group message=$message threadName:${Thread.currentThread().name}"
                )
                viewModel.errorState.postValue(it)
            }
    }
}
