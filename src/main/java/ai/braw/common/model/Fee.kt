/*
 * Holds nullable fee values, five of them typed Any?, all defaulting to null.
 */
package ai.braw.common.model

data class Fee(
    val clirate: Any? = null,
    val rate: Any? = null,
    val firstInterval: Int? = null,
    val sipProtection: Int? = null,
    val tax: Any? = null,
    val subInterval: Int? = null,
    val cLIRate: Any? = null,
    val connectFee: Any? = null
)
