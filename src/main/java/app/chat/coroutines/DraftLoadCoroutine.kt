/*
 * Looks up a conversation's stored draft and writes to it again through updateDraftMessage, but
 * only when that draft is non-empty.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

suspend fun draftLoadCoroutine(
    viewModel: ChatViewModel,
    conversationId: Long,
    fromNumber: String
){
    val conversation = viewModel.useCase.chatConversationDao.getConversionDraftMessageByConversationId(conversationId)
    if(conversation != null){
        if(!conversation.draftMessage.isNullOrEmpty()){
            // Passes the conversation's stored lastUpdated instead of the current time.
            viewModel.useCase.chatConversationDao.updateDraftMessage(conversationId, fromNumber, conversation.lastUpdated)
        }
    }
}
