/*
 * Runs the body of SearchContactsCoroutine on the IO dispatcher. It takes the view model first,
 * the reverse of loadConversation's argument order.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun updateConversation(viewModel: CreateChatViewModel,number: String) {
    withContext(Dispatchers.IO) { SearchContactsCoroutine(viewModel, number, null).invokeSuspend(Unit) }
}
