/*
 * Fetches one page of ten messages at offset pageNumber × 10 (page 2 gives offset 20) and stores
 * the list in resultRef. The last argument is true when there is more than one target phone.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import kotlin.jvm.internal.Ref

internal suspend fun LoadMessagePage(resultRef: Ref.ObjectRef<Any?>, viewModel: ChatViewModel, conversation: ChatConversation) {
    val d = viewModel
    resultRef.element = d.useCase.getMessages(
        conversation.conId,
        10,
        d.pageNumber * 10,
        d.getTargetPhones().size > 1
    )
}
