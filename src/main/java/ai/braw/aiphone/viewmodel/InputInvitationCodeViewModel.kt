/*
 * Holds an ApiService and a LiveData slot for a code response; loading does nothing, so the slot
 * has no value until other code sets it.
 */
package ai.braw.aiphone.viewmodel

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonOnlyCodeResponse
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.network3.ApiService

class InputInvitationCodeViewModel(val commonService: ApiService) : BaseViewModel() {
    val liveData = MutableLiveData<CommonOnlyCodeResponse?>()
    override fun loadData(bundle: Bundle?) {
        // do nothing
    }

}
