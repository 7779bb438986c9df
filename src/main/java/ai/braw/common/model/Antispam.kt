/*
 * Antispam values, all nullable; both times accept any Number subtype.
 */
package ai.braw.common.model

data class Antispam(
    val penaltyTime: Number? = null,
    val cdrLogFlag: Int? = null,
    val waitTime: Number? = null
)
