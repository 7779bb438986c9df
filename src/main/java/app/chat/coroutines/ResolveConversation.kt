/*
 * Chooses the conversation and writes it into resultRef. With no default id, it gets or creates a
 * broadcast conversation for several targets, a single-contact conversation for one, or null for
 * none. Otherwise it loads the conversation for the existing id.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import kotlin.jvm.internal.Ref

internal suspend fun ResolveConversation(resultRef: Ref.ObjectRef<ChatConversation?>, viewModel: ChatViewModel) {
    val d = viewModel
    resultRef.element = if (d.defaultConId == 0L) {
        // The sender number's info is posted only on this new-conversation path.
        d.priNumInfo.postValue(ChatViewModel.findPriNumInfo(d.fromPhoneNumber))
        when {
            d.targetContacts.size > 1 -> d.useCase.getOrCreateBroadChatConversation(
                d.fromPhoneNumber,
                d.targetContacts
            )

            d.targetContacts.size == 1 -> d.useCase.getOrCreateChatConversation(
                d.targetContacts.first(), d.fromPhoneNumber, false
            )

            else -> null
        }
    } else {
        d.loadConversation(null)
    }
}
