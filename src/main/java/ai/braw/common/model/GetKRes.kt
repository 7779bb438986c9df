/*
 * Immutable three-string response; each field defaults to empty, allowing no-argument
 * construction.
 */
package ai.braw.common.model

data class GetKRes(
    val aiAK: String = "",
    val aiCF: String = "",
    val aiSK: String = ""
)
