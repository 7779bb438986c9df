/*
 * Declares the Retrofit endpoints the app calls on its backend, covering accounts and devices,
 * auto-reply settings, phone numbers and forwarding, orders and credits, contacts, translation and
 * client config. Most methods are suspend functions that POST a request object as the body and get
 * back a BaseRes wrapping a typed payload. A few are GETs with query parameters, one returns a
 * Call instead of suspending, and a few use absolute or call-time URLs or hand back raw bodies.
 * Retrofit builds the implementation from the annotations, so the path strings and query names are
 * the wire contract and editing them changes the request sent.
 */
package app.network3

import ai.braw.common.model.AddSubscribeRightListReq
import ai.braw.common.model.AutoReplyCommitReq
import ai.braw.common.model.AutoReplyDelReq
import ai.braw.common.model.AutoReplyListReq
import ai.braw.common.model.AutoReplyListRespInfo
import ai.braw.common.model.AutoReplySwitchReq
import ai.braw.common.model.AutoReplyTemplateListReq
import ai.braw.common.model.AutoReplyTemplateListRespInfo
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.BaseRes
import ai.braw.common.model.BindReq
import ai.braw.common.model.CallPlanInfoReq
import ai.braw.common.model.ChangePhoneNameReq
import ai.braw.common.model.ChargeHistoryItem
import ai.braw.common.model.ChargeHistoryReq
import ai.braw.common.model.ChatContent
import ai.braw.common.model.CheckAppStatusReq
import ai.braw.common.model.CommonOnlyCodeResponse
import ai.braw.common.model.ConfigReq
import ai.braw.common.model.ContactInfoBean
import ai.braw.common.model.CreateCreditOrderReq
import ai.braw.common.model.CreateCreditOrderRespInfo
import ai.braw.common.model.CreateOrderReq
import ai.braw.common.model.CreateOrderRespInfo
import ai.braw.common.model.CreditDeliverReq
import ai.braw.common.model.DeleteContactReq
import ai.braw.common.model.DeleteNumReq
import ai.braw.common.model.DeleteOfflineMessageReq
import ai.braw.common.model.DeliverReq
import ai.braw.common.model.DeliverRespInfo
import ai.braw.common.model.ExchangeBluetoothRightsResp
import ai.braw.common.model.ExchangeInvitationReq
import ai.braw.common.model.ForwardNumSettingReq
import ai.braw.common.model.GPTTransReq
import ai.braw.common.model.GetAreaCodeListReq
import ai.braw.common.model.GetAssetsRespInfo
import ai.braw.common.model.GetFreeChanceReq
import ai.braw.common.model.GetFreeChanceRespInfo
import ai.braw.common.model.GetKReq
import ai.braw.common.model.GetKRes
import ai.braw.common.model.GetNumListReq
import ai.braw.common.model.GetPhoneListRespInfo
import ai.braw.common.model.GetPstnRespInfo
import ai.braw.common.model.GiveCreditReq
import ai.braw.common.model.GiveCreditRes
import ai.braw.common.model.JoinRoomReq
import ai.braw.common.model.LoginReq
import ai.braw.common.model.LoginRes
import ai.braw.common.model.NumLockReq
import ai.braw.common.model.NumberRespInfo
import ai.braw.common.model.OfflineResponseData
import ai.braw.common.model.PhoneChangeReq
import ai.braw.common.model.CalsaToFeedbackReq
import ai.braw.common.model.CalsaToResultUploadReq
import ai.braw.common.model.ProductConfigReq
import ai.braw.common.model.ProductInfo
import ai.braw.common.model.QueryCallAndSmsRateReq
import ai.braw.common.model.QueryCallAndSmsRateRes
import ai.braw.common.model.RegReq
import ai.braw.common.model.ReportPushTokenReq
import ai.braw.common.model.RestoreReq
import ai.braw.common.model.RestoreRespInfo
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.SubscribeRightListRes
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq
import ai.braw.common.model.TransOptimizeReq
import ai.braw.common.model.UpdateContactReq
import ai.braw.common.model.UserInfoReq
import ai.braw.common.model.UserInfoRes
import ai.braw.common.model.VideoStatusReq
import ai.braw.common.model.VideoStatusRes
import ai.braw.common.model.phoneDetailReq
import ai.braw.common.model.phoneDetailRespInfo
import ai.braw.common.model.settingDisturbReq
import ai.braw.common.model.settingForwardReq

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * A suspend method here returns only the decoded body; a transport failure or non-2xx status is
 * thrown instead, so each call site must handle exceptions itself.
 */
