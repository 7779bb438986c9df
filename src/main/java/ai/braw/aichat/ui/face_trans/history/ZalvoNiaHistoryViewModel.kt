/*
 * Exposes the history groups as lazily created LiveData and starts loading them when loadData
 * runs. The load runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package ai.braw.aichat.ui.face_trans.history

import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import d1.LiveDataFactory
import d1.loadGroupsCoroutine
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class ZalvoNiaHistoryViewModel @Inject constructor(
    val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {

    val groups by lazy(LiveDataFactory)

    override fun loadData(savedInstanceState: Bundle?) {
        viewModelScope.launch {
            loadGroupsCoroutine()
        }
    }
}
