/*
 * Immutable request data class; every field except the two nullable ones must be supplied.
 */
package ai.braw.common.model

data class AsrCorrectionTxtReq (

    val chatCt: List<ChatContent>,

    val srcTxtLn: String,

    val tid: String,

    val srcTxt: String,

    val localLanguage: String,

    val region: String,

    val timeZone: String,

    val ip: String?,

    val motherLang: String? = null,

)