interface ApiService {
    /**
     * BaseRes<Any> here and on several other routes leaves the payload untyped, so callers can
     * only rely on the wrapper, not on the shape of data.
     */
    @POST("/aiphone/promotion/rights/add")
    suspend fun addSubscribeRights(@Body request: AddSubscribeRightListReq): BaseRes<Any>

    /**
     * The body is a plain string map rather than a request class, so the key names are whatever
     * the caller puts in and nothing here checks them.
     */
    @POST("/aiphone/blue-tooth/exchange")
    suspend fun exchangeBluetoothRights(@Body request: Map<String, String>): BaseRes<ExchangeBluetoothRightsResp>

    @POST("/aiphone/provider/invite/query-status-v2")
    suspend fun getVideoStatus(@Body request: VideoStatusReq): BaseRes<VideoStatusRes>

    @POST("/aiphone/face/button/check-app-status")
    suspend fun checkAppStatus(@Body request: CheckAppStatusReq): BaseRes<Any>


    @POST("/aiphone/callplan/assets")
    suspend fun getAssets(): BaseRes<GetAssetsRespInfo>

    @POST("/appct/aiphone/crd")
    suspend fun createOrder(@Body request: CreateOrderReq): BaseRes<CreateOrderRespInfo>

    @POST("/appct/aiphone/dlv")
    suspend fun deliver(@Body request: DeliverReq): BaseRes<DeliverRespInfo>

    @POST("/aiphone/credit/deliver/google")
    suspend fun deliverCredit(@Body request: CreditDeliverReq): BaseRes<Boolean>

    @POST("/aiphone/user/feedback/trans/photo")
    suspend fun submitCalsaToFeedback(@Body request: CalsaToFeedbackReq): BaseRes<Boolean>
    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path instead of
     * from the host root; with a base of host/api/ it becomes /api/aiphone/..., whereas
     * slash-prefixed routes stay /aiphone/.... The raw RequestBody carries the caller's own media
     * type, and the result is untyped.
     */
    @POST("aiphone/user/feedback/v1/save")
    suspend fun saveFeedback(@Body request: RequestBody):Any

    @POST("/aiphone/user/account/v1/contact/login")
    suspend fun loginContact(@Body request: LoginReq): BaseRes<LoginRes>

    /**
     * 获取自动回复列表
     */
    @POST("/phone/ai/sms/autoReply/v2/setting/list")
    suspend fun getAutoReplyList(@Body request: AutoReplyListReq): BaseRes<AutoReplyListRespInfo>

    /**
     * 删除自动回复
     */
    @POST("/phone/ai/sms/autoReply/v1/setting/del")
    suspend fun deleteAutoReply(@Body request: AutoReplyDelReq): BaseRes<Boolean>

    /**
     * 保存自动回复
     */
    @POST("/phone/ai/sms/autoReply/v1/setting/save")
    suspend fun saveAutoReply(@Body request: AutoReplyCommitReq): BaseRes<Boolean>

    /**
     * 获取模板自动回复
     */
    @POST("/phone/ai/sms/autoReply/v1/template/list")
    suspend fun getAutoReplyTemplateList(@Body request: AutoReplyTemplateListReq): BaseRes<List<AutoReplyTemplateListRespInfo>>

    /**
     * 获取自动回复开关状态
     */
    @POST("/aiphone/user/account/setting/smsAutoReply/v1/get")
    suspend fun getAutoReplySwitch(): BaseRes<Int>

    /**
     * Writes the same setting that getAutoReplySwitch reads back as an Int from the sibling get
     * route.
     */
    @POST("/aiphone/user/account/setting/smsAutoReply/v1/save")
    suspend fun saveAutoReplySwitch(@Body request: AutoReplySwitchReq): BaseRes<Boolean>

    @POST("/aiphone/credit/order")
    suspend fun createCreditOrder(@Body request: CreateCreditOrderReq): BaseRes<CreateCreditOrderRespInfo>

