/*
 * Holds search state for the conversation screen: results LiveData carries untyped values, query
 * starts empty, and loadData does nothing.
 */
package ai.braw.aichat.ui.search

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.ChatDatabaseOperations
import javax.inject.Inject

@HiltViewModel
class SearchConversationViewModel @Inject constructor(val repository: ChatDatabaseOperations) : BaseViewModel() {

    override fun loadData(savedInstanceState : Bundle?) {}

    val results = MutableLiveData<Any>()

    var query: String = ""
}
