/*
 * Immutable request holding chat history, source text with its language and caller locale details.
 */
package ai.braw.aicall.model

data class AsrCorrectionTxtReq(
    val chatCt:List<ChatContent>,
    val srcTxtLn:String,
    val tid:String,
    val srcTxt:String,
    val localLanguage: String,
    val region: String,
    val timeZone: String,
    val ip: String ?,
    val motherLang : String ?=null,
    val role: String = "caller"
)
