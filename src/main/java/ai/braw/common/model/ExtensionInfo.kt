/*
 * Immutable settings with optional language lists and integer values that default when omitted.
 */
package ai.braw.common.model

data class ExtensionInfo(
    val addLanguages : List<String>? = null,
    val addOtherLanguage: Int = 0,
    val enableRatio: Int = 100,
    val onlyInterpretation: Int = 0,
    val removeLanguages: List<String>? = null,
)
