/*
 * Role and content pair, each defaulting to an empty string.
 */
package ai.braw.aicall.model

data class GptTransRes(
    val role:String = "",
    val content :String = ""
)
