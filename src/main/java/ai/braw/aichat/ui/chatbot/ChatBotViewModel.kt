package ai.braw.aichat.ui.chatbot

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chatbot.tasks.LoadAiContent
import app.chatbot.tasks.LoadFirstPageCoroutine
import app.db.ChatDatabaseOperations
import app.logging2.Logger2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class ChatBotViewModel @Inject constructor(
    val repository: ChatDatabaseOperations
) : BaseViewModel() {
    init {
        showLoading.value = false
    }
    val messages = MutableLiveData<List<ChatMessage>>()
    val botReply = MutableLiveData<ChatMessage>()
    val suggestions = MutableLiveData<ChatMessage>()
    val job = Mutex()

    var conversation: ChatConversation? = null

    /** The chat bot conversation once loadData has fetched it (FetchConversationCoroutine). */
    val chatConversation: ChatConversation
        get() = conversation!!
    var lastMessage: ChatMessage? = null
    var pageIndex: Int = 0

    /** Whether older bot messages may remain: cleared (isFirstLoad) once a page comes back short (ConversationRefresh). */
    val hasMoreData: Boolean
        get() = isFirstLoad

    /** Set true when a pull-to-refresh finds nothing older to load (RefreshHandler). */
    @JvmField
    val noMoreData = MutableLiveData(false)
          var pendingText = ""
          val streamBuffer = StringBuilder()
          var isFirstLoad = true
          /**
           * Starts false, so back is allowed until something sets it true.
           */
          val isGenerating = MutableLiveData(false)

    /**
     * Runs in viewModelScope, so loading is cancelled when the view model is cleared.
     */
    override fun loadData(arguments: Bundle?) {
        // Load conversation history
        viewModelScope.launch {
            LoadFirstPageCoroutine(this@ChatBotViewModel).run()
        }
    }

    // Public function to send text message (called when sendButton is clicked)
    fun sendTextMessage(text: String) {
        Logger2.log("AiChat.ChatBotViewModel", "sendTextMessage text=$text")
        // Each send launches its own coroutine; nothing here waits for a previous send to finish.
        viewModelScope.launch {
            LoadAiContent(this@ChatBotViewModel, text).run()
        }
    }

}
