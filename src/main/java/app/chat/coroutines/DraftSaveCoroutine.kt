/*
 * Writes a conversation's draft text, stamped with the current time.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation

suspend fun draftSaveCoroutine(
    text: String,
    conversation: ChatConversation,
    viewModel: ChatViewModel
){
    if(text.isNotEmpty()){
        viewModel.useCase.chatConversationDao.updateDraftMessage(conversation.conId, text, System.currentTimeMillis())
    }else{
        // Empty text clears the draft only when one is stored, so an already empty draft causes no
        // write and gets no new timestamp.
        if(conversation.draftMessage.isNotEmpty()){
            viewModel.useCase.chatConversationDao.updateDraftMessage(conversation.conId, "", System.currentTimeMillis())
        }
    }
}
