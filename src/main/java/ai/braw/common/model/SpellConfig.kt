/*
 * Auto-spell switches for emails and numbers, plus the spell languages.
 */
package ai.braw.common.model

data class SpellConfig(
    val emailAutoSpell: Int = 1,
    val numberAutoSpell: Int = 1,
    val spellLanguages: String? = null
)
