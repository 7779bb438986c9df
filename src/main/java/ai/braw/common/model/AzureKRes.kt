/*
 * Four immutable string fields, each defaulting to empty rather than null.
 */
package ai.braw.common.model

data class AzureKRes(
    val aiRegion: String = "",
    val aiTK: String = "",
    val aiCF: String = "",
    val aiSK: String = "",
)
