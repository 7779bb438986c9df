/*
 * Pairs a nullable key with a nullable language string.
 */
package ai.braw.common.model

data class LangOptions(
    val key: String?,
    val lang: String?
)
