/*
 * Retrofit suspend endpoints for a call's AI features. App-server calls POST a JSON body under
 * /phone/ai/call/v1 and return a BaseRes wrapper. The translator calls instead carry their
 * languages in the query and the key and region in headers, and return a bare list. Each path
 * starts with a slash, so Retrofit resolves it against the base URL's host.
 */
package api

import ai.braw.aicall.model.CallKeywordStreamReq
import ai.braw.aicall.model.KeywordStreamRes
import ai.braw.aicall.model.OrganizationCallSummaryRes
import ai.braw.aicall.model.SummaryParagraphReq
import ai.braw.aicall.model.SummaryParagraphRes
import ai.braw.aicall.model.SummaryV3Req
import ai.braw.aicall.model.TranslateReq
import ai.braw.aicall.model.TranslateResItem
import ai.braw.common.model.BaseRes
import ai.braw.common.model.TranslateReqItem
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The AI side of a call (the calls part): summaries, keywords and translation. The translator
 * calls take the key and region the app reads from its KMS settings.
 */
interface CallAiService {
    /**
     * The three summary endpoints share SummaryV3Req and OrganizationCallSummaryRes and differ
     * only in path.
     */
    @POST("/phone/ai/call/v1/summary")
    suspend fun callSummary(@Body request: SummaryV3Req): BaseRes<OrganizationCallSummaryRes>

    @POST("/phone/ai/call/v1/preIntentSummary")
    suspend fun preIntentSummary(@Body request: SummaryV3Req): BaseRes<OrganizationCallSummaryRes>

    @POST("/phone/ai/call/v1/organizationSummary")
    suspend fun organizationSummary(@Body request: SummaryV3Req): BaseRes<OrganizationCallSummaryRes>

    /**
     * Returns the summary split into a list of paragraphs.
     */
    @POST("/phone/ai/call/v1/summaryParagraph")
    suspend fun summaryParagraph(@Body request: SummaryParagraphReq): BaseRes<List<SummaryParagraphRes>>

    @POST("/phone/ai/call/v1/keywordStream")
    suspend fun keywordStream(@Body request: CallKeywordStreamReq): BaseRes<KeywordStreamRes>

    /**
     * The reply data is typed Any?, so callers must cast or ignore it.
     */
    @POST("/phone/ai/call/v1/translate")
    suspend fun translate(@Body request: TranslateReq): BaseRes<Any?>

    /**
     * Retrofit leaves a null from out of the URL, while api-version stays in the path.
     */
    @POST("/translator/translate?api-version=3.0")
    suspend fun translate(
        @Query("to") to: String,
        @Query("from") from: String?,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String,
        @Header("Ocp-Apim-Subscription-Region") region: String,
        @Body body: List<TranslateReqItem>
    ): List<TranslateResItem>

    /**
     * Sends the same request as the translate overload above, but with no from parameter.
     */
    @POST("/translator/translate?api-version=3.0")
    suspend fun translateText(
        @Query("to") to: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String,
        @Header("Ocp-Apim-Subscription-Region") region: String,
        @Body body: List<TranslateReqItem>
    ): List<TranslateResItem>
}
