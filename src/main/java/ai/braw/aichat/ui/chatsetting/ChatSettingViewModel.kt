package ai.braw.aichat.ui.chatsetting

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import ai.braw.common.model.QueryCallAndSmsRateRes
import ai.braw.libmessagelist.commons.models.ChatUser
import ai.braw.libmessagelist.commons.models.ChatConversation
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chatsetting.broadcast.BlockContactCoroutine
import app.chatsetting.broadcast.CollectHistoryCoroutine
import app.db.ChatDatabaseOperations
import app.info.ISetting
import app.network3.ApiService
import app.logging2.Logger2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatSettingViewModel @Inject constructor(
    val commonService: ApiService,
    val repository: ChatDatabaseOperations
) : BaseViewModel() {
    /**
     * Matches the activity's fallback of 0 when conversation_id is missing.
     */
    var conversationId: Long = 0
    var conversation: ChatConversation? = null
    var fromNumber: String = ""

    val contactList = MutableLiveData<List<ContactItem>>()
    val blockStatus = MutableLiveData<ChatUser>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<QueryCallAndSmsRateRes>()
    val blockedState = MutableLiveData<Boolean>()
    var isBlocked: Boolean = false

    /** The conversation the settings are shown for (set by LoadContactsCoroutine). */
    var chatConversation: ChatConversation?
        get() = conversation
        set(value) {
            conversation = value
        }

    /** The app server's API (the injected commonService). */
    val apiService: ApiService
        get() = commonService

    /** Checks whether [contactItem]'s number is blocked and posts it to blockedState. */
    fun updateTargetNumberBlockStatus(contactItem: ContactItem) = updateTargetNumberBlockStatus(this, contactItem)
    companion object {
        private const val TAG = "AiChat.ChatSettingViewModel"

        /**
         * Check if target number is blocked and post the result to blockedState
         * @param model ChatSettingViewModel instance
         * @param contactItem ContactItem containing phone number to check
         */
        @JvmStatic
        fun updateTargetNumberBlockStatus(
            model: ChatSettingViewModel,
            contactItem: ContactItem
        ) {
            // Check if target number is blocked using SettingService
            val settingService = ServiceLoader.load(ISetting::class.java).first()
            // first() above throws if no SettingService provider is registered; the phone is
            // checked as given.
            val isBlocked = settingService.isBlockedNumber(contactItem.phone)

            // The result goes out with postValue, so this may be called off the main thread and
            // updates arrive asynchronously.
            Logger2.log(TAG, "updateTargetNumberBlockStatus isBlocked=${isBlocked}")

            // Update UI based on blocked status
            model.blockedState.postValue(isBlocked)
        }
    }
    /**
     * Collection starts at construction and stops when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            CollectHistoryCoroutine(this@ChatSettingViewModel).run()
        }

    }

    /**
     * Uses only the first contact; an empty or unset list does nothing. A null blockedState counts
     * as false, so true is passed.
     */
    fun toggleBlock() {
        val current = blockedState.value == true
        contactList.value?.firstOrNull()?.let { item ->
            viewModelScope.launch {
                BlockContactCoroutine(this@ChatSettingViewModel, item, !current).run()
            }
        }
    }

    override fun loadData(arguments: Bundle?) {}
}
