/*
 * Translation request batching texts, with defaults for API version and English target.
 */
package ai.braw.aicall.model

data class TranslateReq(
    val aiApiVersion: String = "3.0",
    val aiTranslateTo: String = "en",
    val aiTranslateItem: List<TranslateReqItem>,
)
