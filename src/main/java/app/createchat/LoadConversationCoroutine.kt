/*
 * Runs the body of CheckContactCoroutine for a number on the IO dispatcher and suspends until it
 * finishes.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun loadConversation(number: String, viewModel: CreateChatViewModel) {
    withContext(Dispatchers.IO) { CheckContactCoroutine(viewModel, number, null).invokeSuspend(Unit) }
}