    /**
     * The payload is an untyped map, so callers must pick values by key and cast them.
     */
    @POST("/aiphone/user/device/v1/reg")
    suspend fun registerDevice(@Body request: RegReq): BaseRes<Map<String, Any>>

    @POST("/aiphone/user/device/v1/report/token1")
    suspend fun reportPushToken(@Body request: ReportPushTokenReq): BaseRes<Boolean>

    /**
     * UserInfoSync calls this with a default UserInfoReq and keeps the data only when it carries
     * an aiUid.
     */
    @POST("/aiphone/user/account/v1/info/get")
    suspend fun getUserInfo(@Body request: UserInfoReq): BaseRes<UserInfoRes>

    /**
     * This method does not suspend. It returns a Call that the caller runs with execute() for a
     * blocking result or with enqueue() for a callback, so it can be used from code that cannot
     * suspend. A LoginRes goes out as the body, and the reply data is a string map.
     */
    @POST("/aiphone/user/account/v1/token/refresh")
    fun refreshToken(@Body request: LoginRes): Call<BaseRes<Map<String, String>>>

    @POST("/aiphone/push/deleteOfflineMsg")
    suspend fun deleteOfflineMessages(@Body request: DeleteOfflineMessageReq): BaseRes<Boolean>

    /**
     * This path is also relative to the base URL's path, as with saveFeedback.
     */
    @POST("aiphone/provider/app/query/pstnConfig")
    suspend fun getPstnConfig(): BaseRes<GetPstnRespInfo>

    /**
     * The config arrives as one string, and parsing it is left to the caller.
     */
    @POST("/aiphone/settings/client")
    suspend fun getClientConfig(@Body request: ConfigReq): BaseRes<String>

    @POST("/aiphone/config/v2/product/list")
    suspend fun getProductList(@Body request: ProductConfigReq): BaseRes<List<ProductInfo>>

    /**
     * It uses the same request and response types as getProductList but posts to the upgrade
     * route.
     */
    @POST("/aiphone/config/v2/product/upgrade")
    suspend fun upgradeProductConfig(@Body request: ProductConfigReq): BaseRes<List<ProductInfo>>

    @POST("/aiphone/promotion/rights/list")
    suspend fun getSubscribeRightList(@Body request: SubscribeRightListReq): BaseRes<SubscribeRightListRes>

    @POST("/aiphone/user/distribution/exchange")
    suspend fun exchangeInvitation(@Body request: ExchangeInvitationReq): BaseRes<CommonOnlyCodeResponse>


    @POST("/aiphone/number/user/phone/list")
    suspend fun getPhoneList(): BaseRes<GetPhoneListRespInfo>

    @POST("/aiphone/number/user/phone/detail")
    suspend fun getPhoneDetail(@Body request: phoneDetailReq): BaseRes<phoneDetailRespInfo>

    @POST("/aiphone/callplan/info")
    suspend fun getCallPlanInfo(@Body request: CallPlanInfoReq): BaseRes<Any>

    @POST("/aiphone/charge/user/ft/give/credit")
    suspend fun giveCredit(@Body request: GiveCreditReq): BaseRes<GiveCreditRes>

    @POST("/aiphone/photo/translate/result/report")
    suspend fun reportCalsaToResult(@Body request: CalsaToResultUploadReq): BaseRes<Boolean>

    /**
     * Pairs with deleteOfflineMessages, which posts a DeleteOfflineMessageReq to the sibling
     * deleteOfflineMsg route.
     */
    @POST("/aiphone/push/getAllOfflineMsg")
    suspend fun getAllOfflineMessages(): BaseRes<OfflineResponseData>

