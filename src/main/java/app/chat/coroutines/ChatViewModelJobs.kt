@file:JvmName("ChatViewModelJobs")

package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.chatbot.tasks.ConversationRefresh
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The chat view model's background jobs in the form its Java flow collector (ChatViewModelFlowCollector) starts them.

/** Re-reads the target contacts from the chat database and reloads the conversation (RefreshContacts), on IO. */
fun launchRefreshContacts(viewModel: ChatViewModel): Job =
    viewModel.viewModelScope.launch(Dispatchers.IO) { RefreshContacts(viewModel) }

/** Reloads the open conversation's messages and tells the screen (loadAndEmitConversation). */
fun launchLoadAndEmitConversation(viewModel: ChatViewModel): Job =
    viewModel.viewModelScope.launch { loadAndEmitConversation(viewModel) }

/** Loads the chat bot conversation's next page (ConversationRefresh) in the view model's scope (pull to refresh). */
fun launchConversationRefresh(viewModel: ChatBotViewModel): Job =
    viewModel.viewModelScope.launch { ConversationRefresh(viewModel).run() }

/** Applies an updated group message on IO (GroupMessageUpdateCollector), for the Java update-flow collector. */
suspend fun updateGroupMessage(viewModel: ChatViewModel, message: ChatMessage) =
    withContext(Dispatchers.IO) { GroupMessageUpdateCollector(viewModel, message).run() }
