/*
 * Shared view model for both assistant activities. bindResult carries the outcome of the bind
 * request for AILineAssistantActivity, and numberResult carries the message list for
 * AILineAssistantWithMessageActivity.
 */
package ai.braw.aichat.ui.assistant

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.BaseRes
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.ChatDatabaseOperations
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.network3.loadAssets
import app.assistant.ui.AIAssistantModel
import app.assistant.ui.ConversationLoadCoroutine
import javax.inject.Inject

@HiltViewModel
class AILineViewModel @Inject constructor(
    val commonService: ApiService,
    val repository: ChatDatabaseOperations,
) :
    BaseViewModel() {
    val bindResult = MutableLiveData<Boolean>()
    val numberResult = MutableLiveData<List<AIAssistantModel>>()
    /**
     * Reduces the response to a Boolean: a null response, or one whose isSuccess is false, posts
     * false, and anything else posts true. postValue is used because the caller runs this on an IO
     * dispatcher.
     */
    suspend fun bindNumber() {
        (commonService.loadAssets(null) as BaseRes<Any>?)?.let {
            if (it.isSuccess) {
                bindResult.postValue(true)
            } else {
                bindResult.postValue(false)
            }
        } ?: run {
            bindResult.postValue(false)
        }
    }

    override fun loadData(bundle: Bundle?) {
        // The loading flag is posted before the coroutine starts, so the indicator is already
        // showing while the conversation loads.
        showLoading.postValue(true)
        viewModelScope.launch {
            // The assistant conversation's list (header + push messages) for AILineAssistantWithMessageActivity.
            ConversationLoadCoroutine(this@AILineViewModel).run()
        }
    }
}