    @POST("/aiphone/number/user/phone/slient/setting")
    suspend fun setSilentSetting(@Body request: settingDisturbReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/forward/switchSetting")
    suspend fun switchForwardSetting(@Body request: settingForwardReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/phone/phone/del")
    suspend fun deletePhoneNumber(@Body request: DeleteNumReq): BaseRes<Any>

    @POST("/aiphone/number/areaCode/get")
    suspend fun getAreaCodeList(@Body request: GetAreaCodeListReq): BaseRes<List<String>>

    @POST("/aiphone/number/sell/list")
    suspend fun getNumberList(@Body request: GetNumListReq): BaseRes<List<NumberRespInfo>>

    @POST("/aiphone/number/lock")
    suspend fun lockNumber(@Body request: NumLockReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/forward/Setting")
    suspend fun saveForwardNumSetting(@Body request: ForwardNumSettingReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/phone/name/setting")
    suspend fun changePhoneName(@Body request: ChangePhoneNameReq): BaseRes<Any>

    @POST("/aiphone/number/user/phone/change")
    suspend fun changePhone(@Body request: PhoneChangeReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/phone/bind")
    suspend fun bindPhone(@Body request: BindReq): BaseRes<Boolean>

    @POST("/aiphone/number/user/phone/change/free/chance")
    suspend fun getFreeChance(@Body req: GetFreeChanceReq): BaseRes<GetFreeChanceRespInfo>

    /**
     * There are two separate key routes. This one POSTs a GetKReq under /phone/ai, while getAzureK
     * below is a GET under /aiphone that sends the address as the ip query parameter, URL-encoded
     * by Retrofit.
     */
    @POST("/phone/ai/azure/v1/getK")
    suspend fun getAzureKey(@Body request: GetKReq): BaseRes<GetKRes>

    @GET("/aiphone/azure/v1/getK")
    suspend fun getAzureK(@Query("ip") addrIp: String): BaseRes<AzureKRes>

    @POST("/aiphone/provider/app/queryCallAndSmsRate")
    suspend fun queryCallAndSmsRate(@Body request: QueryCallAndSmsRateReq): BaseRes<QueryCallAndSmsRateRes>

    @POST("/phone/ai/call/v1/gptTrans")
    suspend fun gptTranslate(@Body request: GPTTransReq): BaseRes<List<ChatContent>>

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     * The payload maps each string key to its own list of TimbreItem.
     */
    @POST("/aiphone/settings/speech/getTimbreList")
    suspend fun getTimbreList(@Body request: TimbreReq): BaseRes<Map<String, ArrayList<TimbreItem>>>

    @POST("/aiphone/provider/app/call/speechJoinRoom")
    suspend fun joinSpeechRoom(@Body request: JoinRoomReq): BaseRes<Any>

    @POST("/aiphone/trans/optimize")
    suspend fun optimizeTranslation(@Body request: TransOptimizeReq): BaseRes<Any>

    @Headers("Content-Type:application/json")
    @POST("https://oapi.dingtalk.com/robot/send?access_token=YOUR_DINGTALK_ACCESS_TOKEN")
    suspend fun sendDingTalkMessage(@Body request: RequestBody): Any

    /**
     * This absolute GET returns the trace page as a raw body, so the caller parses the text and
     * must close the ResponseBody.
     */
    @GET("https://www.cloudflare.com/cdn-cgi/trace")
    suspend fun getCloudflareTrace(): ResponseBody

    /**
     * The Kotlin parameter aiUid is sent under the query name apUid, because the server sees the
     * annotation value, not the parameter name.
     */
    @GET("/aiphone/pstn/voiceMail/get")
    suspend fun getVoiceMail(
        @Query("apUid") aiUid: String,
        @Query("apRedid") apRedid: String
    ): BaseRes<Map<String, Any>>
    @GET("/aiphone/addressBook/list")
    suspend fun getContactList(@Query("apUid") userId: String): BaseRes<List<ContactInfoBean>>

    @POST("/aiphone/addressBook/saveOrUpdate")
    suspend fun saveOrUpdateContact(@Body request: UpdateContactReq): BaseRes<ContactInfoBean>

    /**
     * The Void type argument means no payload is decoded, so callers can only check the BaseRes
     * wrapper.
     */
    @POST("/aiphone/addressBook/del")
    suspend fun deleteContact(@Body request: DeleteContactReq): BaseRes<Void>

    @POST("/appct/aiphone/rst")
    suspend fun restoreData(@Body request: RestoreReq): BaseRes<RestoreRespInfo>

    @POST("/aiphone/charge/page/list")
    suspend fun getChargeHistory(@Body request: ChargeHistoryReq): BaseRes<List<ChargeHistoryItem>>
}
