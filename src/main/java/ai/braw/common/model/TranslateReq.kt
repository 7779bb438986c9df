/*
 * Translation request carrying text items to translate, with the version defaulting to 3.0 and the
 * target language to en.
 */
package ai.braw.common.model

data class TranslateReq(
    val aiApiVersion: String = "3.0",
    val aiTranslateTo: String = "en",
    val aiTranslateItem: List<TranslateReqItem>
)
