/*
 * Loads the next page on the IO dispatcher through LoadMessagePage and publishes it to
 * loadingState. It turns hasMoreData off when fewer than ten messages arrive, sets noMoreData, and
 * advances pageNumber so the following call reads the next offset.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadNextPage(conversation: ChatConversation, viewModel: ChatViewModel) {
    val d = viewModel
    val resultRef = Ref.ObjectRef<Any?>()
    withContext(Dispatchers.IO) {
        LoadMessagePage(resultRef, d, conversation)
    }
    // The shared ref is untyped, so the page is cast back to a message list here.
    @Suppress("UNCHECKED_CAST")
    val messages = resultRef.element as List<ChatMessage>

    if (messages.size < 10) d.hasMoreData = false

    d.loadingState.value = messages
    messages.forEach {
        Logger2.debug("AiChat.ChatViewModel", "loadNextPage lastMessages $it")
    }

    d.noMoreData.value = true
    d.pageNumber++
}
