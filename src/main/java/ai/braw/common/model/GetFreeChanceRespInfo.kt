/*
 * Three mutable nullable fields, all defaulting to null, allowing no-argument construction.
 */
package ai.braw.common.model

data class GetFreeChanceRespInfo(
    var amount: Int? = null,
    var cExTime: String? = null,
    var fChance: Int? = null
)
