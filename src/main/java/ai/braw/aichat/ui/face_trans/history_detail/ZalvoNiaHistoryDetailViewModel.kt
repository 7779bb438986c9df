/*
 * Holds the message list for the history-detail screen. loadData starts a coroutine that passes
 * the saved state and this view model to GroupMessagesLoader, and the activity observes the
 * messages it posts.
 */
package ai.braw.aichat.ui.face_trans.history_detail

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.zalvonia.GroupMessagesLoader
import app.zalvonia.LiveDataSupplier
import kotlinx.coroutines.launch

class ZalvoNiaHistoryDetailViewModel(val faceTranslationMessageDao: FaceTranslationMessageDao) : BaseViewModel() {
    val messages: MutableLiveData<List<TableFaceTranslationMessage>> by lazy(LiveDataSupplier)

    override fun loadData(savedInstanceState: Bundle?) {
        // viewModelScope cancels the load if the view model is cleared first.
        viewModelScope.launch { GroupMessagesLoader(savedInstanceState, this@ZalvoNiaHistoryDetailViewModel).loadAndPost() }
    }
}
