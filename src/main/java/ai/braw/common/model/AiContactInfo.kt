package ai.braw.common.model

/**
 * AI 通讯录entity
 */
data class AiContactInfo(
    var aiMobile: String?,
    val aiMail : String ?= null

)
