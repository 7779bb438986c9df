package ai.braw.aichat.ui

import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.inbox.model.InboxBaseItem
import ai.braw.aichat.ui.inbox.model.InboxConversationItem
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat2.InBoxLoadTask
import app.chat2.conversationListRefresher
import app.chat2.conversationSaveTask
import app.chat2.errorFlowCollector
import app.chat2.groupFlowCollector
import app.chat2.pinStatusSaveTask
import app.chat2.requestFlowCollector
import app.chat2.stateFlowCollector
import app.db.InboxRepository
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

/**
 * View model of the inbox (InBoxFragment): the conversation list from the chat database with the
 * search and filter rows, the selected filter (All or Unread) and the numbers of the user for the
 * number popup. The list reloads whenever a message arrives or changes, a conversation is read or
 * pinned (the flows collected in init).
 */
class InBoxViewModel(val repository: InboxRepository) : BaseViewModel() {

    /** Every row as last loaded, before the filter. */
    var inboxItems: List<InboxBaseItem> = emptyList()

    /** The rows the list shows: inboxItems after the selected filter. */
    val filteredInboxItems = MutableLiveData<List<InboxBaseItem>>()

    val selectedFilter = MutableLiveData<FilterData>()

    /** Set by a tap on the search row; the fragment opens the conversation search. */
    val requestDoSearchAction = MutableLiveData<Unit>()

    /** The numbers for the number popup (the first is the "All Numbers" row), and whether to show it. */
    val numberFilters = MutableLiveData<Pair<List<String>, Boolean>>()

    var guideVisible = false

    init {
        viewModelScope.launch { groupFlowCollector(this@InBoxViewModel) }
        viewModelScope.launch { requestFlowCollector(this@InBoxViewModel) }
        viewModelScope.launch { stateFlowCollector(this@InBoxViewModel) }
        viewModelScope.launch { errorFlowCollector(this@InBoxViewModel) }
    }

    override fun loadData(bundle: Bundle?) {
        loadAllInboxItems()
    }

    fun loadAllInboxItems() {
        viewModelScope.launch { conversationListRefresher(this@InBoxViewModel) }
    }

    /** Applies the selected filter to inboxItems: Unread keeps only conversations with unread messages. */
    fun filterInboxItems() {
        val filter = selectedFilter.value
        val items = if (filter != null && filter.sId == R.string.unread) {
            inboxItems.filter { it !is InboxConversationItem || it.con.unreadCount > 0 }
        } else {
            inboxItems
        }
        Logger2.log(TAG, "filterInboxItems filter=${filter?.sKey} size=${items.size}")
        filteredInboxItems.postValue(items)
    }

    /** Posts the user's numbers for the number popup; show opens the popup. */
    fun loadAllNumbers(show: Boolean) {
        val numbers = BaseApplication.instance.user.getNumberListStrings()
        numberFilters.postValue(Pair(listOf(ALL_NUMBERS) + numbers, show))
    }

    /** Refreshes the user's credits from the server. */
    fun loadUserCredits() {
        viewModelScope.launch { InBoxLoadTask(this@InBoxViewModel).run() }
    }

    /** Flips the pinned state of the conversation (pinned is its current state). */
    fun updatePinned(conId: Long, pinned: Boolean) {
        viewModelScope.launch { pinStatusSaveTask(this@InBoxViewModel, conId, pinned) }
    }

    fun deleteConversation(conversation: ChatConversation) {
        viewModelScope.launch { conversationSaveTask(this@InBoxViewModel, conversation) }
    }

    companion object {
        private const val TAG = "AiChat.InBoxViewModel"
        const val ALL_NUMBERS = "All Numbers"
    }
}
