/*
 * Retrofit service interface for the app's account, SMS code, number-filter, call-plan and
 * notification-setting HTTP calls. Every method is a suspend function, so callers must run it in a
 * coroutine, and every reply comes back wrapped in BaseRes. Two paths are declared twice with
 * different body types: the phone-number login path backs both loginWithPhoneNumber and verify,
 * and the v1 SMS send path backs both sendSms and send_sms_code.
 */
package api

import ai.braw.common.model.BaseRes
import ai.braw.setting.model.AssetCallPlanResp
import ai.braw.setting.model.BlockNums
import ai.braw.setting.model.ContactBindReq
import ai.braw.setting.model.DeleteAccountReq
import ai.braw.setting.model.LoginWithCodeReq
import ai.braw.setting.model.LoginWithCodeResp
import ai.braw.setting.model.NotificationSettingDetailResp
import ai.braw.setting.model.SmsSendReq
import ai.braw.setting.model.ThirdAuthReq
import ai.braw.setting.model.ThirdAuthRes
import ai.braw.setting.model.UpdateNotificationSettingReq
import ai.braw.setting.model.UserInfoReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @POST("/aiphone/user/validCode/v1/sms/send")
    suspend fun sendSms(@Body req: SmsSendReq): BaseRes<Boolean>
    /**
     * Same request type as sendSms; only the version segment of the path differs.
     */
    @POST("/aiphone/user/validCode/v2/sms/send")
    suspend fun sendSmsV2(@Body req: SmsSendReq): BaseRes<Boolean>
    @POST("/aiphone/user/account/v1/phoneNumber/login")
    suspend fun loginWithPhoneNumber(@Body req: LoginWithCodeReq): BaseRes<LoginWithCodeResp>
    @POST("/aiphone/user/account/v1/thirdAuth/login")
    suspend fun loginWithThirdAuth(@Body req: ThirdAuthReq): BaseRes<ThirdAuthRes>

    @POST("/aiphone/user/account/v1/setting/update")
    suspend fun updateUserSetting(@Body req: UserInfoReq): BaseRes<Boolean>

    @POST("/aiphone/user/account/v1/contact/bind")
    suspend fun bindContact(@Body req: ContactBindReq): BaseRes<Boolean>
    @POST("/aiphone/user/account/v1/thirdAuth/bind")
    suspend fun bindThirdAuth(@Body req: ThirdAuthReq): BaseRes<Boolean>

    @POST("/aiphone/user/account/v1/close")
    suspend fun closeAccount(@Body req: DeleteAccountReq): BaseRes<Boolean>

    /**
     * The filter query is a POST with no body, and it returns the same BlockNums type that add and
     * del send as their bodies.
     */
    @POST("/aiphone/number/filter/query")
    suspend fun queryBlockNums(): BaseRes<BlockNums>
    @POST("/aiphone/number/filter/add")
    suspend fun addBlockNum(@Body req: BlockNums): BaseRes<Boolean>
    @POST("/aiphone/number/filter/del")
    suspend fun deleteBlockNum(@Body req: BlockNums): BaseRes<Boolean>
    @POST("/aiphone/user/account/v1/logout")
    suspend fun logout(): BaseRes<Boolean>

    @POST("/aiphone/callplan/assets")
    suspend fun getCallPlanAssets(): BaseRes<AssetCallPlanResp>

    /**
     * The only GET here: userId travels as the apUid query parameter, not in a body.
     */
    @GET("/aiphone/settings/detail")
    suspend fun getNotificationSetting(@Query("apUid") userId: String): BaseRes<NotificationSettingDetailResp>

    /**
     * Unlike the other updates, this one answers with the setting detail rather than a Boolean.
     */
    @POST("/aiphone/settings/saveOrUpdate")
    suspend fun saveOrUpdateNotificationSetting(@Body req: UpdateNotificationSettingReq): BaseRes<NotificationSettingDetailResp>

    /**
     * The body is typed Any, so whatever object is passed is serialized by the configured
     * converter as it stands.
     */
    @POST("/aiphone/user/account/check/newuser")
    suspend fun checkNewUser(@Body req: Any): BaseRes<Boolean>

    /**
     * Phone-number sign-in with the SMS code (RegisterViewModel; the login endpoint with a map body:
     * phone, areaCode, phoneNumber, country, code): answers the signed-in user.
     */
    @POST("/aiphone/user/account/v1/phoneNumber/login")
    suspend fun verify(@Body req: Map<String, String>): BaseRes<ai.braw.common.model.UserInfo>

    /** Sends the SMS code (RegisterViewModel; the send endpoint with a map body: phone, lang). */
    @POST("/aiphone/user/validCode/v1/sms/send")
    suspend fun send_sms_code(@Body req: Map<String, String>): BaseRes<Boolean>
}
