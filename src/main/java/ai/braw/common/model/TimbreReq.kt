/*
 * Request carrying a language and an optional list of languages.
 */
package ai.braw.common.model

data class TimbreReq(
    val language: String,
    val languageLists: List<String>? = null,
)
