/*
 * Retrofit suspend endpoints for setting up AI phone calls and video calls, reporting their state,
 * sending feedback and listing call records. Every reply comes wrapped in BaseRes. Each method is
 * a POST, but several pass their values only as query parameters, which Retrofit appends to the
 * URL, sending no body. Call endpoints live under /phone/ai/call/v1 and video ones under
 * /phone/ai/video/v1.
 */
package api

import ai.braw.aicall.model.CallApplyReq
import ai.braw.aicall.model.CallRecordReq
import ai.braw.aicall.model.CallRecordRes
import ai.braw.aicall.model.FeedbackQualityReq
import ai.braw.aicall.model.JoinRoomWithSpeechConfigReq
import ai.braw.aicall.model.VideoCreateReq
import ai.braw.aicall.model.VideoCreateRes
import ai.braw.aicall.model.VideoJoinReq
import ai.braw.aicall.model.VideoJoinRes
import ai.braw.aicall.model.VideoQueryBalanceReq
import ai.braw.aicall.model.VideoQueryBalanceRes
import ai.braw.common.base.speech.VideoSpeechConfig
import ai.braw.common.model.AgoApplyRespVo
import ai.braw.common.model.BaseRes
import ai.braw.common.model.CallApplyRes
import ai.braw.common.model.CallPreIntentData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's AI call and video call API (the calls part). Paths follow app.network3.ApiService;
 * the server here is the project's stand-in.
 */
interface CallService {
    @POST("/phone/ai/call/v1/apply")
    suspend fun callApply(@Body request: CallApplyReq): BaseRes<CallApplyRes>

    /**
     * The body is a free string map serialized as a JSON object, so its keys are not checked at
     * compile time; endTestCall takes the same shape.
     */
    @POST("/phone/ai/call/v1/testApply")
    suspend fun testApply(@Body request: MutableMap<String, String>): BaseRes<AgoApplyRespVo>

    @POST("/phone/ai/call/v1/endTestCall")
    suspend fun endTestCall(@Body request: MutableMap<String, String>): BaseRes<Any?>

    @POST("/phone/ai/call/v1/joinRoomWithSpeechConfig")
    suspend fun joinRoomWithSpeechConfig(@Body request: JoinRoomWithSpeechConfigReq): BaseRes<Any?>

    /**
     * All four values, status included, travel as strings in the query string.
     */
    @POST("/phone/ai/call/v1/reportCallState")
    suspend fun reportCallState(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("channelId") channelId: String,
        @Query("status") status: String
    ): BaseRes<Any?>

    @POST("/phone/ai/call/v1/startTranscribe")
    suspend fun startTranscribe(@Query("sessionId") sessionId: String): BaseRes<Any?>

    /**
     * Looks up the pre-intent data for the callee's number, passing source alongside it.
     */
    @POST("/phone/ai/call/v1/preIntent")
    suspend fun queryCallPreIntent(
        @Query("calleePhone") calleePhone: String,
        @Query("source") source: String
    ): BaseRes<CallPreIntentData>

    @POST("/phone/ai/call/v1/feedbackQuality")
    suspend fun feedbackQuality(@Body request: FeedbackQualityReq): BaseRes<Any?>

    /**
     * cdr/list and cdr/fetch take and return the same types; only the path differs.
     */
    @POST("/phone/ai/call/v1/cdr/list")
    suspend fun getCallRecords(@Body request: CallRecordReq): BaseRes<CallRecordRes>

    @POST("/phone/ai/call/v1/cdr/fetch")
    suspend fun fetchCallRecords(@Body request: CallRecordReq): BaseRes<CallRecordRes>

    /**
     * Takes no arguments and returns a BaseRes holding a Boolean.
     */
    @POST("/phone/ai/call/v1/creditSwitch")
    suspend fun getCreditSwitch(): BaseRes<Boolean>

    /**
     * Creating, joining and balance queries each send a request object as the body.
     */
    @POST("/phone/ai/video/v1/create")
    suspend fun createVideo(@Body request: VideoCreateReq): BaseRes<VideoCreateRes>

    @POST("/phone/ai/video/v1/join")
    suspend fun joinVideo(@Body request: VideoJoinReq): BaseRes<VideoJoinRes>

    @POST("/phone/ai/video/v1/balance")
    suspend fun queryVideoBalance(@Body request: VideoQueryBalanceReq): BaseRes<VideoQueryBalanceRes>

    /**
     * check is sent as the query text true or false; verifyCode has the identical signature on
     * another path.
     */
    @POST("/phone/ai/video/v1/validateCode")
    suspend fun validateCode(@Query("code") code: String, @Query("check") check: Boolean): BaseRes<Any?>

    @POST("/phone/ai/video/v1/verifyCode")
    suspend fun verifyCode(@Query("code") code: String, @Query("check") check: Boolean): BaseRes<Any?>

    /**
     * Sends the whole VideoSpeechConfig as the JSON body.
     */
    @POST("/phone/ai/video/v1/speechConfig")
    suspend fun updateSpeechConfig(@Body request: VideoSpeechConfig): BaseRes<Any?>

    /** A fresh Agora token for the call's channel (RefreshAgoraTokenTask, when the token expires). */
    @POST("/phone/ai/call/v1/refreshToken")
    suspend fun refreshToken(
        @Query("userId") userId: String,
        @Query("appKey") appKey: String,
        @Query("publicUserId") publicUserId: String,
        @Query("callId") callId: String,
        @Query("token") token: String,
    ): BaseRes<ai.braw.aicall.model.NewTokenRes>
}
