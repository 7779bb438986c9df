/*
 * Holds the contact list for the broadcast contact screen. As soon as it is built, it starts
 * BroadcastFlowCollector in viewModelScope.
 */
package ai.braw.aichat.ui.chatsetting

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactItem
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chatsetting.broadcast.BroadcastFlowCollector
import app.db.ChatDatabaseOperations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatBroadCastContactViewModel @Inject constructor(
    val repository: ChatDatabaseOperations
) : BaseViewModel() {
    /**
     * The collector runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            BroadcastFlowCollector(this@ChatBroadCastContactViewModel).collectResponses()
        }

    }

    val contacts = MutableLiveData<List<ContactItem>>()

    /**
     * Nothing is loaded here; the activity fills contacts from its intent.
     */
    override fun loadData(arguments: Bundle?) {

    }
}
