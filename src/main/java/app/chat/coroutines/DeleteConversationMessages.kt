/*
 * Deletes the current conversation's stored messages, then calls dialNumber for each target
 * contact through the first IAiCall that ServiceLoader finds.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import app.info.IAiCall
import java.util.ServiceLoader

private suspend fun ChatViewModel.deleteConversationMessages() {
    conversation?.also {
        useCase.chatMessageDao.deleteMessagesByConversationId(it.conId)
    }
    targetContacts.forEach {
        ServiceLoader.load(IAiCall::class.java).first().dialNumber(it.phone, fromPhoneNumber, null)
    }
}
