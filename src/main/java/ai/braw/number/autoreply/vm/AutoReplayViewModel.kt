/*
 * Holds the auto reply screen's state. Each public method launches a coroutine in viewModelScope,
 * calls suspend methods of commonService and writes the answer into a MutableLiveData that the
 * screen observes. Because viewModelScope runs on the main thread, the plain value assignments are
 * allowed there. requestReplyList and toggleLoad share the internal fetch helpers and the
 * loadingData flag, and deleteReply needs currentPhoneNumber to be set first. commitReply also
 * notifies other listeners through EventBus after the server confirms a save.
 */
package ai.braw.number.autoreply.vm

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.AiReplyListReq
import ai.braw.common.model.AutoReplyCommitReq
import ai.braw.common.model.AutoReplyDelReq
import ai.braw.common.model.AutoReplyEvent
import ai.braw.common.model.AutoReplyListReq
import ai.braw.common.model.AutoReplyListRespInfo
import ai.braw.common.model.AutoReplyTemplateListReq
import ai.braw.common.model.AutoReplyTemplateListRespInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.network3.ApiService
import app.logging2.Logger2

class AutoReplayViewModel : BaseViewModel() {
    override fun loadData(bundle: Bundle?) {
    }

    val logTag = "tagAutoReplyViewModel"

    @Inject
    lateinit var commonService: ApiService

    // LiveData 用于传递回复列表
    val replyListData = MutableLiveData<AutoReplyListRespInfo?>()
    /**
     * Written only by checkStatus, with the server's data whatever its Result.
     */
    val sendResultData = MutableLiveData<Any?>()
    val errorData = MutableLiveData<Any?>()

    /**
     * Stays non-null once fetchTemplateList has run: a failed answer becomes an empty list, not
     * null.
     */
    val templateListData = MutableLiveData<List<AutoReplyTemplateListRespInfo?>?>()


    /**
     * Set to true and then false around a request, and only when the caller passes isCanLoading.
     */
    val loadingData = MutableLiveData<Any?>()
    val deleteResultData = MutableLiveData<Any?>()
    val addResultData = MutableLiveData<Any?>()
    val editResultData = MutableLiveData<Any?>()

    /**
     * Read by deleteReply; it stays empty until the screen assigns the number it shows.
     */
    var currentPhoneNumber: String = ""
    /**
     * A Result other than 1, or a missing body, sets null, so observers clear the old list instead
     * of keeping it.
     */
    internal suspend fun fetchReplyList(phoneNumber: String) {
        val request = AutoReplyListReq(phoneNumber)
        val resp = commonService.getAutoReplyList(request)
        replyListData.value = if (resp.Result == 1 && resp.data != null) {
            resp.data
        } else null
    }

    internal suspend fun fetchTemplateList(phoneNumber: String) {
        val request = AutoReplyTemplateListReq(phoneNumber)
        val resp = commonService.getAutoReplyTemplateList(request)
        templateListData.value = if (resp.Result == 1 && resp.data != null) {
            resp.data?.toMutableList() ?: arrayListOf()
        } else arrayListOf()
    }

    /**
     * The two fetches run one after the other in the same coroutine, so templates load only after
     * the reply list returns; if the first fetch throws, the second is skipped.
     */
    fun requestReplyList(phoneNumber: String, isCanLoading: Boolean) {
        Logger2.logE(logTag, "getReplyListData $phoneNumber isCanLoading:$isCanLoading")
        viewModelScope.launch {
            if (isCanLoading) {
                loadingData.value = true
            }
            try {
                fetchReplyList(phoneNumber)
                fetchTemplateList(phoneNumber)
            } finally {
                if (isCanLoading) {
                    loadingData.value = false
                }
            }
        }
    }

    /**
     * Reads the auto reply switch from the server into sendResultData.
     */
    fun checkStatus() {
        viewModelScope.launch {
            val resp = commonService.getAutoReplySwitch()
            sendResultData.value = resp.data
        }
    }

    /**
     * Loads the reply templates of phoneNumber; with isCanLoading the loading flag is shown
     * around the request.
     */
    fun toggleLoad(isCanLoading: Boolean, phoneNumber: String) {
        viewModelScope.launch {
            if (isCanLoading) {
                loadingData.value = true
            }
            try {
                fetchTemplateList(phoneNumber)
            } finally {
                if (isCanLoading) {
                    loadingData.value = false
                }
            }
        }
    }

    /**
     * Deletes the reply of the template code for the current number; the server's answer goes to
     * deleteResultData.
     */
    fun deleteReply(aiTemplateCode: Int) {
        viewModelScope.launch {
            // The number comes from currentPhoneNumber, not from a parameter.
            val resp = commonService.deleteAutoReply(AutoReplyDelReq(currentPhoneNumber, aiTemplateCode))
            deleteResultData.value = resp.data
        }
    }

    /**
     * Saves the replies of phoneNumber; the server's answer goes to editResultData.
     */
    fun commitReply(phoneNumber: String, replyList: List<AiReplyListReq>) {
        viewModelScope.launch {
            val resp = commonService.saveAutoReply(AutoReplyCommitReq(phoneNumber, replyList))
            editResultData.value = resp.data
            // a saved reply reloads the reply list (AutoReplyActivity.onEvent)
            if (resp.data == true) EventBus.getDefault().post(AutoReplyEvent())
        }
    }

}
