package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the conversation on the IO dispatcher, then reloads all inbox items on the caller's
 * context, so the list reflects the deletion.
 */
suspend fun conversationSaveTask(viewModel: InBoxViewModel, conversation: ChatConversation) {
    withContext(Dispatchers.IO) {
        conversationSaver(viewModel, conversation)
    }
    viewModel.loadAllInboxItems()
}
