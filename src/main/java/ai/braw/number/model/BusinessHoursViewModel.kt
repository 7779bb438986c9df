/*
 * Holds the business-hours settings for one phone number and syncs them with NumberService.
 * httpRequest loads the stored settings into the businessHoursInfo LiveData, and
 * businessHoursUpdate sends the current value back. updateDefVoiceMail saves a default voicemail
 * when the loaded phone details list none, then reloads the phone details through ApiService.
 * phoneNumber should be set before these calls, since each request sends it.
 */
package ai.braw.number.model

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.VoiceMailSettingReq
import ai.braw.common.model.phoneDetailRespInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network3.ApiService
import app.network3.loadPhoneDetail
import service.NumberService
import kotlinx.coroutines.launch

class BusinessHoursViewModel(
    private val numberService: NumberService,
    private val commonService: ApiService,
) : BaseHttpViewModel() {

    var phoneDetailRespInfo: phoneDetailRespInfo? = null
    private var voiceMailSettingType = 0//语音邮箱配置类型  0-未设置  1-已设置或设置中

    var phoneNumber: String = ""

    /**
     * Captures phoneNumber as it is at construction; later assignments to phoneNumber do not reach
     * it until httpRequest replaces the whole value.
     */
    val businessHoursInfo = MutableLiveData(BusinessHoursInfo(phoneNumber))

    fun businessHoursUpdate() {
        viewModelScope.launch {
            // When no day list exists yet, seven TimeDetails numbered 1 to 7 are filled in before
            // sending; if businessHoursDetail itself is null, nothing is added.
            businessHoursInfo.value?.businessHoursDetail?.timeDetails ?: run {
                businessHoursInfo.value?.businessHoursDetail?.timeDetails = arrayListOf(
                    TimeDetails(1),
                    TimeDetails(2),
                    TimeDetails(3),
                    TimeDetails(4),
                    TimeDetails(5),
                    TimeDetails(6),
                    TimeDetails(7),
                )
            }
            businessHoursInfo.value?.let { value ->
                numberService.updateBusinessHours(value)
            }
        }
    }

    override fun httpError(error: Exception) {
    }

    override suspend fun httpRequest(args: Bundle?) {
        val rep = numberService.queryBusinessHours(BusinessHoursQueryReq(phoneNumber))
       // A null payload returns early and keeps the previous value.
       businessHoursInfo.value = rep.data ?: return
    }

    /**
     * 更新默认语音邮箱
     */
    public    fun updateDefVoiceMail() {
        // Any existing default entry means there is nothing to save.
        phoneDetailRespInfo?.bhvmList?.let {
            for (voiceMail in it) {
                if (voiceMail.isDef()) {
                    return
                }
            }
        }
        if (voiceMailSettingType != 0) {
            return
        }
        // Set before launching, so repeat calls stop at the check above while the save runs; a
        // failed save sets it back to 0 so a later call can retry.
        voiceMailSettingType = 1
        viewModelScope.launch {
            val bean = VoiceMailSettingReq(
                phoneNumber,
                "1",
                if (BaseApplication.instance.isDN()) "https://media-dev.example/voiceMail/default_voicemail.pcm" else "https://media-prod.example/voiceMail/default_voicemail.pcm",
                "1",
                1,
                "Default",
                "1",
                "1"
            )
            val data = numberService.saveVoiceMailSetting(bean)
            if (data.data != null && data.isSuccess) {
                commonService.loadPhoneDetail(
                    phNum = phoneNumber,
                    user = BaseApplication.instance.user
                )
                voiceMailSettingType = 1
            } else {
                voiceMailSettingType = 0
            }
        }
    }
}
