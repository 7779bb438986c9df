/*
 * Pairs a key with a lang string, which getChangeLang matches by key.
 */
package ai.braw.aicall.model

data class LangOptions(
    val key: String?,
    val lang: String?
)
