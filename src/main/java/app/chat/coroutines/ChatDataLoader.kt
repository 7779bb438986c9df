/*
 * Resolves the chat's conversation on the IO dispatcher through ResolveConversation, which writes
 * its result into a Ref.ObjectRef rather than returning it, then fills the view model's state from
 * it back on the caller's context. The display name, inbox flag, draft and the conversation's
 * cached last messages are published as the first page, and pageNumber is advanced so the next
 * LoadMessagePage offset moves on by ten. When no default conversation id was set, one pending
 * input is sent as an outgoing action. A null conversation only logs a warning.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.ChatConversation
import androidx.lifecycle.viewModelScope
import app.util.GsonUtils
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChatDataLoader(scope: CoroutineScope, viewModel: ChatViewModel) {
    val d = viewModel
    val resultRef = Ref.ObjectRef<ChatConversation?>()
    withContext(Dispatchers.IO) {
        ResolveConversation(resultRef, d)
    }

    resultRef.element?.let { dbConversation ->
        Logger2.debug("AiChat.ChatViewModel", "loadData conId=${dbConversation.conId}")
        d.conversation = dbConversation

        // Initial draft
        d.draftText = dbConversation.draftMessage ?: ""

        Logger2.debug("AiChat.ChatViewModel", "loadFirstPage targetContact=${d.targetContacts}")

        d.messagesState.value = dbConversation.getConDisplayName()
        // The inbox flag is true when the sending number differs from the logged-in user's local
        // full number.
        d.inboxState.value = d.fromPhoneNumber != BaseApplication.getInstance().user.getLocalFullNumber()

        // Runs as a separate coroutine, so publishing the first page below does not wait for it.
        d.viewModelScope.launch {
            loadAndEmitConversation(d)
        }

        Logger2.debug("AiChat.ChatViewModel", "loadFirstPage")
        // Fewer than ten cached messages means the first page is already short; for example, 7
        // messages turns hasMoreData off.
        d.conversation?.let { conversation ->
            if (conversation.lastMessages.size < 10) d.hasMoreData = false

            conversation.lastMessages.forEach { msg ->
                Logger2.verbose("AiChat.ChatViewModel", "loadFirstPage lastMessages $msg")
            }
            d.loadingState.value = conversation.lastMessages
        }
        d.pageNumber++

        val isFromInbox = d.defaultConId != 0L
        Logger2.debug(
            "AiChat.ChatViewModel",
            "processOutgoingMessages isFromInbox:${isFromInbox} sendText:${d.searchKey} sendFileItem:${GsonUtils.toJson(d.fileItem)}"
        )

        if (d.defaultConId == 0L) {
            // Only the first match acts, so a non-empty searchKey wins over fileItem, which wins
            // over keyword.
            when {
                d.searchKey.isNotEmpty() -> d.sendText(d.searchKey, null)
                d.fileItem != null -> d.sendImage(d.fileItem!!)
                d.keyword.isNotEmpty() -> d.sendState.postValue(d.keyword)
            }
        }
    } ?: Logger2.warn("AiChat.ChatViewModel", "loadData conversation is null")
}
