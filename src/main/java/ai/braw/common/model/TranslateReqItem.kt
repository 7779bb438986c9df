package ai.braw.common.model

/**
 * @see TranslateReq
 */
data class TranslateReqItem(val text: String? = "")
