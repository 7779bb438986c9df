/*
 * Error payload of a code and message, with one predefined code constant.
 */
package ai.braw.aichat.model

import androidx.annotation.Keep

@Keep
data class ErrorMsg(
    val code: String,
    val message: String,
){
    companion object {
        const val NOT_SUPPORT_LANGUAGE = "NotSupportedLanguage" //语言不支持
    }
}
