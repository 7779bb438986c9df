/*
 * Holds the pre-fill form's state: submitEnabled, which the activity observes to toggle confirm
 * and build its rows, the saved answers per type, and a call record. loadData runs loadPreFillData
 * in viewModelScope.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.UserInstInfoData
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.actions.loadPreFillData
import kotlinx.coroutines.launch

class AICallPreFillInfoViewModel(val callDao: CallDao) : BaseViewModel() {

    val submitEnabled = MutableLiveData(false)
    var userInfoByType: MutableMap<String, UserInstInfoData> = mutableMapOf()

    var callRecord: AICallRecord? = null


    override fun loadData(bundle: Bundle?) {

        // The coroutine receives this view model and the bundle, and it is cancelled when the view
        // model is cleared.
        viewModelScope.launch { loadPreFillData(this@AICallPreFillInfoViewModel, bundle) }


    }
}
