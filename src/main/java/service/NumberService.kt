/*
 * Declares suspend Retrofit calls, so each must run inside a coroutine; each posts its request
 * object as the body and returns the server's BaseRes wrapper, and a network failure or non-2xx
 * status is thrown as an exception rather than returned.
 */
package service

import ai.braw.common.model.BaseRes
import ai.braw.common.model.VoiceMailDelReq
import ai.braw.common.model.VoiceMailSettingReq
import ai.braw.common.model.VoiceMailSwitchReq
import ai.braw.common.model.phoneDetailRespInfo
import ai.braw.number.model.BusinessHoursInfo
import ai.braw.number.model.BusinessHoursQueryReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The number settings calls of the app's server: voicemail greetings and switch, business hours.
 * Created by Retrofit from the shared client (SwitchingProvider case 17).
 */
interface NumberService {

    /**
     * This is the only voicemail call whose reply carries data, a phoneDetailRespInfo; setting and
     * set take the same VoiceMailSettingReq but reply with BaseRes<Any>.
     */
    @POST("/aiphone/number/user/voiceMail/save")
    suspend fun saveVoiceMail(@Body request: VoiceMailSettingReq): BaseRes<phoneDetailRespInfo>

    @POST("/aiphone/number/user/voiceMail/setting")
    suspend fun saveVoiceMailSetting(@Body request: VoiceMailSettingReq): BaseRes<Any>

    @POST("/aiphone/number/user/voiceMail/set")
    suspend fun setVoiceMail(@Body request: VoiceMailSettingReq): BaseRes<Any>

    @POST("/aiphone/number/user/voiceMail/del")
    suspend fun delVoiceMail(@Body request: VoiceMailDelReq): BaseRes<Any>

    @POST("/aiphone/number/user/voiceMail/switch")
    suspend fun setVoiceMailSwitch(@Body request: VoiceMailSwitchReq): BaseRes<Any>

    /**
     * The read takes a query request, while the update posts back a whole BusinessHoursInfo, the
     * same type this read returns.
     */
    @POST("/aiphone/number/user/businessHours/get")
    suspend fun queryBusinessHours(@Body request: BusinessHoursQueryReq): BaseRes<BusinessHoursInfo>

    @POST("/aiphone/number/user/businessHours/update")
    suspend fun updateBusinessHours(@Body request: BusinessHoursInfo): BaseRes<Any>
}
