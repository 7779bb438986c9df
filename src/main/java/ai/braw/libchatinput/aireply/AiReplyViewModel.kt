/*
 * Holds the chat input's AI reply state as LiveData and runs two loads. loadAiContent clears the
 * shared text buffer, sets loading to true, then posts the request JSON to the stream endpoint
 * with line, error and finish handlers that each get this view model. loadData fetches the prompt
 * codes and posts them, sorted around the pinned codes, to replyList. The alias properties
 * (aiContentBuilder, loading, improveResult and the rest) return the same objects as
 * contentBuilder, isLoading, aiSummary, replyTitle, promptText and aiReplyText, so a write through
 * either name reaches the same observers.
 */
package ai.braw.libchatinput.aireply

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.libchatinput.remote.model.SMSStreamReq
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.remote.model.toJson
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.logging2.Logger2
import app.aireply.CompositeComparator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network3.HttpRequestHelper
import unnamed.getPrefValue
import aireply.remote.PromptApi

class AiReplyViewModel(val aiKeyboardService: PromptApi) : BaseViewModel() {
    
    val inputText = MutableLiveData("")
    val hasInput = MutableLiveData(false)
    val displayedContent = MutableLiveData("")
    var lastContent = ""
    var lastReplyType = ""
    val aiResult = MutableLiveData<List<PromptData>>()
    val replyList = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val streamStatus = MutableLiveData<Any>()
    val finishedEvent = MutableLiveData<Any>()
    val contentBuilder = StringBuilder()
    
    val aiReplyText = MutableLiveData("")
    val aiSummary = MutableLiveData("")
    val replyTitle = MutableLiveData("")
    val promptText = MutableLiveData("")
    val isLoading = MutableLiveData(false)

    /** Who asks the next AI request ("User" once a topic was picked in TopicView). */
    val inputMid = MutableLiveData<String>()

    /** The topic (prompt) picked in TopicView. */
    val selectPromptCode = MutableLiveData<PromptData?>()
    
    val scope by lazy { CoroutineScope(Dispatchers.IO) }

    // The streamed reply's targets under the names the stream handlers use (AiReplyStreamLineCallback,
    // AiReplyErrorHandler): the text built so far, and where each reply kind shows it.
    val aiContentBuilder: StringBuilder
        get() = contentBuilder
    val loading: MutableLiveData<Boolean>
        get() = isLoading
    val improveResult: MutableLiveData<String>
        get() = aiSummary
    val smartReplyResult: MutableLiveData<String>
        get() = replyTitle
    val askResult: MutableLiveData<String>
        get() = promptText
    val defaultResult: MutableLiveData<String>
        get() = aiReplyText

    /** A new-topic reply: the text goes to the reply shown in the chat input (aiReplyText). */
    fun handleNewTopic(text: String) = aiReplyText.postValue(text)

    fun loadAiContent(currentSMSStreamReq: SMSStreamReq, aiReplyType: String) {
        Logger2.log("AiChat.AiKeyboardShareViewModel", "loadAiContent currentSMSStreamReq=$currentSMSStreamReq aiReplyType:$aiReplyType")
        // Empties the buffer so the new stream's lines do not follow the previous reply's text;
        // handlers that use aiContentBuilder see this same cleared object.
        contentBuilder.setLength(0)
        // setValue changes the value at once rather than queueing it like postValue, so this must
        // be called on the main thread.
        isLoading.setValue(true)
        HttpRequestHelper.postJsonObject(
            "/phone/ai/sms/v1/stream",
            currentSMSStreamReq.toJson(),
            AiReplyStreamLineCallback(this, aiReplyType),
            AiReplyErrorHandler(this),
            AiReplyLoadFinished(this)
        )
    }

    fun onContentChanged(content: String) {
        inputText.postValue(content)
        updateInputState(content)
    }

    /**
     * Null and "" both give displayedContent "" and hasInput false, while "a" gives "a" and true.
     */
    fun updateInputState(s: String?) {
        displayedContent.postValue(s ?: "")
        if (s.isNullOrEmpty()) {
            hasInput.postValue(false)
        } else {
            hasInput.postValue(true)
        }
    }

    override fun loadData(arguments: Bundle?) {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared and
        // never posts after that.
        viewModelScope.launch {
            val promptCodes = aiKeyboardService.getPromptCodes()
            replyList.postValue(sortWithPinned(this@AiReplyViewModel, promptCodes))
        }
    }

    companion object {
        /** Sorts the list with the comma-separated pinned AI codes stored in the preferences. */
        fun <T> sortWithPinned(aiReplyViewModel: AiReplyViewModel, aiQuestionTagList: List<T>): List<T> {
            // A stored value of "a,,b" splits to ["a", "", "b"]; the empty pieces are dropped
            // below, so an empty preference gives an empty pinned list.
            val str = BaseApplication.getPrefValue("PinnedAiCodes", "") as String
            val parts = str.split(",")
            val pinnedCodes = ArrayList<String?>()
            for (str2 in parts) {
                if (str2.length > 0) {
                    pinnedCodes.add(str2)
                }
            }
            return aiQuestionTagList.sortedWith(CompositeComparator(pinnedCodes, 0))
        }
    }
}
