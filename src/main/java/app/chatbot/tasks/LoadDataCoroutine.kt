/*
 * Deletes old chatbot messages on Dispatchers.IO, and only after that finishes calls loadData back
 * on the caller's dispatcher.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataCoroutine(private val viewModel: ChatBotViewModel) {
    suspend fun run() {
        with(viewModel) {
            withContext(Dispatchers.IO) {
                DeleteOldMessagesCoroutine(this@with).run()
            }
            loadData()
        }
    }
}
