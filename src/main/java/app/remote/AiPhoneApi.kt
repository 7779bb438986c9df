/*
 * Declares the Retrofit contract for the phone backend: each suspend function is one POST endpoint
 * whose reply is wrapped in BaseRes, and Retrofit generates the implementation that serializes
 * each @Body object and fills each @Query parameter. The calls share no state. The talk and button
 * families each pair an apply request with started and ended reports, but nothing here enforces
 * that order. Callers must invoke these from a coroutine, because each method suspends until the
 * response arrives or an error is thrown.
 */
package app.remote

import ai.braw.aichat.model.DetectLanguage
import ai.braw.aichat.model.FaceCallApplyReq
import ai.braw.aichat.model.FaceCallApplyRes
import ai.braw.aichat.model.FaceCallQueryBalanceRes
import ai.braw.aichat.model.TxtLanguageDetectRequest
import ai.braw.aichat.model.VoicePrintReq
import ai.braw.aichat.model.VoicePrintRes
import ai.braw.aichat.remote.model.AssetsRes
import ai.braw.aichat.remote.model.QueryAppCdrReq
import ai.braw.aichat.remote.model.QueryAppCdrRes
import ai.braw.aichat.remote.model.QuerySMSReq
import ai.braw.aichat.remote.model.QuerySMSRes
import ai.braw.common.model.BaseRes
import ai.braw.common.model.FaceQueryBalance
import retrofit2.http.Body
import retrofit2.http.POST

interface AiPhoneApi {
    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries. The balance query sends a FaceCallQueryBalanceRes as
     * its request body.
     */
    @POST("/aiphone/face/button/query-balance")
    suspend fun queryFaceBalance(@Body info: FaceCallQueryBalanceRes): BaseRes<FaceQueryBalance>

    @POST("/aiphone/face/talk/call-apply")
    suspend fun applyTalkCall(@Body info: FaceCallApplyReq): BaseRes<FaceCallApplyRes>

    @POST("/aiphone/face/talk/call-started")
    suspend fun reportTalkCallStarted(@Body info: FaceCallApplyReq): BaseRes<Any>

    @POST("/aiphone/face/talk/call-ended")
    suspend fun reportTalkCallEnded(@Body info: FaceCallApplyReq): BaseRes<Any>

    /**
     * Button calls are applied with the same body type as the balance query, while their started
     * and ended reports use FaceCallApplyReq.
     */
    @POST("/aiphone/face/button/call-apply")
    suspend fun applyButtonCall(@Body info: FaceCallQueryBalanceRes): BaseRes<FaceCallApplyRes>

    @POST("/aiphone/face/button/call-started")
    suspend fun reportButtonCallStarted(@Body info: FaceCallApplyReq): BaseRes<Any>

    @POST("/aiphone/face/button/call-ended")
    suspend fun reportButtonCallEnded(@Body info: FaceCallApplyReq): BaseRes<Any>

    @POST("/aiphone/face/talk/voiceprint/create-update")
    suspend fun createOrUpdateVoicePrint(@Body info: VoicePrintReq): BaseRes<VoicePrintRes>

    /**
     * Delete and query take no body parameter, so the account the voiceprint belongs to must come
     * from request headers set outside this interface.
     */
    @POST("/aiphone/face/talk/voiceprint/delete")
    suspend fun deleteVoicePrint(): BaseRes<Any>

    @POST("/aiphone/face/talk/voiceprint/query")
    suspend fun queryVoicePrint(): BaseRes<VoicePrintRes>

    @POST("/aiphone/callplan/assets")
    suspend fun queryCallPlanAssets(): BaseRes<AssetsRes>

    @POST("/aiphone/provider/app/cdr")
    suspend fun queryAppCdr(@Body reqJsonObj: QueryAppCdrReq): BaseRes<QueryAppCdrRes>

    @POST("/aiphone/pstn/querySms")
    suspend fun querySms(@Body reqJsonObj: QuerySMSReq): BaseRes<QuerySMSRes>

    /**
     * This is the only endpoint under the /phone prefix rather than /aiphone.
     */
    @POST("/phone/ai/call/language/detection")
    suspend fun detectLanguage(@Body info: TxtLanguageDetectRequest): BaseRes<DetectLanguage>

    /**
     * Text translation (TxtTransViewModel): the text, the target and the source language names.
     */
    @POST("/aiphone/text/translate")
    suspend fun translation(
        @retrofit2.http.Query("origin") origin: String,
        @retrofit2.http.Query("target") target: String,
        @retrofit2.http.Query("language") language: String
    ): BaseRes<ai.braw.aichat.model.TxtTransRes>

}
