/*
 * Immutable CalsaTo settings; every field has a default, so CalsaToConfig() needs no arguments.
 */
package ai.braw.common.model

data class CalsaToConfig(
    val feedbackCount: Int = 3,
    val parseToPhoneNumberCount: Int = 8,
    val calsaToOpenCount: Int = 20,
    val textTranslateDelay: Long = 250
)
