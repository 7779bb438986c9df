/*
 * Fills the view model's inbox list from a stored conversation once asset loading has finished on
 * the IO dispatcher. It then turns off the loading flag on the main thread.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineViewModel
import app.network3.loadAssets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationLoadCoroutine(private val model: AILineViewModel) {
    suspend fun run() {
        val conver = model.repository.getChatConversation(10001)
        var inboxAssistantModelList = arrayListOf<AIAssistantModel>()
        withContext(Dispatchers.IO) {
            model.commonService.loadAssets(null)
        }

        // The type 1 entry with no data always comes first. For example, three last messages of
        // which two have extras give a list of three entries.
        inboxAssistantModelList.add(AIAssistantModel(1, null))
        val messages = conver.lastMessages
        for(index in messages.indices) {
            val msg = messages[index]

            // Messages without extras are left out of the list.
            if(msg.extras != null) {
                inboxAssistantModelList.add(AIAssistantModel(2, msg))
            }
        }

        model.numberResult.postValue(inboxAssistantModelList)

        withContext(Dispatchers.Main) {
            model.showLoading.value = false
        }
    }
}
