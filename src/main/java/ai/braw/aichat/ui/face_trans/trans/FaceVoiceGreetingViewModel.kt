/*
 * Calls the voice-print API for FaceVoiceGreetingActivity, reports deletion through saveSuccess
 * and creation or update through uploadSuccess, and copies the resulting voice print into the
 * activity's shared voicePrintData.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.model.VoicePrintReq
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.remote.AiPhoneApi
import javax.inject.Inject

@HiltViewModel
class FaceVoiceGreetingViewModel @Inject constructor(private val chatService: AiPhoneApi) :
    BaseViewModel() {
    val saveSuccess = MutableLiveData<Boolean?>()
    val uploadSuccess = MutableLiveData<Boolean?>()

    override fun loadData(savedInstanceState: Bundle?) {
    }

    /**
     * mode and version go unused; source picks the operation, and name becomes the file name sent
     * for create or update.
     */
    fun uploadVoice(mode: String?, version: Int, source: String?, name: String) {
        viewModelScope.launch {
            // Without a source the stored voice print is removed
            if (source.isNullOrEmpty()) saveVoicePrint() else requestVoicePrint(name)
        }
    }

    /**
     * Only a Result of 1 counts as success, which also clears voicePrintData.
     */
    suspend fun saveVoicePrint() {
        val dt = chatService.deleteVoicePrint()
        if (dt.Result == -1 || dt.Result != 1) {
            saveSuccess.value = false
        } else {
            saveSuccess.value = true
            FaceVoiceGreetingActivity.voicePrintData.value=null
        }
    }

    /**
     * Success needs both a data payload and Result 1; on failure the server's Reason is posted to
     * toastTextDn.
     */
    suspend fun requestVoicePrint(newFileName: String?) {

        val result = chatService.createOrUpdateVoicePrint(VoicePrintReq(newFileName ?: ""))
        if (result.data == null || result.Result == null || result.Result != 1) {
            toastTextDn.value = result.Reason
            uploadSuccess.value = false
        }else {
            uploadSuccess.value=true
            FaceVoiceGreetingActivity.voicePrintData.value=result.data
        }
    }
}
