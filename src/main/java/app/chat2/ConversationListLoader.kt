/*
 * Reads every inbox item from the repository into the view model.
 */
package app.chat2

import ai.braw.aichat.ui.InBoxViewModel

suspend fun conversationListLoader(viewModel: InBoxViewModel) {
    viewModel.inboxItems =
        viewModel.repository.getAllInboxItemList()
}
