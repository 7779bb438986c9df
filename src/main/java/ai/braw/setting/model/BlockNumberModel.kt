/*
 * Holds a number, its display text and a selection flag, with equality covering all three.
 */
package ai.braw.setting.model

data class BlockNumberModel(
        var number: String = "",
        var showNumber: String = "",
        var selected: Boolean = false)
