package ai.braw.aichat.ui.face_trans.history

import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.entity.FaceTranslationGroup
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class ZalvoNiaHistoryViewModel @Inject constructor(
    private val faceTranslationGroupDao: FaceTranslationGroupDao
) : BaseViewModel() {

    /**
     * viewModelScope runs on the main thread, so groups can be assigned directly. Each loadData
     * call reloads the whole list.
     */
    val groups by lazy { MutableLiveData<List<FaceTranslationGroup>>() }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModelScope.launch {
            groups.value = faceTranslationGroupDao.loadGroups()
        }
    }
}
