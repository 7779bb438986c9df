package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation

/**
 * Deletes the given conversation through the repository DAO and returns nothing. Callers run it on
 * IO.
 */
suspend fun conversationSaver(viewModel: InBoxViewModel, conversation: ChatConversation) {
    viewModel.repository.dao.deleteConversation(conversation)
}
