package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatViewModel
import kotlinx.coroutines.withContext
import drarevio.Dispatchers2

internal suspend fun loadConversation(number: String, viewModel: CreateChatViewModel) {
    // Runs CheckContactCoroutine on Dispatchers2.io; the caller suspends until it finishes.
    withContext(Dispatchers2.io, CheckContactCoroutine(viewModel,number))
}
